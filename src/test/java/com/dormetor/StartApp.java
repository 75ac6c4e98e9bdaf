/*
 * Asserts nothing; it only renders each of the four pages of a running MainActivity to a PNG. The
 * output is for viewing.
 */
package com.dormetor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command of the README: runs MainActivity in Robolectric, the host, shows its four
 * pages in turn and draws each to target/page-N.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity ma = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int page = 0; page < 4; page++) {
            ma.customViewPager.setCurrentItem(page, false);
            // Runs the main looper 20 times with 50 ms real sleeps, about 1 second. This lets
            // pictures loaded on worker threads post their results before drawing.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View root = ma.getWindow().getDecorView();
            // The bitmap is the size of the window's decor view, so the whole screen is captured.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create folders, so the target directory must already
            // exist. try-with-resources closes the file even if compress throws.
            try (FileOutputStream out = new FileOutputStream("target/page-" + page + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("page " + page + " drawn to target/page-" + page + ".png");
        }
    }
}
