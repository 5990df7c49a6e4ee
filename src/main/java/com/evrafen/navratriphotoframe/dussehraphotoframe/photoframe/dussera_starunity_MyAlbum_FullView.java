/*
 * Shows one saved image full screen and lets the user share or delete it. The bitmap and its file
 * path come from the static fields of SharedImageHolder, which the album grid fills just before
 * starting this screen, so the share and delete handlers act on whatever path was stored last.
 * Sharing hands the file to another app through a content URI from this app's FileProvider.
 * Deleting removes the file and reports the result in a toast. An interstitial ad is requested on
 * create, with its callbacks going to FullViewAdListener.
 */
package com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.InterstitialAd;
import com.evrafen.dussehraphotoframe.diwaliphotoframe.photo.frame.editor.R;

import java.io.File;
import java.io.IOException;

import unnamed.FullViewAdListener;
import unnamed.SharedImageHolder;

public class dussera_starunity_MyAlbum_FullView extends Activity {

    public Button shareButton, deleteButton;
    public ImageView fullImageView,backButton;
    public TextView titleText;
    public InterstitialAd interstitialAd;

    // functon for back button press code
    @Override
    public void onBackPressed() {
        // The ACTION_CLOSE broadcast reaches any receiver registered for that action, and it is
        // sent before finish() while this activity is still alive.
        Intent intent = new Intent("ACTION_CLOSE");
        sendBroadcast(intent);
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myalbum_full_starunity_dussera);

        // The ad unit id is read from string resources, and loading starts at once. The listener
        // is built with this activity so its callbacks can act on it.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        FullViewAdListener interstitialAdListener = new FullViewAdListener(this);
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        interstitialAd.loadAd(loadAdConfig);

        fullImageView = findViewById(R.id.dussera_starunity_efullview);
        shareButton = findViewById(R.id.dussera_starunityy_picShares);
        deleteButton = findViewById(R.id.dusserai_starunity_picdelete);


        backButton=findViewById(R.id.dussera_starunity_back1);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        titleText=findViewById(R.id.text2);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_holi);
        titleText.setAnimation(animation);
        animation.start();

        Animation imageAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_holi);
        fullImageView.setAnimation(imageAnimation);
        imageAnimation.start();

        // A null here means the holder was never filled. Only a toast is shown, and the share and
        // delete buttons still get their listeners below.
        Bitmap image = SharedImageHolder.image;
        if (image !=null) {
            fullImageView.setImageBitmap(image);
        } else {
            Toast.makeText(getApplicationContext(), "Image Not Loaded...", Toast.LENGTH_SHORT).show();
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The receiving app reads the file through this app's FileProvider.
                Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(SharedImageHolder.imagePath));
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_TEXT, "Dussehra Photo Frame"+" Create By : "+"https://play.google.com/store/apps/details?id=com.evrafen.dussehraphotoframe.diwaliphotoframe.photo.frame.editor");
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // The chooser target receives this read grant for the URI in EXTRA_STREAM.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooser = Intent.createChooser(intent, "Share Image using");
                Toast.makeText(getApplicationContext(), "Share Image", Toast.LENGTH_SHORT).show();
                startActivity(chooser);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imagePath is the value the grid stored last. A null path would make this File
                // constructor throw a NullPointerException.
                File file = new File(SharedImageHolder.imagePath);

                // Deletion is tried in up to three ways, and each later attempt runs only if the
                // file still exists: by this path, by its canonical path (symlinks and relative
                // parts resolved), and finally by bare name in the app's private files directory
                // through Context.deleteFile.
                file.delete();
                if (file.exists()) {
                    try {
                        file.getCanonicalFile().delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (file.exists()) {
                        getApplicationContext().deleteFile(file.getName());
                    }
                }

                // The toast tells whether the file is gone.
                Toast.makeText(getApplicationContext(), file.exists() ? "Image Not Deleted..." : "Delet Image", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
