/*
 * Passes the request straight to ActivityCompat; the answer arrives in the activity's
 * onRequestPermissionsResult with the same request code.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks the system for permissions. */
public class PermissionHelper {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
