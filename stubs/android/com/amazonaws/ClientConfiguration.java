// Stand-in for the AWS SDK's ClientConfiguration (see services.s3.AmazonS3Client): how the S3 stand-in
// talks to its endpoint.
package com.amazonaws;

public class ClientConfiguration {
    private int socketTimeout = 15000;
    private Protocol protocol = Protocol.HTTPS;

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }
}
