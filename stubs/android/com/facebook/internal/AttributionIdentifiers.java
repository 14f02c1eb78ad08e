// Stand-in for the Facebook SDK's AttributionIdentifiers (see com.facebook.FacebookSdk): the advertising
// id comes from a device service that is not here, so there are no identifiers.
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
    private AttributionIdentifiers() {
    }

    /** Always null: no advertising id on this device. */
    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return null;
    }

    public String getAndroidAdvertiserId() {
        return null;
    }
}
