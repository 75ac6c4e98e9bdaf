/*
 * Robolectric tests of the folder list on page 0, run against the directory returned by
 * ext("text"). Each test makes folders straight on disk and then has the fragment reread them,
 * either with ff.update() plus notifyDataSetChanged() or by tapping a toolbar cell. Results are
 * read back through listed(). Rows and bar cells are reached by computed touch points, so these
 * tests depend on the bar widths and cell sizes.
 */
package com.dormetor.folder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.dormetor.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class FolderPageTest extends AppTest {
    FolderFragment ff;
    File textDir;

    @Before
    public void setUp() {
        start();
        page(0);
        ff = ma.folderFragment;
        textDir = ext("text");
    }

    /**
     * Arrays.copyOf cuts the array to folderNameListLength, so the result holds only the listed
     * names and no unused tail.
     */
    String[] listed() {
        return Arrays.copyOf(ff.folderNameList, ff.folderNameListLength);
    }

    View row(int i) {
        // layout(...) is applied to the recycler view before the lookup, because
        // findViewHolderForAdapterPosition only finds a holder for a position that is already
        // bound.
        return ((FolderAdapter.VH) layout(ff.recyclerView).findViewHolderForAdapterPosition(i)).tv;
    }

    /** Taps the cell of the editor bar that shows words[i]. */
    void editorBar(int i) {
        // The bar is read as five equal cells with the first one skipped, and the tap lands in the
        // middle of cell i + 1. With w = 500 and i = 1 this gives 100 * 2 + 50 = 250.
        int w = ff.menubars.getWidth();
        tap(ff.menubars, w / 5 * (i + 1) + w / 10, 10);
    }

    @Test
    public void refreshListsFoldersNewestFirst() {
        // 旧 is back-dated to 1000 ms after the epoch while 新 keeps the current time, so
        // newest-first order puts 新 first, 旧 last and the existing 色彩文字 between them.
        new File(textDir, "旧").mkdir();
        new File(textDir, "旧").setLastModified(1000);
        new File(textDir, "新").mkdir();
        // refresh is the third cell from the right
        tap(ff.folderMenubar, ff.folderMenubar.getWidth() - 2 * 48 - 24, 24);
        assertArrayEquals(new String[]{"新", "色彩文字", "旧"}, listed());
    }

    @Test
    public void plusCellAndRoundButtonCreateFolder() {
        // The rightmost cell's centre sits 24 px from the edge. The asserts then expect ff.ll to
        // be visible and the field to hold a proposed name.
        tap(ff.folderMenubar, ff.folderMenubar.getWidth() - 24, 24);
        assertEquals(View.VISIBLE, ff.ll.getVisibility());
        assertEquals("你好1", ff.editText.getText().toString());
        click(ff.cb);
        assertTrue(new File(textDir, "你好1").isDirectory());
        assertEquals("你好1", listed()[0]);
        // the field now offers the next free name
        assertEquals("你好2", ff.editText.getText().toString());
    }

    @Test
    public void createsFoldersPastTheFirst1024() {
        // The 1023 new folders plus 色彩文字 give 1024 entries, so the next create makes the 1025th.
        for (int i = 0; i < 1023; i++) new File(textDir, "夹" + i).mkdir();
        ff.update();
        assertEquals(1024, ff.folderNameListLength);
        ff.editText.setText("第1025");
        click(ff.cb);
        assertEquals(1025, listed().length);
        assertEquals("第1025", listed()[0]);
        assertTrue(Arrays.asList(listed()).contains("色彩文字"));
        ff.editText.setText("第1025");
        click(ff.cb);
        // the name exists, so a generated one is made
        assertEquals(1026, listed().length);
        // The generated name itself is not asserted, only that a directory by that name exists and
        // sits at the top.
        assertTrue(new File(textDir, listed()[0]).isDirectory());
        assertEquals("第1025", listed()[1]);
    }

    @Test
    public void existingNameGetsGeneratedOne() {
        // 色彩文字 already exists, so suffix 1 is appended, and the toast names both the old and the
        // new folder.
        ff.editText.setText("色彩文字");
        click(ff.cb);
        assertTrue(new File(textDir, "色彩文字1").isDirectory());
        assertEquals("色彩文字1", listed()[0]);
        assertEquals("色彩文字 已存在，变色文字APP已帮新建 色彩文字1", ShadowToast.getTextOfLatestToast());
        // An empty field still creates a folder, named just 1.
        ff.editText.setText("");
        click(ff.cb);
        assertTrue(new File(textDir, "1").isDirectory());
    }

    @Test
    public void longPressThenRenameDeleteCancel() {
        new File(textDir, "甲").mkdir();
        ff.update();
        ff.adapter.notifyDataSetChanged();
        assertEquals("甲", listed()[0]);
        // The long press marks row 0, and the bar cells then act on it: cell 0 renames it to the
        // field text, cell 1 deletes it, and cell 2 hides the bar and resets isLongClick to -1.
        row(0).performLongClick();
        idle();
        assertEquals(View.VISIBLE, ff.menubars.getVisibility());
        ff.editText.setText("乙");
        editorBar(0);
        assertTrue(new File(textDir, "乙").isDirectory());
        assertFalse(new File(textDir, "甲").exists());
        assertEquals("乙", listed()[0]);
        editorBar(1);
        assertFalse(new File(textDir, "乙").exists());
        assertArrayEquals(new String[]{"色彩文字"}, listed());
        editorBar(2);
        assertEquals(View.GONE, ff.menubars.getVisibility());
        assertEquals(-1, ff.adapter.isLongClick);
    }

    @Test
    public void tapFolderOpensItsTextsOnPage1() throws Exception {
        File dir = new File(textDir, "诗");
        dir.mkdir();
        // A text file named 5 goes into the new folder, and after the tap, page 1 must show its
        // content as entry 0.
        java.nio.file.Files.write(new File(dir, "5").toPath(), "床前明月光".getBytes("UTF-8"));
        ff.update();
        ff.adapter.notifyDataSetChanged();
        row(0).performClick();
        assertEquals(1, ma.customViewPager.getCurrentItem());
        assertEquals("诗", ma.activityFragment.folderName);
        assertEquals("床前明月光", new String(ma.activityFragment.activityView.chars[0]));
    }
}
