/*
 * Gives the screen tests their shared moves. Each helper opens a screen from the intent the app
 * itself started, so a test walks the same chain of screens a user would. started and next consume
 * the next intent recorded on the shadow application, so a call to next must follow the tap that
 * starts the screen it expects.
 */
package com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start on this host, where Robolectric plays Android: it resolves the manifest's
 * launcher intent, opens that screen, lets its 2.5 s hand-over run, opens the screen it starts and
 * writes that screen to target/start.png. Run it with: mvn -q test -Dtest=AppStart
 * The tests start the app and follow its screens through the same calls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // FileOutputStream throws FileNotFoundException if the target folder does not exist when
        // the test runs.
        screenshot(home(), "target/start.png");
    }

    /** Opens the launcher activity of the manifest, as the home screen of a phone does. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the search to this app, and resolveActivity returns the manifest's
        // launcher activity. It returns null when there is none, and the next line then throws
        // NullPointerException.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        main.setClassName(app, app.getPackageManager().resolveActivity(main, 0).activityInfo.name);
        return open(main);
    }

    /** The launch screen, its hand-over, and the home screen it opens. */
    public static Splash home() {
        launch();
        // Advances the looper clock by 2500 ms and runs every task due by then, so a hand-over
        // posted with a delay up to that long has fired before next reads its intent.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        return next();
    }

    /** The intent the app last started, or null. */
    public static Intent started() {
        // Consumes the recorded intent, so a second call returns the next one, or null when the
        // app started nothing more.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen of the intent the app last started. */
    public static <T extends Activity> T next() {
        return open(started());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The intent must name a component, or getComponent returns null and this throws; the
            // class must be on the test classpath.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup drives the activity through create, start, resume and visible, so its views
            // are laid out when it returns.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an unchecked one, so the callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /** Draws what the view shows into a bitmap. */
    public static Bitmap draw(View view) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void screenshot(Activity activity, String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect.
            draw(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
