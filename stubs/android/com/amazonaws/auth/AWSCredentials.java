// Stand-in for the AWS SDK's AWSCredentials (see com.amazonaws.services.s3.AmazonS3Client).
package com.amazonaws.auth;

public interface AWSCredentials {
    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
