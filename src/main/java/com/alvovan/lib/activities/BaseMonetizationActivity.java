/*
 * Adds purchase handling to BaseActivity. It takes an IPurchasesUtilsInterface from Koin and
 * forwards onCreate, onPostCreate, onResume and onDestroy to it. The toString() value of this
 * activity names the instance in the create and destroy calls.
 */
package com.alvovan.lib.activities;

import android.content.Intent;
import android.os.Bundle;

import com.alvovan.lib.dialogs.WebViewDialog;

import org.koin.java.KoinJavaComponent;

public abstract class BaseMonetizationActivity extends BaseActivity implements WebViewDialog.WebviewCloseListener {
    /**
     * Resolved when the activity object is built, before onCreate, so Koin must already be
     * started.
     */
    private IPurchasesUtilsInterface repository = KoinJavaComponent.get(IPurchasesUtilsInterface.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback starts a Google purchase with this activity as host. The same toString()
        // value is passed again in onDestroy.
        repository.onCreate((gameId, skuDetails, purchaseToken, productType) -> repository.purchaseGameGoogle(BaseMonetizationActivity.this, gameId, skuDetails, purchaseToken, productType), toString());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        repository.onPostCreate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The repository is told before super.onDestroy runs.
        repository.onDestroy(toString());

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        repository.onResume();
    }

    @Override
    public void onClose() {

    }
}
