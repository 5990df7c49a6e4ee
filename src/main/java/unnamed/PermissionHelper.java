package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks the system for permissions and remembers the request code, which the result is read against. */
public class PermissionHelper {

    public static int state;

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        state = requestCode;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
