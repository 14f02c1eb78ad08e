// Stand-in for the AWS SDK's TransferState (see TransferUtility): the states an upload goes through.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
