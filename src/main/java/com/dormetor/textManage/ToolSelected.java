/*
 * Routes a tap on the toolbar to an action: the left area switches the pager to its first page,
 * the right area opens the home page fragment, and the bottom area runs one of the Action objects
 * in tools. Which action runs depends on the quarter of the toolbar width that was touched. The
 * actions work on the text fragment passed in: adding its edited text as a new paragraph at the
 * top of the list and saving it to a new file, copying or pasting through the system clipboard, or
 * clearing the edit box.
 */
package com.dormetor.textManage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;

import androidx.fragment.app.FragmentTransaction;

import com.dormetor.R;
import com.dormetor.classGroup.Action;
import com.dormetor.fileoperation.FileWrite;
import com.dormetor.settings.HomePageFragment;

/**
 * 这里实现M，然后塞进一个数组
 * 然后数组各个位置的click，都对应一个工具
 *
 */

/**
 * 选择工具
 */
public class ToolSelected {
    Action[] tools;
    public void selected(AToolbar view,TextManageFragment t) {
        // Quarter of the toolbar width under the tap: w = 400 and x - X = 250 give 250 / 100 = 2.
        view.s = (int) (view.x-view.X) / (view.w/4);
        if (view.leftRect.contains(view.x, view.y)) {
            t.ma.customViewPager.setCurrentItem(0);
        }
        if (view.rightRect.contains(view.x, view.y)) {
            // Adds the home page over the frame layout with custom animations and a back stack
            // entry, so back removes it again.
            FragmentTransaction fragmentTransaction=t.getParentFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit,
                    R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
            fragmentTransaction.addToBackStack(null);
            // One HomePageFragment instance is created lazily and reused for every later tap.
            if(homePageFragment == null) {
                homePageFragment = new HomePageFragment();
            }
            fragmentTransaction.add(R.id.frameLayout,
                    homePageFragment);
            fragmentTransaction.commit();
        }
        if (view.belowRect.contains(view.x, view.y)) {
            // Slots 0 to 3 hold the add, copy, paste and delete actions.
            tools[view.s].click(t);
        }
        // Redraws the toolbar after any tap.
        view.invalidate();
    }
    HomePageFragment homePageFragment;
    ToolSelected(){
        tools = new Action[5];
        //以下是【编辑】
        tools[0] = new Action() {
            @Override
            public void click(TextManageFragment t) {
                char[][] chars = t.activityView.chars;//保存原char数组，以免被更新
                int tL = t.textList.length;
                StringBuilder s = new StringBuilder();
                t.ma.text = t.editText.getText().toString();
                s.append(t.ma.text);
                for (int m = 0; m < tL; m++) {
                    s.append(t.textList[m]);
                    s.append("\f");
                }
                char[][] ct = new char[tL+1][];
                for (int o=tL-1;o>=0;o--){
                    ct[o+1]=chars[o];
                }
                ct[0] = t.ma.text.toCharArray();
                t.activityView.chars = ct;
                t.activityView.adjustWriting(ct);
                t.activityView.offsetY=0;
                t.activityView.invalidate();
                t.ma.fileWrite.write(t.path,s.toString());
            }
        };
        //以下是【添加】：
        tools[0] = new Action() {
            @Override
            public void click(TextManageFragment t) {
                // Prepends the edited text as a new first paragraph, shifting the old paragraphs
                // and file names up by one. Its name is the current time in milliseconds, and the
                // text is saved to path plus that name.
                char[][] chars = t.activityView.chars;//保存原char数组，以免被更新
                String[] nameList = t.fileNameList;
                int len = t.textListLength;
                long c = System.currentTimeMillis();
                t.ma.text = t.editText.getText().toString();
                t.ma.charText = t.editText.getText().toString().toCharArray();
                char[][] charAll = new char[len + 1][];
                String[] nameAll = new String[len + 1];
                for (int i = len - 1; i >= 0; i--) {
                    charAll[i + 1] = chars[i];
                    nameAll[i + 1] = nameList[i];
                }
                nameAll[0] = String.valueOf(c);
                charAll[0] = t.ma.text.toCharArray();
                t.textListLength++;
                t.activityView.chars = charAll;
                // The view is laid out again for the new list and scrolled back to the top so the
                // new paragraph shows.
                t.activityView.adjustWriting(charAll);
                t.activityView.offsetY = 0;
                t.activityView.invalidate();
                t.fileNameList = nameAll;
                t.ma.fileWrite.write(t.path + c, t.ma.text);
            }
        };
        //以下是【复制】
        tools[1] = new Action() {
            @Override
            public void click(TextManageFragment t) {

                ClipboardManager clipboard =
                        (ClipboardManager) t.context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the edit box's current text on the clipboard as plain text.
                ClipData clip = ClipData.newPlainText("Label", t.editText.getText());
                clipboard.setPrimaryClip(clip);
            }
        };
        //以下是【粘贴】
        tools[2] = new Action() {
            @Override
            public void click(TextManageFragment t) {
                ClipboardManager clipboard =
                        (ClipboardManager) t.context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard.getPrimaryClip() != null) {
                    Editable editable = t.editText.getText();
                    // The clipboard's first item, as text, replaces the current selection, dragged
                    // either way, or is inserted at the cursor when the selection is empty.
                    int start = Selection.getSelectionStart(editable), end = Selection.getSelectionEnd(editable);
                    editable.replace(Math.min(start, end),
                            Math.max(start, end),clipboard.getPrimaryClip().getItemAt(0).coerceToText(t.context).toString());
                }
            }
        };
        //以下是【删除】
        tools[3] = new Action() {
            @Override
            public void click(TextManageFragment t) {
                // Clears the edit box only; paragraphs already in the list and saved files are
                // untouched.
                t.editText.setText("");
            }
        };
    }
}
