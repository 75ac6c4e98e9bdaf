/*
 * Maps a tap on the menu bar to an action on the list page's EditText. selected turns the tap's x,
 * shifted by the bar's scroll offset X, into a slot of width w / 4, runs that slot's Action and
 * redraws the bar. Slots 0 to 3 add the text as a new file, copy it, paste the clipboard into it
 * and clear it.
 */
package com.dormetor.textManage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;

import com.dormetor.classGroup.Action;
import com.dormetor.fileoperation.FileWrite;

public class MenuSelected {

    Action[] actions = new Action[5];

    public void selected(Menubar menubar, TextManageFragment activityFragment) {
        // Example: with w = 800 the slots are 200 wide, so x = 650 with X = 0 gives 650 / 200 = 3,
        // the clear action.
        menubar.s = (int) (menubar.x - menubar.X) / (menubar.w / 4);
        actions[menubar.s].click(activityFragment);
        menubar.invalidate();
    }

    MenuSelected() {
        actions[0] = new Action() {//添加
            @Override
            public void click(TextManageFragment activityFragment) {
                // The file name is the current time in milliseconds, so each add makes a new file.
                // The same text is also kept in the activity's text and charText fields, and it is
                // written even when empty.
                long time = System.currentTimeMillis();
                activityFragment.ma.text = "" + activityFragment.editText.getText();
                activityFragment.ma.charText = activityFragment.editText.getText().toString().toCharArray();
                FileWrite.write(activityFragment.path + time, new String(activityFragment.ma.charText));
            }
        };

        actions[1] = new Action() {//复制
            @Override
            public void click(TextManageFragment activityFragment) {
                ClipboardManager cm = (ClipboardManager) activityFragment.context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", activityFragment.editText.getText());
                // 将ClipData内容放到系统剪贴板里
                cm.setPrimaryClip(mClipData);
            }
        };

        actions[2] = new Action() {//粘贴
            @Override
            public void click(TextManageFragment activityFragment) {
                ClipboardManager clipboard = (ClipboardManager) activityFragment.context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard.getPrimaryClip() != null) {
                    //获取EditText的字符
                    Editable editable = activityFragment.editText.getText();
                    // The selection ends can come in either order, so min and max give a valid
                    // range; when both equal the cursor, the clip is inserted there.
                    int start = Selection.getSelectionStart(editable);
                    int end = Selection.getSelectionEnd(editable);
                    activityFragment.editText.getText().replace(Math.min(start, end), Math.max(start, end), clipboard.getPrimaryClip().getItemAt(0).coerceToText(activityFragment.context).toString());
                }
            }
        };

        actions[3] = new Action() {//清空
            @Override
            public void click(TextManageFragment activityFragment) {
                // Only the field is emptied; no file is touched.
                activityFragment.editText.setText("");
            }
        };
    }
}
