// Stand-in for the AWS SDK's BasicAWSCredentials (see com.amazonaws.services.s3.AmazonS3Client).
package com.amazonaws.auth;

public class BasicAWSCredentials implements AWSCredentials {
    private final String accessKey;
    private final String secretKey;

    /**
     * Null keys are kept here as given, whereas the AWS SDK's constructor throws
     * IllegalArgumentException for a null access key or secret key.
     */
    public BasicAWSCredentials(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    @Override
    public String getAWSAccessKeyId() {
        return accessKey;
    }

    @Override
    public String getAWSSecretKey() {
        return secretKey;
    }
}
