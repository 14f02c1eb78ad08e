package com.alvovan.lib.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.alvovan.lib.R;
import com.alvovan.lib.receivers.GcmBroadcastReceiver;

/**
 * This {@link IntentService} does the actual handling of the GCM message.
 * When the service is finished, it calls {@code completeWakefulIntent()} on
 * {@link GcmBroadcastReceiver} to release the wake lock.
 */
public class GcmIntentService extends IntentService {
    /**
     * Tag is the simple class name, so it stays "GcmIntentService".
     */
    public static final String LOG_TAG = GcmIntentService.class.getSimpleName();

    /**
     * Every post uses this same id, so a new notification replaces the one already shown instead
     * of stacking.
     */
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // Calling isEmpty() unparcels the Bundle. A message with no extras posts nothing but still
        // releases the wake lock below.
        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
            // Filter messages based on message type; unrecognized types are ignored.
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                // Send errors and server-deleted notices show the raw extras text, and their
                // action has no data for the opening activity.
                sendNotification(getString(R.string.something_went_wrong) + ": "
                        + extras.toString(), "");
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                sendNotification(getString(R.string.deleted_messages_on_server_)
                        + extras.toString(), "");
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                // "msg" becomes the notification text, and "action" is parsed into the data URI
                // handed to the opening activity.
                sendNotification(extras.getString("msg"), extras.getString("action"));
            }
        }

        // Release the wake lock provided by the receiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Put the message into a notification and post it.
    private void sendNotification(String msg, String action) {
        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Without an opening activity no notification is posted at all.
        Class openingActivityClass = getOpeningActivityClass();
        if(openingActivityClass != null) {
            // Any failure while building or posting is only logged, so onHandleIntent still
            // reaches completeWakefulIntent.
            try {
                Intent activityIntent = new Intent(this, openingActivityClass);
                if (action != null) {
                    activityIntent.setData(Uri.parse(action));
                }
                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(msg);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.alvovan))
                .setStyle(bigTextStyle)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setLargeIcon(getLargeIcon())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentText(msg);
                mBuilder.setContentIntent(contentIntent);
                mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the package "alvovan.kids.learning.games" gets the dedicated large icon. Every other
     * package uses its launcher icon.
     */
    private Bitmap getLargeIcon() {
        if(getPackageName().equals("alvovan.kids.learning.games")) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large);
        } else {
            return BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        }
    }

    /**
     * The activity is found by the package name plus ".activities.MarketActivity", the launcher.
     * When that class is absent it returns null after printing the stack trace.
     */
    private Class getOpeningActivityClass() {
        Class cls = null;
        try {
            cls = Class.forName(getPackageName()+ ".activities.MarketActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cls;
    }
}
