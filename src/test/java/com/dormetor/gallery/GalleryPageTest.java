/*
 * Tests of the picture gallery on page 3. setUp writes three single-colour PNGs named by numbers
 * into the Pictures directory. Each test adds any further files before openGallery(), so the view
 * loads them too. Grid cells are found from the view's width, itemHeight and scrollY, and long
 * presses are timed by advancing the main looper. Checks read the view's fields directly:
 * fileNames for order, bitmaps for decoded thumbnails, and selects, selectSum and isSelect for the
 * marking state.
 */
package com.dormetor.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import com.dormetor.AppTest;
import com.dormetor.R;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

public class GalleryPageTest extends AppTest {
    File dir;
    GalleryFragment gf;
    GalleryView gv;

    static void png(File f, int color) throws Exception {
        // The default size is a tall 60 by 900.
        png(f, color, 60, 900);
    }

    static void png(File f, int color, int width, int height) throws Exception {
        // A single fill colour lets one pixel read later tell which file is shown, and PNG is
        // lossless, so that colour comes back exact.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Before
    public void setUp() throws Exception {
        start();
        dir = ma.getExternalFilesDir("Pictures");
        // The files are written in neither ascending nor descending name order, so write time
        // alone would not give the expected 3000, 2000, 1000.
        png(new File(dir, "1000.png"), Color.RED);
        png(new File(dir, "3000.png"), Color.GREEN);
        png(new File(dir, "2000.png"), Color.BLUE);
    }

    void openGallery() {
        page(3);
        gf = ma.galleryFragment;
        gv = gf.galleryView;
    }

    /** Touches the cell of picture i in the grid. */
    float[] cell(int i) {
        // Four cells per row: column i % 4 is hit 10 px in, and row i / 4 at half a cell below the
        // scroll offset. For i = 5 this gives x = viewWidth / 4 + 10 and y = scrollY + 1.5 *
        // itemHeight.
        return new float[]{(i % 4) * (gv.viewWidth / 4) + 10, gv.scrollY + (i / 4) * gv.itemHeight + gv.itemHeight / 2f};
    }

    @Test
    public void listsNewestFirstWithEditorSavesAndReturns() {
        // a picture saved by the editor's 保存图片
        page(2);
        // The bar is taken as the third child of the page-2 root, and the tap lands 10 px into its
        // fourth fifth.
        android.view.View menubar = ((android.view.ViewGroup) ma.developmentFragment.getView()).getChildAt(2);
        tap(menubar, menubar.getWidth() / 5 * 3 + 10, 30);
        openGallery();
        assertEquals(4, gv.fileNames.length);
        assertEquals(Arrays.asList("3000.png", "2000.png", "1000.png"), Arrays.asList(gv.fileNames).subList(1, 4));
        // The saved file is named by a number above 3000, so it sorts ahead of the three set-up
        // files.
        assertTrue(Long.parseLong(gv.fileNames[0].split("\\.")[0]) > 3000);
        // Its leftmost cell must lead back to page 2.
        tap(gf.gToolbar, 10, 30);
        assertEquals(2, ma.customViewPager.getCurrentItem());
    }

    @Test
    public void gridRowsAreCellHighAndKeepSmallCopiesOfPhotos() throws Exception {
        // a wide camera photo and a landscape picture that starts the second row
        png(new File(dir, "500.png"), Color.YELLOW, 1600, 1200);
        png(new File(dir, "400.png"), Color.CYAN, 160, 90);
        openGallery();
        Bitmap grid = Bitmap.createBitmap(gv.viewWidth, gv.viewHeight, Bitmap.Config.ARGB_8888);
        gv.draw(new Canvas(grid));
        float[] c = cell(4);
        // Sorted by name, the five files run 3000, 2000, 1000, 500, 400, so 400.png at index 4
        // starts row two. A pixel 5 px below itemHeight must already be cyan, which holds only if
        // rows are exactly itemHeight tall and scrollY is 0.
        assertEquals(Color.CYAN, grid.getPixel((int) c[0], (int) gv.itemHeight + 5));
        // The thumbnail of the 1600 px photo is at most half the view width, yet the full view
        // opened below decodes the original width.
        assertTrue(gv.bitmaps[3].getWidth() <= gv.viewWidth / 2);
        // the full view still shows the whole photo
        c = cell(3);
        tap(gv, c[0], c[1]);
        assertEquals(1600, ((FullPictureFragment) top()).pictureView.bitmap.getWidth());
    }

    /**
     * The drag passes a halfway MOVE before release. The test below shows that -200 moves to the
     * next file and +200 moves back.
     */
    void swipe(PictureView pv, float dx) {
        touch(pv, MotionEvent.ACTION_DOWN, 160, 100);
        touch(pv, MotionEvent.ACTION_MOVE, 160 + dx / 2, 100);
        touch(pv, MotionEvent.ACTION_UP, 160 + dx, 100);
        idle();
    }

    @Test
    public void fullViewScrollsSwipesAndClosesOnTap() {
        openGallery();
        float[] c = cell(0);
        tap(gv, c[0], c[1]);
        FullPictureFragment full = (FullPictureFragment) top();
        PictureView pv = full.pictureView;
        // Cell 0 is 3000.png, which is green.
        assertEquals(Color.GREEN, pv.bitmap.getPixel(1, 1));
        // the next picture was never decoded as a thumbnail
        assertEquals(null, gv.bitmaps[1]);
        // In the order 3000, 2000, 1000, a left swipe shows blue 2000.png.
        swipe(pv, -200);
        assertEquals(Color.BLUE, pv.bitmap.getPixel(1, 1));
        swipe(pv, 200);
        assertEquals(Color.GREEN, pv.bitmap.getPixel(1, 1));
        // Moving 50 px up and only 20 px sideways counts as a vertical scroll, so scrollY becomes
        // -50.
        touch(pv, MotionEvent.ACTION_DOWN, 100, 300);
        touch(pv, MotionEvent.ACTION_MOVE, 120, 250);
        assertEquals(-50, pv.scrollY, 0.1);
        touch(pv, MotionEvent.ACTION_UP, 120, 250);
        idle();
        // A tap with no movement closes the full view, and no fragment stays on top.
        tap(pv, 100, 100);
        assertEquals(null, top());
    }

    @Test
    public void selectModeMarksAllNoneAndDeletes() {
        openGallery();
        float[] c = cell(0);
        // a slow vertical scroll is no long press
        touch(gv, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(gv, MotionEvent.ACTION_MOVE, c[0], c[1] - 40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        touch(gv, MotionEvent.ACTION_UP, c[0], c[1] - 40);
        idle();
        assertFalse(gv.isSelect == 1);
        c = cell(0);
        // Held in place for 1100 ms, the press enters select mode and marks cell 0 with 1.
        press(gv, c[0], c[1], 1100);
        assertEquals(1, gv.isSelect);
        assertEquals(1, gv.selects[0]);
        // a long press that ends in a drag marks nothing, and the next tap counts as one more
        touch(gv, MotionEvent.ACTION_DOWN, c[0], c[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        touch(gv, MotionEvent.ACTION_MOVE, c[0] + 40, c[1] + 40);
        touch(gv, MotionEvent.ACTION_UP, c[0] + 40, c[1] + 40);
        idle();
        c = cell(1);
        tap(gv, c[0], c[1]);
        assertEquals(2, gv.selectSum);
        tap(gv, c[0], c[1]);
        // Tapping a marked cell again sets its entry to -1, the unmarked value.
        assertEquals(-1, gv.selects[1]);
        c = cell(2);
        tap(gv, c[0], c[1]);
        assertEquals(1, gv.selects[2]);
        tap(gv, c[0], c[1]);
        assertEquals(-1, gv.selects[2]);
        // The rightmost toolbar cell toggles: the first tap marks all three and sets its word to
        // 全不选, and the second clears them all.
        tap(gf.gToolbar, gf.gToolbar.w - 10, 30);
        assertEquals(3, gv.selectSum);
        assertEquals("全不选", gf.gToolbar.word);
        tap(gf.gToolbar, gf.gToolbar.w - 10, 30);
        assertEquals(0, gv.selectSum);
        // Cells 2 and 1, which hold 1000.png and 2000.png, are marked, and the third quarter of
        // the bottom bar then deletes both from disk and from fileNames.
        tap(gv, c[0], c[1]);
        c = cell(1);
        tap(gv, c[0], c[1]);
        // 删除 in the bottom bar
        tap(gv, gv.viewWidth / 4 * 2 + 10, gv.viewHeight - 20);
        assertArrayEquals(new String[]{"3000.png"}, dir.list());
        assertArrayEquals(new String[]{"3000.png"}, gv.fileNames);
        // Select-all now marks only the remaining file.
        tap(gf.gToolbar, gf.gToolbar.w - 10, 30);
        assertEquals(1, gv.selects[0]);
        // The left cell leaves select mode, and the pager stays on page 3.
        tap(gf.gToolbar, 10, 30);
        assertEquals(-1, gv.isSelect);
        assertFalse(ma.customViewPager.getCurrentItem() != 3);
    }
}
