/*
 * Callbacks of a QR scan dialog: the scanned text, or its dismissal.
 */
package com.alvovan.lib.listeners;

public interface QRListener {
    void OnQRScanned(String qrcode);

    void OnDialogDismissed();
}
