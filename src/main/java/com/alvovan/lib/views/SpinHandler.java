/*
 * Handler where every message, whatever it holds, invalidates the referenced view. Once the view
 * has been collected, messages do nothing.
 */
package com.alvovan.lib.views;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

public class SpinHandler extends Handler {

	private WeakReference<View> viewWeakReference;
	
	SpinHandler(View view) {
		viewWeakReference = new WeakReference<>(view);
	}

	@Override
	public void handleMessage(Message msg) {
		View view = viewWeakReference.get();
		if (view != null) {
			view.invalidate();
		}
	}
}
