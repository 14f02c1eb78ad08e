// Stand-in for the AWS SDK's Protocol (see services.s3.AmazonS3Client).
package com.amazonaws;

public enum Protocol {
    HTTP("http"),
    HTTPS("https");

    private final String scheme;

    Protocol(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public String toString() {
        return scheme;
    }
}
