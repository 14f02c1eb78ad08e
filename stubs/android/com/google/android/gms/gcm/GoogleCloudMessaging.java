// Stand-in for Google Cloud Messaging (a push service; a plain stand-in here): registration hands out a
// registration id of its own, and no message ever arrives.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private static final GoogleCloudMessaging sInstance = new GoogleCloudMessaging();

    private GoogleCloudMessaging() {
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return sInstance;
    }

    /** A push intent carries its type in "message_type"; a plain message carries none. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }

    public String register(String... senderIds) {
        return "stand-in-" + UUID.randomUUID();
    }
}
