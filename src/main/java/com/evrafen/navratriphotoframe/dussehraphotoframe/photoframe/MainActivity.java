/*
 * Shows a grid of ten frame images and opens the editor with the tapped frame's drawable id. On
 * creation it adds a footer banner and loads an interstitial, each with a listener built from this
 * activity. It then asks for the storage and camera permissions if the write permission is
 * missing. The answer comes back in onRequestPermissionsResult, which reacts only to a denial: it
 * shows a retry dialog while the system still allows a rationale, and otherwise a dialog with a
 * settings button.
 */
package com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.evrafen.dussehraphotoframe.diwaliphotoframe.photo.frame.editor.R;

import unnamed.BannerAdListener;
import unnamed.DenyPermissionListener;
import unnamed.ImageGridAdapter;
import unnamed.InterstitialAdListener;
import unnamed.OpenSettingsListener;
import unnamed.PermissionHelper;
import unnamed.RetryPermissionListener;

public class MainActivity extends AppCompatActivity {


      /**
       * Requested together in one call, yet onRequestPermissionsResult looks only at
       * grantResults[0], the first entry in the order the permissions were requested.
       */
      public static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    public InterstitialAd interstitialAd;
    public GridView gridView;
    /**
     * Grid positions index straight into this array because the adapter is built from the same
     * array, so the cell the user taps and the id sent to the editor always match.
     */
    public int imageIds[] = {
            R.drawable.fd1,
            R.drawable.fd2,
            R.drawable.fd3,
            R.drawable.fd4,
            R.drawable.fd5,
            R.drawable.fd6,
            R.drawable.fd7,
            R.drawable.fd8,
            R.drawable.fd9,
            R.drawable.fd10


    };
    public Activity activity = this;
    @Override
    public void onBackPressed() {
        // Broadcasts an intent with the action ACTION_CLOSE to any receiver registered for it,
        // then finishes this screen.
        sendBroadcast(new Intent("ACTION_CLOSE"));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The banner gets the application context and the placement id from resources, and is
        // added to the footer before its load starts.
        AdView adViewBanner = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        RelativeLayout adFooterLayout = findViewById(R.id.ad_banner_50);
        adFooterLayout.addView(adViewBanner);
        BannerAdListener adListener = new BannerAdListener(MainActivity.this);
        AdView.AdViewLoadConfig loadAdConfig = adViewBanner.buildLoadAdConfig().withAdListener(adListener).build();
        adViewBanner.loadAd(loadAdConfig);

        // Held in a field for the activity's lifetime, while its listener receives the load
        // events.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener(MainActivity.this);
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        interstitialAd.loadAd(interstitialLoadAdConfig);

        // Only the write permission is checked, for this process's pid and uid; when it is
        // missing, all three permissions in the array are requested with request code 101.
        int result = checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, android.os.Process.myPid(), android.os.Process.myUid());
        if (result != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            PermissionHelper.requestPermissions(MainActivity.this, permissions, 101);
        }

        gridView = findViewById(R.id.dussera_starunity_GridView);
        ImageGridAdapter adapter = new ImageGridAdapter(getApplicationContext(), imageIds);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping the third cell puts R.drawable.fd3 under the extra "image",
                // which the editor reads with a default of 0.
                Intent intent = new Intent(MainActivity.this, dussera_starunity_Edit_Activity.class);
                intent.putExtra("image", imageIds[position]);
                startActivity(intent);
            }
        });

        // The wave-scale animation runs once on the whole grid when the screen opens.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_wave_scale);
        gridView.setAnimation(animation);
        animation.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length <= 0) {
            // If user interaction was interrupted, the permission request
            // is cancelled and you
            // receive empty arrays.
            return; //Nothing to do
        }

        // The request code is not checked, so any permission result is treated as the storage
        // answer, and only its first entry decides.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // The rationale check returns true after an earlier denial without "don't ask again",
            // so the user is offered a retry; when it returns false the system will not prompt
            // again, so the dialog points to settings instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    //        Setting the title manually
                    builder.setTitle(getString(R.string.permission_denied));
                    //  Setting the message manually

                    builder.setMessage(getString(R.string.permission_storage_save));
                    builder.setPositiveButton(getString(R.string.yes), new RetryPermissionListener(MainActivity.this));
                    builder.setNegativeButton(getString(R.string.no), new DenyPermissionListener(MainActivity.this));

                    //  Causes the Dialog to actually be shown to the user
                    builder.show();

            } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Setting the title manually
                    builder.setTitle(getString(R.string.permission_denied));
                    // Setting the message manually
                    builder.setMessage(getString(R.string.permission_storage_save_settings));
                    builder.setPositiveButton(getString(R.string.goToSettings), new OpenSettingsListener(MainActivity.this));
                    // A null listener means Cancel only dismisses the dialog.
                    builder.setNegativeButton(getString(R.string.cancel), null);

                    // Causes the Dialog to actually be shown to the user
                    builder.show();

            }
        }
    }
}
