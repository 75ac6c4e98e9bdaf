/*
 * Turns a touch on the five-column editor bar into one of five Action handlers that work on the
 * fragment's activityView selection. selected maps the touch x to a column index, runs that action
 * and redraws the view. The edit, rewrite and copy actions first narrow the selection to the
 * single item activityView.select. Delete removes the file of every marked item and reloads the
 * list, and cancel clears all marks.
 */
package com.dormetor.textManage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dormetor.R;
import com.dormetor.classGroup.Action;
import com.dormetor.fileoperation.FileWrite;

import java.io.File;

public class ActivitySelected {

    ActivitySelected(){}

    public void selected(TextManageView view,TextManageFragment fragment){
        int x = (int) view.x;//获取触摸点
        // Integer column index; e.g. width 500 and x=320 give 320/100 = 3, the delete action.
        int k = x/(view.width/5);
        // Rounding width/5 down can give k=5 in the last pixels; they belong to the last column.
        if (k >= actions.length) k = actions.length - 1;
        actions[k].click(fragment);
        view.invalidate();
    }

    /**
     * Filled in the instance initializer; each index matches the column position and label order
     * of the bar.
     */
    Action[] actions = new Action[5];
    {
        actions[0] = new Action() {//编辑
            @Override
            public void click(TextManageFragment fragment) {
                int length = fragment.activityView.chars.length;
                int[]s = fragment.activityView.selects;

                // Every selects entry except the current select is set to -1, leaving at most one
                // item marked, and selectSum is set to 1 to match.
                for (int i=0;i<length;i++){
                    if(i!=fragment.activityView.select){
                        s[i]=-1;
                    }
                }

                fragment.activityView.selectSum = 1;

                // The EditorFragment is created once and reused on later edits.
                if(fragment.editorFragment==null){
                    fragment.editorFragment = new EditorFragment();
                }
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(
                        R.anim.h_fragment_enter,
                        R.anim.h_fragment_exit,
                        R.anim.h_fragment_pop_enter,
                        R.anim.h_fragment_pop_exit
                );
                // Putting the transaction on the back stack lets Back remove the editor and play
                // the pop animations.
                transaction.addToBackStack(null);

                // add, not replace, so the list fragment stays underneath the editor.
                transaction.add(R.id.frameLayout,fragment.editorFragment);

                transaction.commit();

                // Saves the index of the item being edited to the file selectedwriting under
                // ma.path.
                FileWrite.write(fragment.ma.path +"/"+"selectedwriting",""+fragment.activityView.select);
            }
        };

        actions[1] = new Action() {//重写
            @Override
            public void click(TextManageFragment fragment) {
                int length = fragment.activityView.chars.length;
                int[]s = fragment.activityView.selects;

                for (int i=0;i<length;i++){
                    if(i!=fragment.activityView.select){
                        s[i]=-1;
                    }
                }

                fragment.activityView.selectSum = 1;

                // Only if the kept item is still marked (>0): the editText content is written to
                // that item's file, replaces its chars, and the list is laid out again.
                if(fragment.activityView.selects[fragment.activityView.select]>0){
                    String text = fragment.editText.getText().toString();
                    FileWrite.write(fragment.path+ fragment.fileNameList[fragment.activityView.select],text);
                    fragment.activityView.chars[fragment.activityView.select] = text.toCharArray();

                    fragment.activityView.adjustWriting(fragment.activityView.chars);
                }
            }
        };

        actions[2] = new Action() {//复制
            @Override
            public void click(TextManageFragment fragment) {
                int length = fragment.activityView.chars.length;
                int[]s = fragment.activityView.selects;

                for (int i=0;i<length;i++){
                    if(i!=fragment.activityView.select){
                        s[i]=-1;
                    }
                }

                fragment.activityView.selectSum = 1;

                // Copies the kept item's text to the clipboard as plain text, only while that item
                // is still marked.
                if(fragment.activityView.selects[fragment.activityView.select]>0){
                    String text = new String(fragment.activityView.chars[fragment.activityView.select]);

                    ClipboardManager clipboard = (ClipboardManager) fragment.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label",text);
                    clipboard.setPrimaryClip(clip);
                }
            }
        };

        actions[3] = new Action() {//删除
            @Override
            public void click(TextManageFragment fragment) {
                int length = fragment.activityView.chars.length;
                int[]s = fragment.activityView.selects;

                for (int i=0;i<length;i++){
                    // Any entry above 0 counts as selected; its file is deleted and its mark
                    // cleared. Afterwards chars is reloaded from fileslist, so the list reflects
                    // the files on disk.
                    if(s[i]>0){
                        new File(fragment.path+"/"+fragment.fileNameList[i]).delete();
                        s[i]=-1;
                    }
                }
                fragment.activityView.chars = fragment.ma.fileslist.getCharsArray();
                fragment.activityView.adjustWriting(fragment.activityView.chars);

                System.gc();
            }
        };

        actions[4] = new Action() {//取消
            @Override
            public void click(TextManageFragment fragment) {
                int length = fragment.activityView.chars.length;
                int[]s = fragment.activityView.selects;

                // Leaves selection mode: isSelect becomes -1, all marks are cleared, and
                // textsRect.b is reset to the view height.
                fragment.activityView.isSelect = -1;
                for (int i=0;i<length;i++){
                    s[i]=-1;
                }

                fragment.activityView.textsRect.b = fragment.activityView.height;
            }
        };
    }
}
