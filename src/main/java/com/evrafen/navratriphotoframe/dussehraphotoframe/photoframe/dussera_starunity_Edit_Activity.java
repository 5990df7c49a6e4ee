/*
 * Lets the user put a photo behind the chosen frame, add and undo or redo edits, and save the
 * composed screen as a PNG. The frame's drawable id arrives in the "image" extra. A photo comes
 * from the camera or from a picked image, both returned through onActivityResult with request
 * codes 52 and 53. Edits live in an EditorController, whose undoViews and redoViews lists drive
 * the back and forward buttons, with brush strokes also moved between the brush view's own undo
 * and redo stacks. Saving captures the drawing cache of the main layout, writes it under the
 * external storage root and asks the media scanner to index the file.
 */
package com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.evrafen.dussehraphotoframe.diwaliphotoframe.photo.frame.editor.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import unnamed.BaseEditorActivity;
import unnamed.BorderView;
import unnamed.BrushDrawingView;
import unnamed.EditorConfig;
import unnamed.EditorController;
import unnamed.EditorInterstitialListener;
import unnamed.NoOpTouchListener;
import unnamed.StickerAdapter;
import unnamed.TextAdapter;
import unnamed.ToolAdapter;
import unnamed.ViewChangeListener;
import unnamed.ViewType;

public class dussera_starunity_Edit_Activity extends BaseEditorActivity implements ViewChangeListener,
        View.OnClickListener,
        TextAdapter.TextListener,
        StickerAdapter.StickerListener,
        ToolAdapter.ToolListener {

    /**
     * Log tag used by the view-change callbacks.
     */
    public static final String TAG = dussera_starunity_Edit_Activity.class.getSimpleName();
    public PhotoEditorView photoEditorView;
    public RecyclerView toolsRecycler;
    /**
     * Built at field initialization with this activity as its tool listener, and attached to
     * toolsRecycler in onCreate.
     */
    public ToolAdapter toolAdapter = new ToolAdapter(this);
    public StickerAdapter stickerAdapter;
    public TextAdapter textAdapter;
    public TextView currentToolText;
    public EditText textInput;
    public SeekBar opacitySeekBar;
    public ViewGroup mainLayout;
    EditorConfig editorConfig = new EditorConfig();
    /**
     * Built in onCreate from a builder over photoEditorView; it holds the undo and redo lists, the
     * brush view and the parentLayout that added views live in.
     */
    public EditorController editorController;
    public Button button;
    public InterstitialAd interstitialAd;
    public ImageView frameImageView;
    public RelativeLayout photoSortLayout;

    public Gallery sortGallery;
    public int maxSize = 1000;
    public int selectedFont = -1;

    public ImageView saveButton;
    public String[] fontFiles = {
            "tx1.ttf",
            "tx2.ttf",
            "tx5.ttf",
            "tx6.ttf",
            "tx7.ttf",
            "tx8.ttf",
            "tx9.ttf",
            "tx10.ttf",
            "f31.ttf",
            "f32.ttf",
            "f33.ttf",
            "f34.ttf",
            "f35.ttf",
    };

    @Override
    public void onStartViewChange(ViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onStopViewChange(ViewType viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onToolSelected(String tool) {
        // The brush is the editor's tool: its view over the photo takes the finger strokes.
        photoEditorView.getBrushDrawingView().setVisibility(View.VISIBLE);
        // The tool name reported by the adapter is shown as-is in the label.
        currentToolText.setText(tool);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, leaves the photo and its edits
        // untouched.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                // Camera result: with no output location given, ACTION_IMAGE_CAPTURE returns only
                // a small thumbnail bitmap in the "data" extra, which replaces the source image
                // after all edits are cleared.
                case 52:
                    editorController.clearAll();
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    photoEditorView.getSource().setImageBitmap(photo);
                    break;
                // Gallery result: the returned content URI is decoded into a full-size bitmap
                // through the content resolver.
                case 53:
                    try {
                        // Edits are cleared only once the picked image is read, so a read failure
                        // keeps the old photo with its edits.
                        Uri selectedImageUri = data.getData();
                        Bitmap galleryPhoto = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                        editorController.clearAll();
                        photoEditorView.getSource().setImageBitmap(galleryPhoto);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Image Not Loaded...", Toast.LENGTH_SHORT).show();
                    }
            }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the save view has no case because onCreate replaces its listener
        // with a dedicated one.
        switch (v.getId()) {
            case R.id.dussera_starunity_Camera:
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Code 52 routes the captured image to the camera branch of onActivityResult.
                startActivityForResult(cameraIntent, 52);
                break;
            case R.id.dussera_starunity_imgGallery:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 53);
                break;
            case R.id.dussera_starunity_bandh:
                // The close button behaves like the system back key.
                onBackPressed();
                break;
            case R.id.dussera_starunity_back1:
                // Undo works on the newest entry in undoViews, and an empty list does nothing. For
                // example, with [text, brush] the brush is newest, so its last stroke moves to the
                // brush's redo stack and the brush entry moves to redoViews, while the brush view
                // itself stays in the layout.
                if (editorController.undoViews.size() > 0) {
                    View undoView = editorController.undoViews.get(editorController.undoViews.size() - 1);
                    if (undoView instanceof BrushDrawingView) {
                        // Strokes are undone on the controller's single brush view, not on the
                        // list entry that was found.
                        BrushDrawingView brushDrawingView = editorController.brushView;
                        if (brushDrawingView != null) {
                            // A stroke is moved only if one exists, and invalidate redraws the
                            // brush view without it.
                            if (!brushDrawingView.undoStack.empty()) {
                                brushDrawingView.redoStack.push(brushDrawingView.undoStack.pop());
                                brushDrawingView.invalidate();
                            }
                            if (brushDrawingView.listener != null) {
                                // move the last added view of the brush's controller to its redo list
                                EditorController listenerController = brushDrawingView.listener;
                                if (listenerController.undoViews.size() > 0) {
                                    View lastView = listenerController.undoViews.remove(listenerController.undoViews.size() - 1);
                                    // Brush views stay in the layout and only change lists; any
                                    // other view is detached as it moves to redo.
                                    if (!(lastView instanceof BrushDrawingView)) {
                                        listenerController.parentLayout.removeView(lastView);
                                    }
                                    listenerController.redoViews.add(lastView);
                                }
                            }
                        } else {
                            // Without a brush view both lists stay as they are and the rest of the
                            // handler is skipped.
                            return;
                        }
                    } else {
                        // A non-brush view is taken off the list and out of the layout but kept in
                        // redoViews, so redo can add the same instance back.
                        editorController.undoViews.remove(editorController.undoViews.size() - 1);
                        editorController.parentLayout.removeView(undoView);
                        editorController.redoViews.add(undoView);
                    }
                }
                break;
            case R.id.dussera_starunity_forwad:
                // Redo mirrors undo, working from the newest entry in redoViews, and an empty list
                // does nothing.
                if (editorController.redoViews.size() > 0) {
                    View redoView = editorController.redoViews.get(editorController.redoViews.size() - 1);
                    if (redoView instanceof BrushDrawingView) {
                        BrushDrawingView brushDrawingView = editorController.brushView;
                        if (brushDrawingView != null) {
                            if (!brushDrawingView.redoStack.empty()) {
                                // The newest undone stroke goes back on the undo stack and is
                                // drawn again.
                                brushDrawingView.undoStack.push(brushDrawingView.redoStack.pop());
                                brushDrawingView.invalidate();
                            }
                            if (brushDrawingView.listener != null) {
                                brushDrawingView.listener.restoreBrush(brushDrawingView);
                            }
                        } else {
                            return;
                        }
                    } else {
                        editorController.redoViews.remove(editorController.redoViews.size() - 1);
                        // addView appends the stored instance as the last child, so it draws above
                        // any view added since it was removed.
                        editorController.parentLayout.addView(redoView);
                        editorController.undoViews.add(redoView);
                        redoView.getTag();
                    }
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_starunity_dussera);

        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        EditorInterstitialListener interstitialAdListener = new EditorInterstitialListener(dussera_starunity_Edit_Activity.this);
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        // Loads the interstitial when the editor opens, reporting load events to a listener built
        // from this activity.
        interstitialAd.loadAd(interstitialLoadAdConfig);


        frameImageView = findViewById(R.id.dussera_starunity_Images);

        final Intent intent = getIntent();
        // With no "image" extra the resource id passed here is 0.
        frameImageView.setImageResource(intent.getIntExtra("image", 0));

        opacitySeekBar = findViewById(R.id.dusserari_starunity_opacity);
        photoEditorView = findViewById(R.id.dussera_starunity_photoEditorView);
        currentToolText = findViewById(R.id.dussera_starunity_CurrentTool);
        toolsRecycler = findViewById(R.id.dussera_starunity_ConstraintTool);

        ImageView backButton = findViewById(R.id.dussera_starunity_back1);
        backButton.setOnClickListener(this);
        ImageView forwardButton = findViewById(R.id.dussera_starunity_forwad);
        forwardButton.setOnClickListener(this);
        ImageView cameraButton = findViewById(R.id.dussera_starunity_Camera);
        cameraButton.setOnClickListener(this);
        ImageView galleryButton = findViewById(R.id.dussera_starunity_imgGallery);
        galleryButton.setOnClickListener(this);
        ImageView saveView = findViewById(R.id.dusserai_starunity_Save);
        // This listener is replaced a few steps later, because saveButton is looked up with the
        // same id and given its own listener.
        saveView.setOnClickListener(this);
        ImageView closeButton = findViewById(R.id.dussera_starunity_bandh);
        closeButton.setOnClickListener(this);
        photoSortLayout = findViewById(R.id.dussera_starunity_PhotoSortr);
        sortGallery = findViewById(R.id.dusserai_starunity_GrideView);
        mainLayout = findViewById(R.id.main_relative);
        saveButton = findViewById(R.id.dusserai_starunity_Save);
        Animation saveAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_holi);
        saveButton.setAnimation(saveAnimation);
        saveAnimation.start();
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With the cache enabled, getDrawingCache returns a bitmap of the main layout,
                    // with frame, photo and edits as laid out on screen.
                    mainLayout.setDrawingCacheEnabled(true);
                    Bitmap screenBitmap = mainLayout.getDrawingCache();
                    // Files go to a "Dussehra Photo Frame" folder under the external storage root;
                    // mkdirs leaves a folder that already exists as it is.
                    String externalStorageDirectoryPath = Environment.getExternalStorageDirectory().toString();
                    String targetPath = externalStorageDirectoryPath + "/Dussehra Photo Frame";
                    File f = new File(targetPath);
                    f.mkdirs();
                    Date date = new Date();
                    // The name carries the current time in milliseconds, as in "Cake
                    // <millis>.png", so successive saves get different files.
                    f = new File(f, "Cake " + date.getTime() + ".png");
                    final String savePath = f.getPath();
                    // A file that already has this name is deleted and then recreated empty before
                    // the write.
                    if (f.exists()) {
                        f.delete();
                    }
                    try {
                        if (!f.exists())
                            f.createNewFile();

                        FileOutputStream fos = new FileOutputStream(f);
                        try {
                            // PNG is lossless, so the quality argument 10 has no effect on the
                            // output.
                            screenBitmap.compress(Bitmap.CompressFormat.PNG, 10, fos);
                        } finally {
                            // The finally block closes the stream even when compress throws, and
                            // the exception then reaches the catch below.
                            fos.close();
                        }

                        try {
                            // Disabling the cache once the write is done releases the captured
                            // bitmap.
                            mainLayout.setDrawingCacheEnabled(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        // The image was not written, so there is nothing to scan.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Save Failed", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Reached only after a successful write; the scan broadcast lets the gallery
                    // list the new file.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri fileUri = Uri.fromFile(new File(savePath));
                    intent.setData(fileUri);
                    sendBroadcast(intent);
                    Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_LONG).show();
                } catch (OutOfMemoryError e) {
                    Toast.makeText(getApplicationContext(), "Out Of Memory", Toast.LENGTH_SHORT).show();
                }

                // The cache is enabled again after a successful save or an OutOfMemoryError; the
                // failure path returns earlier and skips this.
                mainLayout.setDrawingCacheEnabled(true);
                mainLayout.getDrawingCache();
            }
        });
        // Both adapters report back to this activity through their listener fields, and only the
        // tool adapter is attached to the recycler here.
        textAdapter = new TextAdapter();
        stickerAdapter = new StickerAdapter();
        stickerAdapter.listener = this;
        textAdapter.listener = this;
        // Tools scroll in one horizontal row, in normal order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        toolsRecycler.setLayoutManager(linearLayoutManager);
        toolsRecycler.setAdapter(toolAdapter);
        EditorController.EditorBuilder editorBuilder = new EditorController.EditorBuilder(this, photoEditorView);
        // Gestures are set on the builder before the controller is constructed from it.
        editorBuilder.enableGestures = true;
        editorController = new EditorController(editorBuilder);
        photoEditorView.setOnTouchListener(new NoOpTouchListener());
        // Children that are not a BorderView are left alone, and the gallery is set to GONE so it
        // also stops taking layout space.
        photoSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide the selection controls of every frame
                for (int i = 0; i < photoSortLayout.getChildCount(); i++) {
                    if (photoSortLayout.getChildAt(i) instanceof BorderView) {
                        BorderView borderView = (BorderView) photoSortLayout.getChildAt(i);
                        borderView.frameView.setVisibility(View.INVISIBLE);
                        borderView.closeHandle.setVisibility(View.INVISIBLE);
                        borderView.rotateHandle.setVisibility(View.INVISIBLE);
                        borderView.scaleHandle.setVisibility(View.INVISIBLE);
                        borderView.flipHandle.setVisibility(View.INVISIBLE);
                    }
                }
                sortGallery.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
    }

}
