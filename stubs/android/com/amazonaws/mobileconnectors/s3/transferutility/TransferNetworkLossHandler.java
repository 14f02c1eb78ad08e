// Stand-in for the AWS SDK's TransferNetworkLossHandler (see TransferUtility). The SDK pauses transfers
// while the network is lost; the stand-in's uploads simply fail then, so it has nothing to watch.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

public final class TransferNetworkLossHandler {
    private static final TransferNetworkLossHandler sInstance = new TransferNetworkLossHandler();

    private TransferNetworkLossHandler() {
    }

    public static TransferNetworkLossHandler getInstance(Context context) {
        return sInstance;
    }
}
