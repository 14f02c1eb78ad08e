// Stand-in for the AWS SDK's AmazonS3 (see AmazonS3Client).
package com.amazonaws.services.s3;

import java.net.URL;

public interface AmazonS3 {
    URL getUrl(String bucketName, String key);
}
