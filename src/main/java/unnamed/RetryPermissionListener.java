/*
 * Asks for MainActivity.permissions again when the dialog's button is tapped.
 */
package unnamed;

import android.content.DialogInterface;

import com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.MainActivity;

/** Yes of the rationale dialog: asks for the same permissions again. */
public class RetryPermissionListener implements DialogInterface.OnClickListener {

    public MainActivity activity;

    public RetryPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The answer returns to the activity's onRequestPermissionsResult with request code 101.
        PermissionHelper.requestPermissions(activity, MainActivity.permissions, 101);
    }
}
