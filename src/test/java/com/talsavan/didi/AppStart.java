package com.talsavan.didi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.BackendStandIn;

/**
 * The start command's driver (README), not a test: with the backend stand-in running and the device
 * located in Shenzhen, Robolectric creates the manifest's Application and its launcher activity; the main screen's visible texts are
 * printed and a screenshot is saved to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Device.DeviceGeocoder.class)
public class AppStart {
    static BackendStandIn backend;

    /**
     * Runs outside JUnit's launcher: one backend for the whole run, and the exit status equals the
     * failure count (0 when all passed).
     */
    public static void main(String[] args) throws Exception {
        backend = BackendStandIn.start();
        BackendStandIn.route(backend.port());
        System.out.println("backend stand-in on 127.0.0.1:" + backend.port());
        int failures = JUnitCore.runClasses(AppStart.class).getFailureCount();
        backend.stop();
        // System.exit also ends the JVM when other threads are still running.
        System.exit(failures);
    }

    @Test
    public void start() throws Exception {
        // Located inside the test, because the shadows exist only in Robolectric's environment.
        Device.locateInShenzhen();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // 300 rounds of about 10 ms each give the first screen roughly 3 s to load.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + RuntimeEnvironment.getApplication().getClass().getName() + ")");
        printTexts(root);
        // Bitmap.createBitmap rejects a width or height of 0, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only non-empty texts whose view has some part on screen are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
