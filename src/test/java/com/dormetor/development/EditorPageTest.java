/*
 * Drives page 2, the editor, through its text view btv, its menubar and toolbar, and two of its
 * sub-screens. It checks the fields the app sets in response. Text always arrives the way a user
 * sends it: through page 1's editText and its view2 button. That button also switches the pager to
 * page 2, as checked at 602. Touches go through dispatchTouchEvent, so each gesture is handled as
 * a real one.
 */
package com.dormetor.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DiscretePathEffect;
import android.graphics.Paint;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;


import com.dormetor.fileoperation.FileRead;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class EditorPageTest extends EditorTest {

    /** Shows text on page 2 the way page 1's round button does. */
    void show(String text) {
        ma.activityFragment.editText.setText(text);
        click(ma.activityFragment.getView().findViewById(com.dormetor.R.id.view2));
    }

    /**
     * rows[k] holds the character count of row k, so row i starts at the sum of the counts before
     * it. For "ab\ncd\nef", rows are 3, 3 and 2, so line(1) starts at 3, runs 3 characters and
     * gives "cd\n".
     */
    String line(int i) {
        int start = 0;
        for (int k = 0; k < i; k++) start += btv.rows[k];
        return new String(btv.textChars, start, btv.rows[i]);
    }

    Bitmap draw(int h) {
        // Plays the recorded btv.picture into a bitmap btv.width wide and h tall; anything drawn
        // below h is cut off.
        Bitmap b = Bitmap.createBitmap(btv.width, h, Bitmap.Config.ARGB_8888);
        btv.picture.draw(new Canvas(b));
        return b;
    }

    static int pixel(String resource) {
        // The top-left pixel of a bundled picture from the classpath, used to tell which picture
        // was loaded.
        return BitmapFactory.decodeStream(BitmapTextView.class.getResourceAsStream(resource)).getPixel(0, 0);
    }

    void menubarCell(int k) {
        // The menubar has five equal cells. Cell k is tapped 10 px inside its left edge, assuming
        // the bar is not scrolled. With width 500, cell 2 is tapped at x 210.
        tap(df.menubar, df.menubar.width / 5 * k + 10, 30);
    }

    @Test
    public void textIsWrappedCentredWithStoredPicturesAndWatermark() {
        show("ab\ncd\nef");
        assertEquals(2, ma.customViewPager.getCurrentItem());
        // A newline ends a row and stays as that row's last character; the last row has none.
        assertEquals(3, btv.lineCount);
        assertEquals("ab\n", line(0));
        assertEquals("cd\n", line(1));
        assertEquals("ef", line(2));
        float w = btv.wPaint.measureText("cd");
        // Each row is centred: its start x, wps[1] for row 1, is half the space left beside it,
        // within 1 px.
        assertEquals((btv.width - w) / 2, btv.wps[1], 1);
        // a long line wraps inside the width less the padding
        char[] longText = new char[200];
        Arrays.fill(longText, '字');
        show(new String(longText));
        assertTrue(btv.lineCount > 1);
        for (int i = 0; i < btv.lineCount; i++) {
            // Every wrapped row measures no wider than the width minus the padding.
            assertTrue(btv.wPaint.measureText(line(i)) <= btv.width - btv.padding);
        }
        // text of more than 1024 lines and 16384 characters is laid out whole
        longText = new char[20000];
        Arrays.fill(longText, '字');
        show(new String(longText));
        assertTrue(btv.lineCount > 1024);
        assertEquals(new String(longText, 0, btv.rows[0]), line(0));
        // picture 39 behind the text, picture 1 in it, as stored by default
        assertEquals(pixel("/picture/39.png"), btv.insertBitmap.getPixel(1, 1));
        assertEquals(pixel("/picture/1.png"), btv.textBitmap.getPixel(1, 1));
        // unpaid: the watermark is drawn at the bottom right of the screen height
        show("");
        Bitmap b = draw(btv.screenHeight);
        int background = b.getPixel(1, 1);
        int marks = 0;
        for (int x = btv.width - 100; x < btv.width - 20; x++)
            for (int y = btv.screenHeight - 40; y < btv.screenHeight - 15; y++)
                if (b.getPixel(x, y) != background) marks++;
        assertTrue(marks > 50);
    }

    /**
     * Two-pointer event: pointer 0 at (100, 100) and pointer 1 spread px to its right, with
     * pointer ids 0 and 1.
     */
    MotionEvent twoFingers(int action, float spread) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 100;
        coords[0].y = 100;
        coords[1].x = 100 + spread;
        coords[1].y = 100;
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragScrollsPinchResizesTapTogglesBars() {
        char[] longText = new char[300];
        Arrays.fill(longText, '长');
        show(new String(longText));
        btv.setTextSize(100);
        // Two moves of 50 px up, from y 200 to 100, leave the scroll offset mY at -100; the text
        // follows the finger.
        touch(btv, MotionEvent.ACTION_DOWN, 100, 200);
        touch(btv, MotionEvent.ACTION_MOVE, 100, 150);
        touch(btv, MotionEvent.ACTION_MOVE, 100, 100);
        assertEquals(-100, btv.mY, 0.1);
        touch(btv, MotionEvent.ACTION_UP, 100, 100);

        float size = btv.textSize;
        touch(btv, MotionEvent.ACTION_DOWN, 100, 100);
        // The second finger goes down; pointer index 1 is shifted into the action bits as
        // ACTION_POINTER_DOWN needs.
        btv.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        btv.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 150));
        // Widening the spread from 100 to 150 px scales the text size by 150 / 100 = 1.5, capped
        // at 455.
        assertEquals(Math.min(455, size * 1.5f), btv.textSize, 0.5);
        btv.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 10000));
        // A spread of 10000 px would scale far past the limit, so the size stops exactly at 455.
        assertEquals(455, btv.textSize, 0);
        btv.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10000));
        touch(btv, MotionEvent.ACTION_UP, 300, 300);

        // A tap on the text toggles both bars together: the first hides them, the second shows
        // them.
        tap(btv, 50, 50);
        assertEquals(View.GONE, df.toolbar.getVisibility());
        assertEquals(View.GONE, df.menubar.getVisibility());
        tap(btv, 50, 50);
        assertEquals(View.VISIBLE, df.toolbar.getVisibility());
        assertEquals(View.VISIBLE, df.menubar.getVisibility());

        // a slow drag of over a second scrolls and leaves hidden bars hidden
        tap(btv, 50, 50);
        touch(btv, MotionEvent.ACTION_DOWN, 100, 200);
        touch(btv, MotionEvent.ACTION_MOVE, 100, 150);
        sleep(1100);
        touch(btv, MotionEvent.ACTION_UP, 100, 150);
        assertEquals(View.GONE, df.toolbar.getVisibility());
    }

    @Test
    public void menubarFullScreenGradientSaveSendSavePictureGallery() {
        show("保存");
        // a drag on the menubar scrolls it and runs nothing
        touch(df.menubar, MotionEvent.ACTION_DOWN, 10, 30);
        touch(df.menubar, MotionEvent.ACTION_MOVE, 40, 30);
        touch(df.menubar, MotionEvent.ACTION_UP, 40, 30);
        assertEquals(View.VISIBLE, df.toolbar.getVisibility());
        // Puts the menubar back to unscrolled so menubarCell hits the intended cells.
        df.menubar.mX = 0;
        // Cell 0 is full screen and hides the toolbar; the test shows both bars again by hand.
        menubarCell(0);
        assertEquals(View.GONE, df.toolbar.getVisibility());
        df.toolbar.setVisibility(View.VISIBLE);
        df.menubar.setVisibility(View.VISIBLE);
        idle();

        int[] colors = btv.tColors.clone();
        Object textShader = btv.textShader, shader = btv.shader;
        // Cell 1 picks new gradient colours and builds new shader objects for the text and the
        // background.
        menubarCell(1);
        assertFalse(Arrays.equals(colors, btv.tColors));
        assertNotSame(textShader, btv.textShader);
        assertNotSame(shader, btv.shader);

        // Cell 2 inserts a PNG into MediaStore, then opens it with ACTION_VIEW on a content Uri
        // under the external images table.
        menubarCell(2);
        assertEquals("image/png", shadowOf(ma.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        Intent view = shadowOf(ma).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        assertTrue(view.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        // Cell 3 writes one PNG to the external Pictures folder, btv.width wide and as tall as the
        // background picture.
        menubarCell(3);
        File[] saved = ext("Pictures").listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(btv.width, png.getWidth());
        assertEquals(btv.insertBitmap.getHeight(), png.getHeight());

        // Cell 4 opens the system gallery app.
        menubarCell(4);
        Intent gallery = shadowOf(ma).getNextStartedActivity();
        assertTrue(gallery.hasCategory(Intent.CATEGORY_APP_GALLERY));
    }

    @Test
    public void toolbarCellsReturnAndOpenSubScreens() {
        // Index k is the toolbar cell. Cell 0 opens no sub-screen and moves the pager to page 1
        // instead (742). Each other screen closes with one back press, leaving frameLayout empty.
        Class<?>[] screens = {null, TextGradientFragment.class, GradientFragment.class, TextPictureFragment.class,
                PictureFragment.class, TextBitmapFragment.class, BitmapFragment.class, WColorPickerFragment.class,
                BColorPickerFragment.class, ShapeFragment.class, SettingsFragment.class};
        for (int k = 1; k <= 10; k++) {
            open(k);
            assertEquals(screens[k], top().getClass());
            ma.onBackPressed();
            idle();
            assertEquals(null, top());
        }
        open(0);
        assertEquals(1, ma.customViewPager.getCurrentItem());
        // the toolbar's white background reaches its right end when scrolled all the way
        df.toolbar.mX = -10000;
        Bitmap bar = Bitmap.createBitmap(df.toolbar.w, df.toolbar.h, Bitmap.Config.ARGB_8888);
        df.toolbar.draw(new Canvas(bar));
        assertEquals(Color.WHITE, bar.getPixel(df.toolbar.w - 2, df.toolbar.h - 2));
    }

    ShapeFragment openShapes() {
        open(9);
        return (ShapeFragment) top();
    }

    void shapeSlot(ShapeFragment sf, int s) {
        // The shape strip shows four slots, each q = w / 4 wide. Setting X to -(s - 2)·q moves
        // slot s under x = 2q, where the tap lands. With w = 400 and s = 3, q = 100, X = -100 and
        // the tap is at x 200.
        int q = sf.v.w / 4;
        sf.v.X = -(s - 2) * q;
        tap(sf.v, 2 * q, 10);
    }

    void drag(View v, float from, float to) {
        // Presses, moves and lifts along the view's middle line, so a seekbar reads one drag from
        // `from` to `to`.
        touch(v, MotionEvent.ACTION_DOWN, from, v.getHeight() / 2f);
        touch(v, MotionEvent.ACTION_MOVE, to, v.getHeight() / 2f);
        touch(v, MotionEvent.ACTION_UP, to, v.getHeight() / 2f);
        idle();
    }

    @Test
    public void shapeSlotSliderAndPreset() {
        show("形状");
        ShapeFragment sf = openShapes();
        shapeSlot(sf, 3);
        // Slot 3 gives the text paint a DiscretePathEffect; its slider runs to 100, and a drag
        // changes both the value and the label.
        assertEquals(3, sf.v.select);
        assertTrue(btv.wPaint.getPathEffect() instanceof DiscretePathEffect);
        assertEquals(100, sf.seekBar.max);
        float before = sf.seekBar.num;
        drag(sf.seekBar, sf.seekBar.getWidth() / 2f, sf.seekBar.getWidth() * 3 / 4f);
        assertNotEquals(before, sf.seekBar.num, 0.01);
        assertTrue(sf.v.word.startsWith("离散"));

        // 阴影, then 阴影暗度 sets the brightness of the text's shadow
        shapeSlot(sf, 7);
        shapeSlot(sf, 12);
        drag(sf.seekBar, sf.seekBar.getWidth() / 2f, sf.seekBar.getWidth() / 3f);
        float[] hsv = new float[3];
        Color.colorToHSV(btv.wPaint.getShadowLayerColor(), hsv);
        assertTrue(sf.seekBar.num < 0.9f);
        assertEquals(sf.seekBar.num, hsv[2], 0.01);

        // a preset from the list shows on the text
        Bitmap plain = draw(btv.h);
        click(((TextShapeAdpater.VH) layout(sf.recyclerView).findViewHolderForAdapterPosition(3)).wsv);
        assertEquals(3, ma.selectedShape);
        assertFalse(plain.sameAs(draw(btv.h)));
    }

    @Test
    public void shapeLabelsTapsAndDragsAgreeFromSlot15() {
        ShapeFragment sf = openShapes();
        // For slots 15 to 22, the label words[s - 1] must start the shown word after a tap and
        // after a slider drag. Slot 19 is skipped because its tap selects slot 20 (810).
        for (int s = 15; s <= 22; s++) {
            if (s == 19) continue; // 浮雕遮罩滤镜 opens its radius, slot 20
            String label = sf.v.words[s - 1];
            shapeSlot(sf, s);
            assertTrue(label + " tapped: " + sf.v.word, sf.v.word.startsWith(label));
            assertEquals(s, sf.v.select);
            drag(sf.seekBar, sf.seekBar.getWidth() / 2f, sf.seekBar.getWidth() * 2 / 3f);
            assertTrue(label + " dragged: " + sf.v.word, sf.v.word.startsWith(label));
        }
        shapeSlot(sf, 19);
        assertEquals(20, sf.v.select);
    }

    @Test
    public void settingsResizeBorderDefaultAndSliderStored() {
        show("设置的字");
        open(10);
        SettingsFragment settings = (SettingsFragment) top();
        SettingsView sv = settings.itemsView;
        float density = sv.density;
        btv.setTextSize(40);
        // Rows start 48 dp below the top, each itemHeight tall; this taps the middle of the first
        // row. That row sets the text size to getAdjustSize and the text rectangle to the full
        // height h.
        tap(sv, 100, 48 * density + sv.itemHeight / 2f);
        assertEquals(btv.getAdjustSize(), btv.textSize, 0);
        assertEquals(btv.h, btv.textRectHeight, 0);
        open(10);
        settings = (SettingsFragment) top();
        sv = settings.itemsView;
        // The middle of the second row halves the text rectangle's height and refits the text size
        // to it.
        tap(sv, 100, 48 * density + sv.itemHeight * 1.5f);
        assertEquals(btv.h / 2, btv.textRectHeight, 0);
        assertEquals(btv.getAdjustSize(), btv.textSize, 0);
        open(10);
        settings = (SettingsFragment) top();
        sv = settings.itemsView;
        // The third row opens the padding slider at 20. A tap 1 px inside its right end sets it to
        // maxSize - 1, within 1.
        tap(sv, 100, 48 * density + sv.itemHeight * 2.5f);
        assertEquals(20, sv.num);
        assertEquals(20, btv.padding, 0);
        tap(sv, sv.seekBarRect.r - 1, sv.seekBarRect.b - sv.itemHeight / 2f);
        assertEquals(sv.maxSize - 1, sv.num, 1);
        // A tap at (10, 10) closes the screen. The padding is stored in the external "border" file
        // and read again on the next start.
        tap(sv, 10, 10);
        assertEquals(null, top());
        assertEquals(sv.num, FileRead.getInt(-1, ext("border").getPath()));
        start();
        assertEquals(sv.num, ma.developmentFragment.bitmapTextView.padding, 0);
    }
}
