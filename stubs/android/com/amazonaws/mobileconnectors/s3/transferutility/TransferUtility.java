// Stand-in for the AWS SDK's TransferUtility (Android-only, not served for this build): uploads a file
// with one HTTP PUT through the S3 stand-in (com.amazonaws.services.s3.AmazonS3Client), in the background,
// reporting progress and the end through the returned TransferObserver.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class TransferUtility {
    private static final AtomicInteger sNextId = new AtomicInteger();

    private final AmazonS3Client s3;

    private TransferUtility(AmazonS3 s3) {
        this.s3 = (AmazonS3Client) s3;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AmazonS3 s3;

        private Builder() {
        }

        public Builder s3Client(AmazonS3 s3) {
            this.s3 = s3;
            return this;
        }

        /**
         * The context is ignored and build() checks neither setting, whereas the AWS SDK's build()
         * throws IllegalArgumentException when the S3 client or the context is missing.
         */
        public Builder context(Context context) {
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(s3);
        }
    }

    /**
     * The file is not checked here, whereas the AWS SDK's upload throws IllegalArgumentException
     * for a missing file or a directory; in this stub a missing file fails only when the body is
     * written, and that failure reaches the observer's onError.
     */
    public TransferObserver upload(String bucket, String key, File file, CannedAccessControlList cannedAcl) {
        TransferObserver observer = new TransferObserver(sNextId.incrementAndGet());
        s3.newPutObjectCall(bucket, key, new FileBody(file, observer), cannedAcl).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                observer.ended(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    observer.ended(answer.isSuccessful() ? null
                            : new IOException("upload of " + key + " refused: HTTP " + answer.code()));
                }
            }
        });
        return observer;
    }

    /** The file as the request body, telling the observer how much has been sent. */
    private static final class FileBody extends RequestBody {
        private final File file;
        private final TransferObserver observer;

        FileBody(File file, TransferObserver observer) {
            this.file = file;
            this.observer = observer;
        }

        @Override
        public MediaType contentType() {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return MediaType.parse(type == null ? "application/octet-stream" : type);
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            try (InputStream in = Files.newInputStream(file.toPath())) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    observer.progressChanged(sent, total);
                }
            }
        }
    }
}
