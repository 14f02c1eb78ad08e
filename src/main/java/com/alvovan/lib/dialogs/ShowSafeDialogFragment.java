/*
 * Overrides DialogFragment.show with its own transaction that adds the dialog to the back stack
 * and commits even after state is saved. An IllegalStateException is logged through Logger instead
 * of being thrown.
 */
package com.alvovan.lib.dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvovan.lib.activities.Logger;

public class ShowSafeDialogFragment extends DialogFragment {

	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			FragmentTransaction ft = manager.beginTransaction();
			ft.add(this, tag);
			ft.addToBackStack(null);
			ft.commitAllowingStateLoss();
		}
		catch (IllegalStateException e) {
			Logger.e("Webview illegal state exception", e.toString());
		}
	}
}
