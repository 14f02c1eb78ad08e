/*
 * Shows a yes/no confirmation alert that takes its title from the fragment arguments and reports
 * which button was pressed to a registered listener. Create it with newInstance so the title is in
 * the arguments, and call setClickListener before the dialog appears. Each button calls the
 * listener first and then dismisses the dialog.
 */
package com.alvovan.lib.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

public class PermissionsAlertDialogFragment extends SupportShowSafeDialogFragment {

    public interface IOnclickListener {
        void onPositiveClick();
        void onNegativeClick();
    }

    /**
     * Set only through setClickListener and not saved in the arguments, so a fragment the system
     * re-creates starts without one.
     */
    private IOnclickListener mListener;

    public void setClickListener(IOnclickListener listener){
        mListener = listener;
    }

    public static PermissionsAlertDialogFragment newInstance(String title) {
        PermissionsAlertDialogFragment frag = new PermissionsAlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        return frag;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString("title");

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder
                .setMessage("Are you sure?")
                .setPositiveButton("OK",(dialog,id) -> {
                    mListener.onPositiveClick();
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel",(dialog, id) -> {
                    mListener.onNegativeClick();
                    dialog.dismiss();
                });

        return alertDialogBuilder.create();
    }


}
