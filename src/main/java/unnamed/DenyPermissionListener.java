/*
 * Closes the dialog and asks for nothing more, so the permissions stay as they were and no new
 * request is made.
 */
package unnamed;

import android.content.DialogInterface;

import com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe.MainActivity;

/** No of the rationale dialog: closes it and leaves the permissions denied. */
public class DenyPermissionListener implements DialogInterface.OnClickListener {

    public MainActivity activity;

    public DenyPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
