// Stand-in for the Facebook Android SDK (facebook-core), written for this app.
// Here: the handle the app registers its login callback under; the stand-in LoginManager
// answers that callback itself, so onActivityResult has nothing to hand on.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // This always answers false (not handled); the SDK's manager passes the result on to
            // the callbacks registered for that request code.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
