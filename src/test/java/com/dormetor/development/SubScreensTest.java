/*
 * Opens each editor sub-screen from the toolbar, or from screens nested in it, and drives its
 * views with touches. It checks what lands on the text view btv: gradient colours and blend modes,
 * picked colours, pictures from the album, camera or bundled set, and how the back key unwinds the
 * stacked screens. Gallery and camera results are fed in through Robolectric's content resolver
 * and activity result shadows.
 */
package com.dormetor.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dormetor.classGroup.RectF;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.Supplier;

public class SubScreensTest extends EditorTest {

    static void tapCentre(View v, RectF r) {
        tap(v, (r.l + r.r) / 2, (r.t + r.b) / 2);
    }

    /** Presses the left end of one bar and lifts the finger over the middle of another. */
    static void dragAcross(View v, RectF from, RectF to) {
        // The press is 2 px inside from's left end and the lift is over to's centre, so the test
        // can check which bar the gesture changes.
        touch(v, MotionEvent.ACTION_DOWN, from.l + 2, (from.t + from.b) / 2);
        touch(v, MotionEvent.ACTION_UP, (to.l + to.r) / 2, (to.t + to.b) / 2);
        idle();
    }

    @Test
    public void textGradientRowsToolbarShadersAndColourPicker() {
        // the system can make the screen anew, as it does after a configuration change
        assertTrue(ma.getSupportFragmentManager().getFragmentFactory()
                .instantiate(ma.getClassLoader(), TextGradientFragment.class.getName()) instanceof TextGradientFragment);
        TextGradientFragment tg = (TextGradientFragment) open(1);
        TextGradientView rows = tg.wordGradientView;
        // Rows are rectH tall, so y = 2.5·rectH is the middle of the third row. It selects text
        // gradient 3, and the screen then closes (935).
        tap(rows, 100, rows.rectH * 2.5f);
        assertEquals(3, btv.selectText);
        assertEquals(null, top() instanceof TextGradientFragment ? top() : null);

        tg = (TextGradientFragment) open(1);
        int w = tg.toolbar.w;
        int[] before = btv.tColors.clone();
        // Five toolbar cells, each w / 5 wide. The third cell starts at x = 2w/5 and picks new
        // text colours; the last, at x = w - 1, sets MULTIPLY blending.
        tap(tg.toolbar, 2 * w / 5, 24);
        assertFalse(Arrays.equals(before, btv.tColors));
        tap(tg.toolbar, 5 * w / 5 - 1, 24);
        assertEquals(PorterDuff.Mode.MULTIPLY, btv.textPorterDuff);

        tap(tg.toolbar, w / 5, 24);
        TextShadersFragment shaders = (TextShadersFragment) top();
        ShadersView sv = shaders.colorsSelectedView;
        // 渐变颜色 ramps from the first colour to the last one
        btv.tColors[0] = 0xff000000;
        btv.tColors[127] = 0xff0a141e;
        tap(sv, 3 * sv.w / 4, sv.toolbarHeight / 2);
        assertEquals(0xff0a141e, btv.tColors[127]);
        assertEquals(0xff050a0f, btv.tColors[64]);

        // 1.5 rows below the toolbar is the second colour row; it becomes selectRect 1 and opens
        // the colour picker.
        tap(sv, 100, sv.toolbarHeight + sv.rectHeight * 1.5f);
        assertEquals(1, sv.selectRect);
        ColorPickerFragment picker = (ColorPickerFragment) top();
        ColorPickerView cpv = picker.colorPickerView;
        // a drag changes the bar it started on, wherever the finger is lifted
        float sat = cpv.sat;
        dragAcross(cpv, cpv.hueRect, cpv.satRect);
        assertEquals(sat, cpv.sat, 0);
        // a tap just inside the left end of a bar moves it there
        tapCentre(cpv, cpv.valRect);
        tap(cpv, cpv.valRect.l + 2, (cpv.valRect.t + cpv.valRect.b) / 2);
        assertTrue(cpv.val > 0.97f);
        // the transparency bar sets the alpha the view draws and returns
        tapCentre(cpv, cpv.colorAlphaRect);
        assertEquals(cpv.colorAlpha, Color.alpha(picker.newColor));
        assertTrue(cpv.colorAlpha < 200 && cpv.colorAlpha > 50);
        tapCentre(cpv, cpv.bothColorRect);
        // The third of four cells in the picker's toolbar stores newColor into tColors[1], and the
        // stored colour is fully opaque.
        tap(picker.cToolbar, 2 * picker.cToolbar.width / 4 + 10, 36);
        assertEquals(picker.newColor, btv.tColors[1]);
        assertEquals(0xff, Color.alpha(btv.tColors[1]));
    }

    @Test
    public void gradientRowsToolbarAndReturnClosesOnlyItself() {
        // A plain fragment is placed on the back stack first, so the test can show later that the
        // return cell removes only the gradient screen.
        ma.getSupportFragmentManager().beginTransaction().addToBackStack(null).add(com.dormetor.R.id.frameLayout, new Fragment()).commit();
        idle();
        GradientFragment g = (GradientFragment) open(2);
        int w = g.toolbar.w;
        int[] before = btv.bColors.clone();
        // This toolbar's cells are w / 4 wide. x = 2w/4 picks new background colours; x = 5w/4
        // sets MULTIPLY for the background.
        tap(g.toolbar, 2 * w / 4, 24);
        assertFalse(Arrays.equals(before, btv.bColors));
        tap(g.toolbar, 5 * w / 4, 24);
        assertEquals(PorterDuff.Mode.MULTIPLY, btv.porterDuff);
        tap(g.toolbar, w / 4, 24);
        ShadersView bsv = ((BShadersFragment) top()).shadersView;
        // 2.5 rows below the toolbar is the third colour row. Its picker opens on bColors[2].
        tap(bsv, 100, bsv.toolbarHeight + bsv.rectHeight * 2.5f);
        ShadersPickerFragment picker = (ShadersPickerFragment) top();
        assertEquals(btv.bColors[2], picker.colorPickerView.getColor());
        float sat = picker.colorPickerView.sat;
        dragAcross(picker.colorPickerView, picker.colorPickerView.hueRect, picker.colorPickerView.satRect);
        assertEquals(sat, picker.colorPickerView.sat, 0);
        assertEquals(180, picker.colorPickerView.hue, 5);
        // the preview strip below the bars changes nothing
        tapCentre(picker.colorPickerView, picker.colorPickerView.bothColorRect);
        tap(picker.cToolbar, 2 * picker.cToolbar.width / 4 + 10, 36);
        assertEquals(picker.newColor, btv.bColors[2]);
        assertEquals(0xff, Color.alpha(btv.bColors[2]));
        // Two back presses close the picker, then the shaders screen, leaving the same gradient
        // screen on top.
        ma.onBackPressed();
        idle();
        ma.onBackPressed();
        idle();
        assertSame(g, top());
        // The first cell closes only the gradient screen; the plain fragment's entry stays, so one
        // entry remains.
        tap(g.toolbar, 5, 24);
        assertEquals(1, ma.getSupportFragmentManager().getBackStackEntryCount());

        g = (GradientFragment) open(2);
        // Adapter position 4 selects background 5 and drops any background picture.
        click(((GradientAdapter.VH) layout(g.recyclerView).findViewHolderForAdapterPosition(4)).adv);
        assertEquals(5, btv.selectBitmap);
        assertEquals(null, btv.insertBitmap);
    }

    /**
     * An 8 by 8 PNG of one solid colour, as bytes a content Uri can return.
     */
    static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return png(b);
    }

    static byte[] png(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void albumAndCameraPicturesFillTextAndGoBehindIt() throws Exception {
        shadowOf(ma.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Kept so that 清空 can be shown to restore this same object, not a copy.
        Bitmap original = btv.textBitmap;
        TextPictureFragment tp = (TextPictureFragment) open(3);
        click(tp.galleryButton);
        ShadowActivity.IntentForResult pick = shadowOf(ma).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked Uri returns the red PNG, so the text fill read from the result turns red.
        shadowOf(ma.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png(Color.RED)));
        shadowOf(ma).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        assertEquals(Color.RED, btv.textBitmap.getPixel(1, 1));
        // a second pick, then 清空 goes back to the text's own picture
        click(tp.galleryButton);
        pick = shadowOf(ma).getNextStartedActivityForResult();
        // The same Uri is registered again with yellow, so the second pick reads yellow.
        shadowOf(ma.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png(Color.YELLOW)));
        shadowOf(ma).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        assertEquals(Color.YELLOW, btv.textBitmap.getPixel(1, 1));
        click(tp.clearButton);
        assertSame(original, btv.textBitmap);

        click(tp.cameraButton);
        ShadowActivity.IntentForResult shot = shadowOf(ma).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The capture intent carries a file provider Uri as its output. The test writes the photo
        // itself to the matching file in external Pictures, and the result has no data, so the app
        // must read the file it named.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dormetor.fileprovider", out.getAuthority());
        try (FileOutputStream f = new FileOutputStream(new java.io.File(ext("Pictures"), out.getLastPathSegment()))) {
            f.write(png(Color.BLUE));
        }
        shadowOf(ma).receiveResult(shot.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(Color.BLUE, btv.textBitmap.getPixel(1, 1));
        ma.onBackPressed();
        idle();

        PictureFragment p = (PictureFragment) open(4);
        click(p.albumButton);
        pick = shadowOf(ma).getNextStartedActivityForResult();
        // a picture taller than the screen, green at the top and blue below
        Bitmap tall = Bitmap.createBitmap(8, 64, Bitmap.Config.ARGB_8888);
        tall.eraseColor(Color.BLUE);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        new Canvas(tall).drawRect(0, 0, 8, 32, green);
        shadowOf(ma.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png(tall)));
        shadowOf(ma).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        assertEquals(Color.GREEN, btv.insertBitmap.getPixel(1, 1));
        // the screen shows the picture from its top
        Bitmap shown = Bitmap.createBitmap(p.pictureView.getWidth(), p.pictureView.getHeight(), Bitmap.Config.ARGB_8888);
        p.pictureView.draw(new Canvas(shown));
        // The top pixel row at the preview's centre is green, so the picture is shown from its
        // top.
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, 1));
        // a gradient pick drops that picture; the picture screen still draws
        ma.onBackPressed();
        idle();
        GradientFragment g = (GradientFragment) open(2);
        // Gradient 5 clears the background picture, and the picture screen must still draw with
        // none.
        click(((GradientAdapter.VH) layout(g.recyclerView).findViewHolderForAdapterPosition(4)).adv);
        p = (PictureFragment) open(4);
        p.pictureView.draw(new Canvas(Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888)));
    }

    static int pictureColor(int n) {
        return android.graphics.BitmapFactory.decodeStream(BitmapTextView.class.getResourceAsStream("/picture/" + n + ".png")).getPixel(0, 0);
    }

    /** Picks a thumbnail; the full picture, decoded on a worker, reaches the text view only on the main thread. */
    void pickThumbnail(BitmapView bv, int select, Supplier<Bitmap> shown) {
        bv.draw(new Canvas(Bitmap.createBitmap(bv.getWidth(), bv.getHeight(), Bitmap.Config.ARGB_8888)));
        // Thumbnails sit in four columns, each bitmapHeight tall, starting offsetY down. Select 5
        // is column 1, row 1, tapped at x = width/4 + 10 and y = offsetY + 1.5·bitmapHeight.
        float x = (select % 4) * bv.width / 4 + 10, y = bv.offsetY + (select / 4) * bv.bitmapHeight + bv.bitmapHeight / 2;
        touch(bv, MotionEvent.ACTION_DOWN, x, y);
        // A move of 2 by 3 px between press and lift still counts as a tap.
        touch(bv, MotionEvent.ACTION_MOVE, x + 2, y + 3);
        touch(bv, MotionEvent.ACTION_UP, x, y);
        Bitmap thumbnail = shown.get();
        // After a full second of real time the worker is done, yet the bitmap shown is still the
        // same object until the main looper runs.
        sleep(1000);
        assertSame(thumbnail, shown.get());
        idle();
        assertNotSame(thumbnail, shown.get());
    }

    @Test
    public void bundledPicturesForTextAndBackgroundAreStored() {
        TextBitmapFragment tb = (TextBitmapFragment) open(5);
        pickThumbnail(tb.bitmapView, 5, () -> btv.textBitmap);
        // Thumbnail index 5 is stored as picture "6" for the text and index 9 as "10" for the
        // background. The start at 1119 loads both again.
        assertEquals("6", ma.sp.getString("selectedimg2", ""));
        assertEquals(pictureColor(6), btv.textBitmap.getPixel(1, 1));
        BitmapFragment b = (BitmapFragment) open(6);
        pickThumbnail(b.bitmapView, 9, () -> btv.insertBitmap);
        assertEquals("10", ma.sp.getString("selectedimg", ""));
        assertEquals(pictureColor(10), btv.insertBitmap.getPixel(1, 1));
        start();
        assertEquals(pictureColor(6), ma.developmentFragment.bitmapTextView.textBitmap.getPixel(1, 1));
        assertEquals(pictureColor(10), ma.developmentFragment.bitmapTextView.insertBitmap.getPixel(1, 1));
    }

    @Test
    public void textAndBackgroundColourPickers() {
        WColorPickerFragment wf = (WColorPickerFragment) open(7);
        WColorPickerView wv = wf.colorPickerView;
        // The centre of the text picker's hue bar gives a hue near 180, and textColor follows it
        // without any confirm tap.
        tapCentre(wv, wv.hueRect);
        assertEquals(wv.getColor(), btv.textColor);
        assertEquals(180, wv.hue, 10);
        ma.onBackPressed();
        idle();

        BColorPickerFragment bf = (BColorPickerFragment) open(8);
        ColorAlphaPickerView cv = bf.colorAlphaPickerView;
        // The background picker also has an alpha bar; bitmapAlpha follows it and moves away from
        // 255.
        tapCentre(cv, cv.hueRect);
        assertEquals(cv.getColor(), btv.bitmapColor);
        tapCentre(cv, cv.alphaRect);
        assertNotEquals(255, btv.bitmapAlpha);
        assertEquals(cv.alpha, btv.bitmapAlpha);
    }
}
