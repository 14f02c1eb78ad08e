/*
 * Either starts the system share through the listener at once or shows a layout with a share
 * button, depending on the flag given to the two-argument constructor. onResume closes the dialog
 * right away when either field is unset, as happens with the no-argument constructor or a
 * re-created fragment. When the flag is false, it triggers the share without waiting for a tap.
 */
package com.alvovan.lib.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.alvovan.lib.R;
import com.alvovan.lib.listeners.ShareInnerListener;

public class ShareGameDialog extends ShowSafeDialogFragment {
	private Boolean mShowUpdate;
	private ShareInnerListener mShareInnerListener;

	public ShareGameDialog()
	{
	}

	public ShareGameDialog(ShareInnerListener shareInnerListener, boolean showUpdate){
		mShareInnerListener = shareInnerListener;
		mShowUpdate = showUpdate;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View view = getActivity().getLayoutInflater().inflate(R.layout.share_game_dialog_layout, null);
		builder.setView(view);
		ImageButton shareButton = view.findViewById(R.id.shareBtn);
		shareButton.setOnClickListener(v -> {
			mShareInnerListener.onSystemShare();
			dismiss();
		});
		AlertDialog dialog = builder.create();
		dialog.setView(view, 0, 0, 0, 0);
		return dialog;
	}

	@Override
	public void onResume() {
		super.onResume();
		if(mShowUpdate == null || mShareInnerListener == null){
			dismiss();
			return;
		}
		if(!mShowUpdate){
			mShareInnerListener.onSystemShare();
			dismiss();
		}
	}
}
