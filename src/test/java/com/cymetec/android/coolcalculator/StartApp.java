/*
 * Opens the app once and reports what it shows, with no assertions. It prints the screen class,
 * the display text and any alert that arrives. It then renders the whole window into a PNG under
 * target. The alert wait polls the main looper, because the upgrade check answers from a
 * background thread.
 */
package com.cymetec.android.coolcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (see README): opens the app under Robolectric as Android's launcher does, on a device
 * with auto-rotate on, prints the screen it leads to and its display, and writes it to
 * target/start.png; an alert the server's answer brings (the upgrade prompt) is printed too.
 * -Dserver=http://127.0.0.1:PORT names the purchase server (stubs/ has one).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server system property overrides the default loopback URL.
        AppTestSupport.freshDevice("1", System.getProperty("server", "http://127.0.0.1:8099"));
        Activity screen = AppTestSupport.launch();
        TextView display = screen.findViewById(R.id.text1);
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("display: " + display.getText());
        // the upgrade check runs in the background: give the server's answer a moment to arrive
        for (int i = 0; i < 30 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            // Polls up to 30 rounds of 100 ms, about three seconds, idling the main looper each
            // time so a posted dialog can appear; it stops as soon as one exists.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        if (ShadowAlertDialog.getLatestAlertDialog() != null) {
            System.out.println("alert: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }

        // The decor view is measured at exactly 640 by 940 pixels, twice 320 by 470, then laid out
        // at that size, so the bitmap gets those dimensions.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(320 * 2, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470 * 2, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality value 100 has no effect; the target directory must
        // already exist or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png");
    }
}
