// Stand-in for the Facebook SDK's CallbackManager (see FacebookSdk): the stand-in's login answers
// without an activity result, so no result is ever the SDK's.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
