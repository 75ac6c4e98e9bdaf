/*
 * Maps a tap on the editor bar to one of five actions on the entry selected in
 * TextManageFragment's list view. selected turns the tap's x position, corrected by the bar's
 * scroll offset X, into a slot index of width w / 5, runs that slot's Action and redraws the bar.
 * The constructor fills the table in slot order: open the editor, save, copy, delete and close the
 * bar. Each action reads activityView.select: edit and save require it above 0, copy and delete
 * above -1.
 */
package com.dormetor.textManage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.dormetor.R;
import com.dormetor.classGroup.Action;
import com.dormetor.fileoperation.FileDelete;
import com.dormetor.fileoperation.FileWrite;

public class EditorSelected {

    /**
     * Indexed by slot position from left to right, so the order of the assignments in the
     * constructor fixes which action each slot runs.
     */
    Action[] actions = new Action[5];

    public void selected(AEditorBar AEditorBar, TextManageFragment activityFragment) {
        // Example: with w = 1000 each slot is 200 wide, so a tap at x = 450 with X = 0 gives 450 /
        // 200 = 2, the copy slot.
        AEditorBar.s = (int) (AEditorBar.x - AEditorBar.X) / (AEditorBar.w / 5);
        // Rounding w / 5 down can give slot 5 at the right edge; it belongs to the last slot.
        if (AEditorBar.s >= actions.length) AEditorBar.s = actions.length - 1;
        actions[AEditorBar.s].click(activityFragment);
        AEditorBar.invalidate();
    }

    EditorSelected() {
        actions[0] = new Action() {//编辑
            @Override
            public void click(TextManageFragment activityFragment) {
                if (activityFragment.activityView.select > 0) {
                    // The editor fragment is created once and then reused. It is added over
                    // frameLayout on the back stack, so the back key or its return button removes
                    // it.
                    if (activityFragment.editorFragment == null) {
                        activityFragment.editorFragment = new EditorFragment();
                    }
                    FragmentTransaction transaction = activityFragment.getParentFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit
                            , R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
                    transaction.addToBackStack(null);

                    transaction.add(R.id.frameLayout, activityFragment.editorFragment);
                    transaction.commit();
                    // The chosen index is also written as decimal text to the selectedwriting file
                    // under the activity's path.
                    FileWrite.write(activityFragment.ma.path + "/selectedwriting", "" + activityFragment.activityView.select);
                }
            }
        };

        actions[1] = new Action() {//保存
            @Override
            public void click(TextManageFragment activityFragment) {
                int select = activityFragment.activityView.select;
                if (select > 0) {
                    // Saves the text of the list page's own EditText, not the editor fragment's,
                    // into both textList and the file at the same index, then redraws.
                    String str = activityFragment.editText.getText().toString();
                    activityFragment.textList[select] = str;
                    activityFragment.activityView.invalidate();
                    FileWrite.write(activityFragment.path + activityFragment.fileNameList[select], str);
                }
            }
        };

        actions[2] = new Action() {
            @Override
            public void click(TextManageFragment activityFragment) {
                int select = activityFragment.activityView.select;
                if (select > -1) {
                    // Copies the text held in textList for that index, as plain text with the
                    // label "Label".
                    String str = activityFragment.textList[select];
                    ClipboardManager cm = (ClipboardManager) activityFragment.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", str);
                    // 将ClipData内容放到系统剪贴板里
                    cm.setPrimaryClip(mClipData);
                }
            }
        };

        actions[3] = new Action() {
            @Override
            public void click(TextManageFragment activityFragment) {
                int select = activityFragment.activityView.select;
                if (select > -1) {
                    FileDelete.delete(activityFragment.path + activityFragment.fileNameList[select]);
                    // The lists are reloaded so the deleted entry no longer shows.
                    activityFragment.activityView.chars = activityFragment.ma.fileslist.getCharsArray();
                    // After the lists are reloaded, select is reset to -1 so no later action uses
                    // the index of the removed entry.
                    activityFragment.activityView.adjustWriting(activityFragment.activityView.chars);
                    activityFragment.activityView.select = -1;
                    activityFragment.activityView.invalidate();
                }
            }
        };

        actions[4] = new Action() {
            @Override
            public void click(TextManageFragment activityFragment) {
                // Closing hides the bar and resets both select and isLongClick to -1, so the next
                // redraw shows the list with nothing selected.
                activityFragment.editorBar.setVisibility(View.GONE);
                activityFragment.activityView.select = -1;
                activityFragment.activityView.isLongClick = -1;
                activityFragment.activityView.invalidate();
            }
        };
    }
}
