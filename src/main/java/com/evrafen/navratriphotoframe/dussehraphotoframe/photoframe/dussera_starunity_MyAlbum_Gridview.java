/*
 * Lists the entries of the Dussehra Photo Frame folder on external storage as a grid of thumbnails
 * and opens one in the full view when it is tapped. onCreate creates the folder if needed, fills
 * imagePaths from its listing, and shows the empty-state view when the listing yields nothing.
 * onResume then drops paths whose files no longer exist and refreshes the adapter. The inner
 * ImageAdapter reads imagePaths directly and decodes a file whenever a cell is bound. On a tap it
 * stores that bitmap and path in SharedImageHolder before starting the full view, which reads them
 * back. Banner and interstitial ads are requested on create.
 */
package com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.evrafen.dussehraphotoframe.diwaliphotoframe.photo.frame.editor.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.GridviewBannerAdListener;
import unnamed.GridviewInterstitialAdListener;
import unnamed.PathUtils;
import unnamed.SharedImageHolder;

public class dussera_starunity_MyAlbum_Gridview extends Activity {
    public ImageAdapter imageAdapter;
    public ImageView emptyView;
    public TextView titleText;
    public ImageView backImageView,promoButton;
    /**
     * The adapter reads this list for its count and positions. It is filled only in onCreate and
     * afterwards only shrinks in onResume, so files added later appear only after the activity is
     * created again.
     */
    public ArrayList<String> imagePaths = new ArrayList<String>();

    public InterstitialAd interstitialAd;

    // functon for back button press code
    @Override
    public void onBackPressed() {
        Intent intent = new Intent("ACTION_CLOSE");
        sendBroadcast(intent);
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myalbum_grid_starunity_dussera);

        // The banner view is placed in its container before loading, and its callbacks go to
        // GridviewBannerAdListener.
        RelativeLayout bannerContainer = findViewById(R.id.ad_banner_50);
        AdView bannerAdView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(bannerAdView);
        GridviewBannerAdListener bannerAdListener = new GridviewBannerAdListener(this);
        AdView.AdViewLoadConfig bannerLoadAdConfig = bannerAdView.buildLoadAdConfig().withAdListener(bannerAdListener).build();
        bannerAdView.loadAd(bannerLoadAdConfig);

        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        GridviewInterstitialAdListener interstitialAdListener = new GridviewInterstitialAdListener(this);
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        interstitialAd.loadAd(loadAdConfig);

        promoButton=findViewById(R.id.red_navr_save);
        promoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URI opens in whatever app handles ACTION_VIEW for it. With no such app,
                // startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse("http://PUBLISHER_ID.win.qureka.com");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_holi);
        promoButton.setAnimation(animation);
        animation.start();

        backImageView=findViewById(R.id.dussera_starunity_back1);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        titleText=findViewById(R.id.text_dussera);
        Animation titleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_holi);
        titleText.setAnimation(titleAnimation);
        titleAnimation.start();

        GridView myGrid = findViewById(R.id.dussera_starunity_picGridviews);
        emptyView = findViewById(R.id.dussera_starunity_picSave);

        imageAdapter = new ImageAdapter(this);
        myGrid.setAdapter(imageAdapter);

        // Taps reach the click listener that getView sets on each cell.
        myGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

            }
        });

        //create new directory


        File folder = new File(PathUtils.join(Environment.getExternalStorageDirectory().toString(), "/", "Dussehra Photo Frame"));
        // mkdirs returns false both when the folder already exists and when it cannot be made. The
        // result is ignored, and the null check on the listing below covers the unreadable case.
        folder.mkdirs();
        String paths = PathUtils.join(Environment.getExternalStorageDirectory().getAbsolutePath(), "/", "Dussehra Photo Frame");

        File directory = new File(paths);
        File[] imageFiles = directory.listFiles();

        // listFiles() returns null when the folder cannot be read
        if (imageFiles != null) {
            // listFiles gives no guaranteed order, and it includes subfolders along with files.
            for (File file : imageFiles) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
        // emptyView is the empty-state view, shown only when the folder yields no entries.
        if (!imagePaths.isEmpty()){
            emptyView.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A file deleted in the full view leaves the grid when the user comes back.
        for (int i = imagePaths.size() - 1; i >= 0; i--) {
            if (!new File(imagePaths.get(i)).exists()) {
                imagePaths.remove(i);
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Builds each grid cell by position from the outer imagePaths list. getCount follows that
     * list, so removals show after notifyDataSetChanged.
     */
    public class ImageAdapter extends BaseAdapter {
        public Context context;

        public ImageAdapter(Context c) {
            context = c;
        }

        public int getCount() {
            return imagePaths.size();
        }

        public Object getItem(int position) { return null; }

        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("InlinedApi")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ImageView imageView;
            if (view == null) {
                // If it's not recycled, initialize some attributes
                imageView = new ImageView(context);
                // A new cell is 300 pixels tall, since layout params take pixels, and it crops the
                // image to fill that height. Recycled cells keep these settings.
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 300));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
            } else {
                imageView = (ImageView) view;
            }
            // decodeFile returns null for a file it cannot decode, which leaves the cell empty.
            final Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(i));
            imageView.setImageBitmap(bitmap);

            // A new listener is set on every bind, so a recycled cell always opens the bitmap and
            // path of its current position.
            imageView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), dussera_starunity_MyAlbum_FullView.class);
                    // The intent carries no extras, so these two static fields are the whole
                    // hand-off. Both must be set before startActivity, because the full view reads
                    // them in onCreate.
                    SharedImageHolder.image = bitmap;
                    SharedImageHolder.imagePath = imagePaths.get(i);
                    // The same animation resource serves as both the enter and the exit animation.
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.said_holi,
                            R.anim.said_holi);
                    startActivity(intent, options.toBundle());
                }
            });
            return imageView;
        }
    }
}
