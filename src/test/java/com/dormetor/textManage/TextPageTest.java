/*
 * Tests of the text list on page 1 and its editors. Before the fragment reloads, files 100 and 200
 * are written into text/色彩文字, and entry 0 is the two-line text of 200. The helpers tap toolbar and
 * select-menu cells by fractions of the width, then read files or the clipboard directly to see
 * what each action did. The selection is read from the list's isSelect, select and selects fields,
 * where a marked entry holds its place in the marking order.
 */
package com.dormetor.textManage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Selection;
import android.widget.EditText;

import com.dormetor.AppTest;
import com.dormetor.settings.HomePageFragment;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class TextPageTest extends AppTest {
    TextManageFragment tf;
    TextManageView list;
    File dir;

    @Before
    public void setUp() throws Exception {
        start();
        dir = ext("text/色彩文字");
        write("100", "较早");
        write("200", "第一段\n第二行");
        tf = ma.activityFragment;
        tf.update();
        list = tf.activityView;
        idle();
    }

    void write(String name, String text) throws Exception {
        Files.write(new File(dir, name).toPath(), text.getBytes("UTF-8"));
    }

    String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
    }

    /** Taps the toolbar cell k (0 添加, 1 复制, 2 粘贴, 3 清空). */
    void toolbar(int k) {
        // Four equal cells, tapped 20 px into cell k and 60 px down.
        tap(tf.toolbar, tf.toolbar.getWidth() / 4 * k + 20, 60);
    }

    /** Taps the select-mode menu cell k (编辑, 重写, 复制, 删除, 取消) through the page, as a user does. */
    void selectMenu(int k) {
        // Five equal cells measured on the list's width, tapped 40 px above the list's bottom
        // edge.
        tap(tf.getView(), list.getWidth() / 5 * k + 20, list.getBottom() - 40);
    }

    ClipboardManager clipboard() {
        return (ClipboardManager) ma.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    String page2Text() {
        return new String(ma.developmentFragment.bitmapTextView.texts);
    }

    @Test
    public void toolbarAddCopyPasteClear() throws Exception {
        tf.editText.setText("新的一段");
        toolbar(0);
        // The new entry goes to the top, in a third file whose numeric name is above 200.
        assertEquals("新的一段", new String(list.chars[0]));
        assertEquals(3, dir.list().length);
        assertEquals("新的一段", read(tf.fileNameList[0]));
        assertTrue(Long.parseLong(tf.fileNameList[0]) > 200);
        toolbar(1);
        assertEquals("新的一段", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        // Clearing the field leaves the clipboard unchanged, so paste brings the text back.
        toolbar(3);
        assertEquals("", tf.editText.getText().toString());
        toolbar(2);
        assertEquals("新的一段", tf.editText.getText().toString());
        // a link in the clipboard is pasted as its text over a selection made backwards
        pasteLinkOverBackwardSelection(tf.editText);
        toolbar(2);
        // The selection spans 1 to the end, so only 新 is kept and the rest is replaced by the
        // link.
        assertEquals("新https://example.org/a", tf.editText.getText().toString());
    }

    /** Puts a link clip on the clipboard and selects the field from its end back to 1. */
    void pasteLinkOverBackwardSelection(EditText field) {
        // newRawUri makes an item that holds only a URI and no text, so pasting must turn the URI
        // into text.
        clipboard().setPrimaryClip(ClipData.newRawUri("l", Uri.parse("https://example.org/a")));
        // The anchor is at the end and the cursor at 1, so start is greater than end and the paste
        // must order them.
        Selection.setSelection(field.getText(), field.length(), 1);
    }

    @Test
    public void roundButtonShowsEditorTextOnPage2() {
        tf.editText.setText("圆钮");
        click(tf.cb);
        assertEquals(2, ma.customViewPager.getCurrentItem());
        assertEquals("圆钮", page2Text());
    }

    @Test
    public void longPressEditorOpensFullEditor() {
        tf.editText.setText("全屏编辑");
        tf.editText.performLongClick();
        idle();
        EditTextFragment ef = (EditTextFragment) top();
        assertEquals("全屏编辑", ef.editText.getText().toString());
        ef.editText.setText("改过");
        // wordButton1 writes the field into the file at fileNameList[0], wordButton3 empties the
        // field, and wordButton2 pastes.
        click(ef.wordButton1);
        assertEquals("改过", read0());
        click(ef.wordButton3);
        assertEquals("", ef.editText.getText().toString());
        clipboard().setPrimaryClip(ClipData.newPlainText("l", "贴上"));
        click(ef.wordButton2);
        assertEquals("贴上", ef.editText.getText().toString());
        pasteLinkOverBackwardSelection(ef.editText);
        click(ef.wordButton2);
        assertEquals("贴https://example.org/a", ef.editText.getText().toString());
        // what is typed here survives leaving the app and coming back
        ef.editText.setText("贴上");
        controller.pause().stop().restart().resume();
        idle();
        assertEquals("贴上", ef.editText.getText().toString());
        // After iconView is clicked, the top is empty and the page-1 field holds the text typed
        // here.
        click(ef.iconView);
        assertEquals(null, top());
        assertEquals("贴上", tf.editText.getText().toString());
    }

    String read0() {
        try {
            return read(tf.fileNameList[0]);
        } catch (Exception e) {
            // Wraps the checked exception so read0 can sit inside assertEquals without a throws
            // clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void tapEntryShowsItOnPage2() {
        // y = 60 falls inside entry 0.
        tap(list, 100, 60);
        assertEquals(2, ma.customViewPager.getCurrentItem());
        assertEquals("第一段\n第二行", page2Text());
    }

    @Test
    public void longPressOnSecondLineOfFirstEntryMarksIt() throws Exception {
        // entry 0 spans two lines: press on its second line
        assertEquals("第一段\n第二行", new String(list.chars[0]));
        // its second line is drawn from past the newline
        int row = list.linePos[0] + 1;
        assertEquals("第二行", new String(list.chars[0], list.rowPos[row], list.rows[row]));
        // The press point is 8 px above textLengths[1], and the asserts below require it to hit
        // entry 0.
        press(list, 100, list.textLengths[1] - 8, 1100);
        assertEquals(1, list.isSelect);
        assertEquals(0, list.select);
        assertEquals(1, list.selects[0]);
        assertFalse(list.selects[1] > 0);
        // mark two more, then unmark the first: the others keep their order, the latest is current
        write("50", "第三");
        // 50 is the smallest name, so it becomes entry 2, while 200 and 100 keep indexes 0 and 1.
        tf.update();
        tap(list, 100, list.textLengths[1] + 10);
        tap(list, 100, list.textLengths[2] + 10);
        assertEquals(3, list.selects[2]);
        // y = 20 hits entry 0 and unmarks it, so marks 2 and 3 shift down to 1 and 2.
        tap(list, 100, 20);
        assertEquals(1, list.selects[1]);
        assertEquals(2, list.selects[2]);
        assertEquals(2, list.select);
    }

    @Test
    public void selectModeEditRewriteCopyDeleteCancel() throws Exception {
        press(list, 100, 20, 1100);
        assertEquals(1, list.selects[0]);
        selectMenu(0);
        EditorFragment editor = (EditorFragment) top();
        assertEquals("第一段\n第二行", editor.editText.getText().toString());
        pasteLinkOverBackwardSelection(editor.editText);
        // iwv1 pastes the link as text over the backward selection.
        click(editor.iwv1);
        assertEquals("第https://example.org/a", editor.editText.getText().toString());
        editor.editText.setText("编辑后");
        // Closing writes the edit back to file 200 and leaves no fragment on top.
        click(editor.iv);
        assertEquals("编辑后", read("200"));
        assertEquals(null, top());

        tf.editText.setText("重写的");
        // This cell overwrites the marked file with the page-1 field text.
        selectMenu(1);
        assertEquals("重写的", read("200"));
        selectMenu(2);
        assertEquals("重写的", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        // mark the second entry too, then delete both
        tap(list, 100, list.textLengths[1] + 10);
        assertTrue(list.selects[1] > 0);
        // Both files are deleted and the list ends up empty.
        selectMenu(3);
        assertEquals(0, dir.list().length);
        assertEquals(0, list.chars.length);
        selectMenu(4);
        assertEquals(-1, list.isSelect);
    }

    @Test
    public void homeIconGoesToPage0AndMoreIconOpensSettings() {
        // The home icon is hit 24 px from the left.
        tap(tf.toolbar, 24, 12);
        assertEquals(0, ma.customViewPager.getCurrentItem());
        page(1);
        tap(tf.toolbar, tf.toolbar.getWidth() - 24, 12);
        assertTrue(top() instanceof HomePageFragment);
    }
}
