package com.alvovan.lib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alvovan.lib.R;
import com.alvovan.lib.dialogs.PermissionsAlertDialogFragment;

public abstract class PermissionUtil {

    private static final String TAG = PermissionUtil.class.getSimpleName();

    /**
     * These codes come back in onRequestPermissionsResult and must stay distinct from one another.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_CONTACTS = 1;
    public static final int REQUEST_ACCOUNTS = 2;
    public static final int REQUEST_READ_WRITE = 3;
    public static final int REQUEST_AUDIO = 4;

    public static boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if(grantResults.length < 1){
            return false;
        }
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * When the permission is missing this returns false at once and starts the request. The answer
     * arrives later through the activity under REQUEST_AUDIO.
     */
    public static Boolean isRecordAudioPermission(Context context) {
        // Check if the audio permission has been granted
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            // Audio permission is already available.
            Log.d(TAG,
                    "RECORD_AUDIO permission has already been granted. Opening MP3 Recorder.");
            return true;
        } else {
            // Audio permission has not been granted.
            requestRecordAudioPermission(context);
            return false;
        }
    }

    private static void requestRecordAudioPermission(final Context context) {
        Log.i(TAG, "RECORD_AUDIO permission have NOT been granted. Requesting permissions");
        // The context must be an Activity. In the rationale branch it must also be a
        // FragmentActivity, otherwise the casts below throw.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                (Activity) context,
                Manifest.permission.RECORD_AUDIO)) {
            // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            // For example if the user has previously denied the permission.
            Log.i(TAG,
                    "Displaying RECORD_AUDIO permission rationale to provide additional context.");
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            PermissionsAlertDialogFragment alert = PermissionsAlertDialogFragment.newInstance(context.getString(R.string.record_audio_permission_rational));

            alert.setClickListener(new PermissionsAlertDialogFragment.IOnclickListener() {
                @Override
                public void onPositiveClick() {
                    // Only the positive button asks the system again. The negative button just
                    // shows a toast and leaves the permission denied.
                    ActivityCompat.requestPermissions((Activity) context, new
                                    String[]{Manifest.permission.RECORD_AUDIO},
                            REQUEST_AUDIO);
                }

                @Override
                public void onNegativeClick() {
                    Toast.makeText(context, context.getString(R.string.record_audio_permissions_not_granted), Toast.LENGTH_LONG).show();
                }
            });
            // The dialog is added under the tag "fragment_alert".
            alert.show(fragmentManager, "fragment_alert");

        } else {

            // Audio permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions((Activity) context, new
                            String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_AUDIO);
        }
    }
    
}
