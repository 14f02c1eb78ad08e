// Stand-in for the AWS SDK's AmazonS3Client (cloud storage, not reachable here). Its endpoint is the app's
// own server, given by the same setting as the app's (system property "alvovan.server.host", by default
// "localhost:8443" as in the app): objects live at <protocol>://<host>/s3/<bucket>/<key>, and uploads
// carry the credentials as "Authorization: AWS <access key>:<secret key>" for that server to check.
package com.amazonaws.services.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AmazonS3Client implements AmazonS3 {
    private final AWSCredentials credentials;
    private final ClientConfiguration configuration;
    private final OkHttpClient httpClient;

    public AmazonS3Client(AWSCredentials credentials, Region region, ClientConfiguration configuration) {
        this.credentials = credentials;
        this.configuration = configuration;
        this.httpClient = new OkHttpClient.Builder()
                .readTimeout(configuration.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(configuration.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public URL getUrl(String bucketName, String key) {
        return objectUrl(bucketName, key).url();
    }

    /** A PUT of the body as the object, not yet sent (used by TransferUtility). */
    public Call newPutObjectCall(String bucketName, String key, RequestBody body, CannedAccessControlList acl) {
        Request.Builder request = new Request.Builder().url(objectUrl(bucketName, key)).put(body)
                .header("x-amz-acl", acl.toString());
        if (credentials != null) {
            request.header("Authorization", "AWS " + credentials.getAWSAccessKeyId() + ":" + credentials.getAWSSecretKey());
        }
        return httpClient.newCall(request.build());
    }

    private HttpUrl objectUrl(String bucketName, String key) {
        return HttpUrl.get(configuration.getProtocol() + "://" + System.getProperty("alvovan.server.host", "localhost:8443") + "/")
                .newBuilder()
                .addPathSegment("s3")
                .addPathSegment(bucketName)
                .addPathSegments(key)
                .build();
    }
}
