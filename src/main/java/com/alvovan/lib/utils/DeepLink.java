/*
 * Wraps a deep-link Uri and extracts from it an action type and an id, supporting two shapes: a
 * custom scheme where the host is the action, and an HTTP host whose path starts with a known
 * prefix. The wrapper can travel in a Parcel as the Uri string alone.
 */
package com.alvovan.lib.utils;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvovan.lib.common.Params;
import com.alvovan.lib.enums.DeepLinkTypeEnum;

public class DeepLink implements Parcelable {
    private Uri mUri;

    private DeepLink(String deepLinkUrl) {
        this.mUri = Uri.parse(deepLinkUrl);
    }

    private DeepLink(Uri mUri) {
        this.mUri = mUri;
    }

    public static DeepLink parse(Uri url) {
        return new DeepLink(url);
    }

    public static DeepLink parse(String url) {
        return new DeepLink(url);
    }

    public static boolean isStartingWithPrefix(Uri uri) {
        boolean isValid = false;
        if (uri.getPath() != null) {
            // A path-based link counts only under "/application", or under "/activities" when
            // "albumStore" appears anywhere in the full URI string.
            boolean isApplicationDeeplink = uri.getPath().startsWith("/application");
            boolean isDirectDeeplink = uri.getPath().startsWith("/activities") && uri.toString().contains("albumStore");

            if (isApplicationDeeplink || isDirectDeeplink) {
                isValid = true;
            }
        }
        return isValid;
    }

    public Uri getUri() {
        return this.mUri;
    }

    public String getType() {
        return this.mUri.getHost();
    }

    public DeepLinkTypeEnum getAction() {
        String action = "";
        if (mUri.getScheme() != null && mUri.getScheme().equalsIgnoreCase(Params.DEEP_LINK_SCHEMA)) {
            action = this.mUri.getHost();
        }
        // HTTP form: "/application/game/42" loses its first slash and splits into [application,
        // game, 42], so the action is "game"; if both forms match, this one overrides.
        if (mUri.getHost() != null && mUri.getHost().equalsIgnoreCase(Params.DEEP_LINK_HTTP_HOST) && isStartingWithPrefix(mUri) && mUri.getPath() != null) {
            String path = mUri.getPath().replaceFirst("/", "");
            String[] pieces = path.split("/");
            if (pieces.length > 1) {
                action = pieces[1];
            }
        }

        // The host can be null, so a null action is turned into an empty string before lookup.
        return DeepLinkTypeEnum.fromString(action != null ? action : "");
    }

    public String getId() {
        String id = "";

        if (mUri.getPath() != null && mUri.getScheme() != null) {
            String path = mUri.getPath().replaceFirst("/", "");
            String[] pieces = path.split("/");
            // The id sits at index 0 of the path for the custom scheme ("/42" gives "42") and at
            // index 2 for the HTTP form, after prefix and action; a shorter path gives an empty
            // id.
            int idIndex = mUri.getScheme().equalsIgnoreCase(Params.DEEP_LINK_SCHEMA) ? 0 : 2;
            if (idIndex < pieces.length) {
                id = pieces[idIndex];
            }
        }

        return id;
    }

    /**
     * Parcelable interface methods and data fields
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String[] data = new String[1];
        data[0] = mUri.toString();
        // Writes the Uri as a one-element string array; the Parcel constructor must read exactly
        // the same shape back.
        dest.writeStringArray(data);
    }

    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public DeepLink createFromParcel(Parcel in) {
            return new DeepLink(in);
        }

        public DeepLink[] newArray(int size) {
            return new DeepLink[size];
        }
    };

    public DeepLink(Parcel in) {
        String[] data = new String[1];

        in.readStringArray(data);
        this.mUri = Uri.parse(data[0]);
    }
}
