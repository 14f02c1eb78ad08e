/*
 * Opens web pages in a WebViewDialog shown through a caller's FragmentManager. buildWebViewDialog
 * places the URL in the dialog's arguments under urlAddress, and both openWebviewDialog variants
 * show the dialog with the tag webviewDialog, one of them attaching a detach listener first. The
 * instance exists only after init, and getInstance returns null before that.
 */
package com.alvovan.lib.managers;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.alvovan.lib.dialogs.IOnDetachListener;
import com.alvovan.lib.dialogs.WebViewDialog;

/**
 * Manager class responsible for wrapping the ui logic
 */
public class UiManager {

    private static UiManager msInstance;

    private UiManager(){
    }

    public static UiManager init() {
        if (msInstance == null) {
            msInstance = new UiManager();
        }
        return msInstance;
    }

    public static UiManager getInstance() {
        return msInstance;
    }

    public void openWebviewDialog(FragmentManager supportFragmentManager, String url, IOnDetachListener onWebViewDetached) {
        WebViewDialog webViewDialog = buildWebViewDialog(url);
        webViewDialog.setDetachListener(onWebViewDetached);
        webViewDialog.show(supportFragmentManager, "webviewDialog");
    }

    public void openWebviewDialog(FragmentManager supportFragmentManager, String url) {
        WebViewDialog webViewDialog = buildWebViewDialog(url);
        webViewDialog.show(supportFragmentManager, "webviewDialog");
    }

    /**
     * The URL travels in the fragment's arguments bundle, which Android keeps when the fragment is
     * recreated.
     */
    public WebViewDialog buildWebViewDialog(String url) {
        WebViewDialog webViewDialog = new WebViewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("urlAddress", url);
        webViewDialog.setArguments(bundle);
        return webViewDialog;
    }
}
