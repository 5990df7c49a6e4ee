/*
 * Opens this app's page in the system settings when the dialog button is tapped; the dialog itself
 * is not dismissed here.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens this app's details page in the system settings, where the user can grant the permission. */
public class OpenSettingsListener implements DialogInterface.OnClickListener {

    public Activity activity;

    public OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A package: URI carrying this app's package name picks its page for
        // ACTION_APPLICATION_DETAILS_SETTINGS.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
