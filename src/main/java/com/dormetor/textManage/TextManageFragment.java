/*
 * Runs one screen with three parts: an editor for the current text, a scrollable list of saved
 * texts drawn by a custom view, and a toolbar that scrolls sideways. Touch listeners set in
 * onCreateView write straight into public fields of the toolbar and list views and then call
 * invalidate, so those views draw from whatever state the listeners leave. Toolbar taps run
 * entries of the buttons array: save the editor text as a new list entry and file, copy, paste or
 * clear. init, called at the end of onCreateView, links the fragment to MainActivity and calls
 * update, which rebuilds the folder path and reloads the editor and list; onResume runs update
 * again. Tapping a list entry outside selection mode, or the circle button, hands text to the
 * activity and switches its pager to page 2.
 */
package com.dormetor.textManage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dormetor.MainActivity;
import com.dormetor.R;
import com.dormetor.fileoperation.FileWrite;
import com.dormetor.settings.HomePageFragment;

import java.io.File;

/**
 * Most fields are public because MainActivity and the helper classes read and write them directly;
 * ma, context and the views are null until onCreateView and init have run.
 */
public class TextManageFragment extends Fragment {
    public EditText editText;
    public TextManageView activityView;
    public String folderName;
    String fileName;
    public String path;
    public File file;
    View view;
    EditorFragment editorFragment;
    public EditTextFragment editTextFragment;
    CircleButton cb;
    HomePageFragment homePageFragment;
    /**
     * Entry names that run parallel to activityView.chars; button 1 keeps both arrays in step and
     * shifts them together.
     */
    public String[] fileNameList;
    public String[] textList;
    public int textListLength;

    public MainActivity ma;
    AToolbar toolbar;
    AEditorBar editorBar;
    Menubar menubar;
    Context context;
    public NewDocumentFragment newDocumentFragment;
    ToolSelected toolSelected;
    MenuSelected menuSelected;
    EditorSelected editorSelected;
    ActivitySelected activitySelected;
    VelocityTracker velocityTracker;
    /**
     * Indices are toolbar slot numbers, which start at 1, so index 0 is never assigned here; slots
     * 1 to 4 get buttons in the initializer below.
     */
    Button[] buttons = new Button[11];
    /**
     * Returns the pager to its first page.
     */
    Button leftButton = new Button() {
        @Override
        void click() {
            ma.customViewPager.setCurrentItem(0);
        }
    };
    /**
     * Pushes HomePageFragment over R.id.frameLayout on the back stack, so Back removes it. The
     * instance is created on first use and reused after that.
     */
    Button rightButton = new Button() {
        @Override
        void click() {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
            transaction.addToBackStack(null);
            if (homePageFragment == null) {
                homePageFragment = new HomePageFragment();
            }
            transaction.add(R.id.frameLayout, homePageFragment);
            transaction.commit();
        }
    };

    {
        buttons[1] = new Button() {
            @Override
            void click() {

            }
        };
        // Saves the editor text as a new entry at the top of the list, named by the current time
        // in milliseconds, and writes it to disk under that name.
        buttons[1] = new Button() {
            @Override
            void click() {
                // Local copies are taken before textListLength is incremented, so the loop works
                // on the old count. It reads chars and fileNameList up to that count, so both must
                // hold at least textListLength entries.
                char [][] chars = activityView.chars;
                String [] fileNameList1 = fileNameList;
                int textListLength1 = textListLength;
                long nowTime = System.currentTimeMillis();
                ma.text = editText.getText().toString();
                ma.charText = editText.getText().toString().toCharArray();
                // Insert the new text at the front of the list
                char[][] enew = new char[textListLength1+1][];
                String[] lnew = new String[textListLength1+1];
                // Old entries move up by one index. With three entries, index 2 goes to 3, 1 to 2
                // and 0 to 1, which frees index 0 for the new text.
                for (int i = textListLength1-1; i >=0; i--) {
                    enew[i+1] = chars[i];
                    lnew[i+1] = fileNameList1[i];
                }
                lnew[0] = String.valueOf(nowTime);
                enew[0] = ma.text.toCharArray();
                // The count goes up only after the new arrays are filled, so it matches their new
                // length.
                textListLength++;
                activityView.chars = enew;
                activityView.adjustWriting(enew);
                // Scrolls the list back to the top, where the new entry now is.
                activityView.offsetY = 0;
                activityView.invalidate();
                fileNameList = lnew;
                // path ends with "/" after update, so the file is created inside the current
                // folder and named by the same timestamp as lnew[0].
                FileWrite.write(path + nowTime, ma.text);
            }
        };
        // Copies the whole editor text, not just the selection, to the clipboard as a plain-text
        // clip.
        buttons[2] = new Button() {
            @Override
            void click() {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label",editText.getText());
                clipboardManager.setPrimaryClip(clipData);
            }
        };
        buttons[3] = new Button() {
            @Override
            void click() {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only paste when the clipboard has a clip. The pasted text replaces the current
                // selection, dragged either way, or is inserted at the cursor when start equals end;
                // a clip that is not text is pasted as its text form.
                if (clipboardManager.getPrimaryClip() != null) {
                    Editable editable = editText.getText();
                    int start = Selection.getSelectionStart(editable);
                    int end = Selection.getSelectionEnd(editable);
                    editable.replace(Math.min(start, end), Math.max(start, end), clipboardManager.getPrimaryClip().getItemAt(0).coerceToText(context).toString());
                }
            }
        };
        // Clears the editor. ma.text and the list are left unchanged.
        buttons[4] = new Button() {
            @Override
            void click() {
                editText.setText("");
            }
        };

    }

    /**
     * Rebuilds the folder path from folderName and refreshes what is shown. It needs toolbar,
     * editText and activityView to be set, which happens in onCreateView before init calls it.
     */
    public void update() {
        // The trailing "/" matters: button 1 adds the file name straight onto path.
        fileName = folderName + "/";
        path = ma.textPath + fileName;
        file = new File(path);
        toolbar.setTitleWord(folderName);
        editText.setText(ma.text);
        // The list is reloaded from the activity's file list, which replaces any in-memory
        // entries.
        activityView.chars = ma.fileslist.getCharsArray();
        activityView.adjustWriting(activityView.chars);
        activityView.invalidate();
        // Saves the folder name so that init can restore it with sp.getString("foldername", ...)
        // the next time.
        ma.editor.putString("foldername",folderName).commit();
    }

    /**
     * Refreshes each time the fragment comes to the front, so changes made on other pages show up
     * here.
     */
    @Override
    public void onResume() {
        update();
        super.onResume();
    }

    /**
     * The layout is inflated only once and the same view is reused when the fragment's view is
     * recreated. The lookups and listeners below run again on each call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_activity, container, false);
        }
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.titleWord = folderName;
        // Drags the toolbar sideways and turns short touches into clicks. Returning true consumes
        // every event, so MOVE and UP keep arriving after DOWN.
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        toolbar.isDown = 1;
                        toolbar.x = x;
                        toolbar.y = y;
                        toolbar.downX = x;
                        toolbar.downY = y;
                        // Stopping the scroller lets a new touch catch a toolbar that is still
                        // flinging.
                        toolbar.scroller.abortAnimation();
                        toolbar.invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // moveX keeps only the last step, so at lift time it acts as the current
                        // speed.
                        toolbar.moveX = x - toolbar.x;
                        toolbar.X += toolbar.moveX;
                        toolbar.x = x;
                        toolbar.y = y;
                        toolbar.isDown = -1;
                        toolbar.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        // The fling starts at X with a speed of moveX × 100. It stops between 0
                        // and -(w / 4) × words.length, which is one quarter-width slot per word.
                        // For example, w = 400 with 6 words gives a minimum of -600.
                        toolbar.scroller.fling((int) toolbar.X, 0, (int) (toolbar.moveX * 100.0f), 0, toolbar.words.length * (-toolbar.w / 4), 0, 0, 0);
                        toolbar.moveX = 0;
                        float dx = x - toolbar.downX;
                        if (dx < 0) {
                            dx = -dx;
                        }
                        float dy = y - toolbar.downY;
                        if (dy < 0) {
                            dy = -dy;
                        }
                        // Treat a short movement as a tap
                        if (dx <= 10.0f & dy <= 10.0f) {
                            // At lift time toolbar.x and toolbar.y still hold the last DOWN or
                            // MOVE position, which is within 10 px of the lift point.
                            if (toolbar.leftRect.contains(toolbar.x, toolbar.y)) {
                                leftButton.click();
                            }
                            if (toolbar.rightRect.contains(toolbar.x, toolbar.y)) {
                                rightButton.click();
                            }
                            // Each toolbar slot is a quarter of the width wide, and slots are
                            // numbered from 1. For example, with w = 400, X = -100 and a tap at x
                            // = 150, s is 250 / 100 + 1 = 3. Only indices 1 to 4 have buttons, so a
                            // tap past the last cell counts for the last one.
                            toolbar.s = (int) (toolbar.x - toolbar.X) / (toolbar.w / 4) + 1;
                            if (toolbar.s > toolbar.words.length) toolbar.s = toolbar.words.length;
                            if (toolbar.belowRect.contains(toolbar.x, toolbar.y)) {
                                buttons[toolbar.s].click();
                            }
                        }
                        toolbar.isDown = -1;
                        toolbar.invalidate();
                        break;

                }
                return true;
            }
        });
        editText = view.findViewById(R.id.editText);
        cb = view.findViewById(R.id.view2);
        activityView = view.findViewById(R.id.activityView);
        // Scrolls the list, drags its scrollbar, and on a tap opens, selects or deselects an
        // entry. The VelocityTracker belongs to activityView and is created on first touch. It is
        // fed every event so the fling at lift time has a speed.
        activityView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                if (activityView.velocityTracker == null) {
                    activityView.velocityTracker = VelocityTracker.obtain();
                }
                activityView.velocityTracker.addMovement(motionEvent);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        activityView.isDown = 1;
                        activityView.x = x;
                        activityView.y = y;
                        activityView.downX = x;
                        activityView.downY = y;
                        activityView.scroller.abortAnimation();
                        activityView.isShowScrollbar = true;
                        // Touches left of the scrollbar strip, which is two radii wide, start a
                        // timer. downRunnable runs after 1000 ms unless a move of more than 5 px
                        // or the lift cancels it.
                        if (x < activityView.width - activityView.scrollbarRadius * 2) {
                            activityView.isInScrollbar = false;
                            activityView.handler.postDelayed(activityView.downRunnable, 1000);
                        }
                        // The thumb's top sits at -offsetY × rate and it is two radii tall. A
                        // touch inside it drags the scrollbar instead of the content.
                        if (x > activityView.width - activityView.scrollbarRadius * 2 & y > -activityView.offsetY * activityView.rate & y < (-activityView.offsetY * activityView.rate + activityView.scrollbarRadius * 2)) {
                            activityView.isInScrollbar = true;
                            if (y < (-activityView.offsetY * activityView.rate) || y > (-activityView.offsetY * activityView.rate + activityView.scrollbarRadius * 2)) {
                                activityView.offsetY = -(y - activityView.scrollbarRadius * 2) / activityView.rate;
                            }
                        }
                        // The offset at touch-down is saved, so a scrollbar drag can be measured
                        // from it and not from step to step.
                        activityView.lastOffsetY = activityView.offsetY;
                        activityView.invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        activityView.moveY = y - activityView.y;
                        // Content follows the finger. offsetY is 0 at the top and becomes negative
                        // as the list scrolls down.
                        activityView.offsetY += activityView.moveY;
                        activityView.x = x;
                        activityView.y = y;
                        // Vertical movement over 5 px either way cancels the pending runnable and
                        // ends the press.
                        if (y - activityView.downY < 0 ? (activityView.downY - y > 5) : (y - activityView.downY > 5)) {
                            activityView.handler.removeCallbacksAndMessages(null);
                            activityView.isDown = -1;
                        }
                        if (activityView.isInScrollbar) {
                            // A thumb drag sets the offset directly and moves the content the
                            // other way, scaled by 1 / rate. With rate = 0.5, dragging the thumb
                            // down 50 px gives offsetY = lastOffsetY - 100.
                            activityView.offsetY = activityView.lastOffsetY - (y - activityView.downY) / activityView.rate;
                        }
                        activityView.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        activityView.handler.removeCallbacksAndMessages(null);
                        // The speed is in pixels per second. The fling runs offsetY from 0 down to
                        // textsRect.b - offsetYLimit.
                        activityView.velocityTracker.computeCurrentVelocity(1000);
                        activityView.scroller.fling(0, (int) activityView.offsetY, 0, (int) activityView.velocityTracker.getYVelocity(), 0, 0, (int) (activityView.textsRect.b - activityView.offsetYLimit), 0);
                        activityView.moveY = 0;
                        float dx = x - activityView.downX;
                        if (dx < 0) {
                            dx = - dx;
                        }
                        float dy = y - activityView.downY;
                        if (dy < 0) {
                            dy = - dy;
                        }
                        if (dx <= 10 & dy <= 10) {
                            if (activityView.textsRect.contains(x, y)) {
                                // Estimates the tapped row from the content y and a row pitch of
                                // lineHeight plus 30 dp. For example, lineHeight 40 and density 2
                                // give a pitch of 100, so y = 250 with offsetY = -120 gives 370 /
                                // 100 = 3. This uses activityView.y, the last DOWN or MOVE
                                // position.
                                activityView.select = (int) ((activityView.y - activityView.offsetY) / (activityView.lineHeight + activityView.density * 30));
                                // At the top, or when pulled past it, the offset is ignored and
                                // the screen y is used as it is.
                                if (activityView.offsetY > -1) {
                                    activityView.select = (int) (activityView.y / (activityView.lineHeight + activityView.density * 30));
                                }
                                if (activityView.select >= activityView.chars.length) {
                                    activityView.select = activityView.chars.length - 1;
                                }
                                if (activityView.select < 0) {
                                    activityView.select = 0;
                                }
                                // textLengths holds where each entry starts in content y. The
                                // estimate can overshoot when entries span several lines, so these
                                // loops step back until the entry starts at or above the tap.
                                // textLengths[chars.length] is the end of the last entry.
                                if (activityView.offsetY > -1) {
                                    while (activityView.textLengths[activityView.select] > activityView.y & activityView.select >= 1) {
                                        --activityView.select;
                                    }
                                } else {
                                    while ((activityView.textLengths[activityView.select] > (-activityView.offsetY + activityView.y)) & (activityView.select >= 1)) {
                                        --activityView.select;
                                    }
                                }
                                // In selection mode each entry's selects value is its selection
                                // order, from 1 to selectSum, or not above 0 when unselected.
                                if ((activityView.isSelect == 1) & (activityView.isLongClick != 1)) {
                                    if (activityView.selects[activityView.select] > 0) {
                                        // Deselect and renumber the remaining selections, then pick the latest one
                                        int length = activityView.chars.length;
                                        // lnew is the same array as selects, not a copy, so the
                                        // decrements below change selects itself.
                                        int[] lnew = activityView.selects;
                                        int removed = activityView.selects[activityView.select];
                                        activityView.selects[activityView.select] = -1;
                                        --activityView.selectSum;
                                        for (int i = 0; i < length; i++) {
                                            // Any order above the removed one moves down by one,
                                            // which keeps the orders running from 1 to selectSum.
                                            if (lnew[i] > removed) {
                                                lnew[i] -= 1;
                                            }
                                        }
                                        // Picks the entry with the highest remaining order, the
                                        // most recent one. Orders [1, 3, 2] with index 0 removed
                                        // become [-1, 2, 1], so index 1 is picked. If nothing is
                                        // selected, index 0 is kept.
                                        int max = lnew[0];
                                        int index = 0;
                                        for (int i = 0; i < (length - 1); i++) {
                                            if (max < lnew[i + 1]) {
                                                max = lnew[i + 1];
                                                index = i + 1;
                                            }
                                        }
                                        activityView.select = index;
                                    } else {
                                        // A newly selected entry gets the next order number.
                                        activityView.selectSum += 1;
                                        activityView.selects[activityView.select] = activityView.selectSum;
                                    }

                                }
                                // Long press: this entry's order becomes 1 and the count is reset
                                // to 1, but only when the tap lies above the end of the last
                                // entry.
                                if ((activityView.isLongClick == 1) & (-activityView.offsetY + y < activityView.textLengths[activityView.chars.length])) {
                                    activityView.selects[activityView.select] = 1;
                                    activityView.selectSum = 1;
                                }
                                // Outside selection mode, tapping an entry opens it on pager page
                                // 2. charText is given the entry's own array, not a copy. The
                                // keyboard is hidden so it does not cover that page.
                                if ((activityView.isSelect != 1) & (-activityView.offsetY + y < activityView.textLengths[activityView.chars.length])) {
                                    ma.charText = activityView.chars[activityView.select];
                                    ma.developmentFragment.bitmapTextView.textRectHeight = (ma.developmentFragment.bitmapTextView.screenHeight / 2);
                                    ma.developmentFragment.update();
                                    ma.customViewPager.setCurrentItem(2);
                                    InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                }
                            }
                            // A tap in the area below the list, other than a long press, is
                            // handled by ActivitySelected.
                            if (activityView.isLongClick != 1 & activityView.belowRect.contains(x, y)) {
                                activitySelected.selected(activityView,TextManageFragment.this);
                            }
                        }
                        // Every lift schedules upRunnable after 1000 ms and resets the press,
                        // scrollbar and long-press flags for the next touch.
                        activityView.handler.postDelayed(activityView.upRunnable, 1000);
                        activityView.isInScrollbar = false;
                        activityView.isLongClick = -1;
                        activityView.isDown = -1;
                        activityView.invalidate();

                        break;
                }
                return true;
            }
        });
        // A long press on the editor stores its text in ma.text and opens EditTextFragment over
        // R.id.frameLayout on the back stack. The fragment is created once and reused. Returning
        // true stops the EditText's own long-press handling.
        editText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ma.text = editText.getText() + "";
                if (editTextFragment == null) {
                    editTextFragment = new EditTextFragment();
                }
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.h_fragment_enter,R.anim.h_fragment_exit,R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                transaction.addToBackStack(null);
                transaction.add(R.id.frameLayout,editTextFragment);
                transaction.commit();
                return true;
            }
        });

        // The circle button sends the whole editor text to page 2 as both ma.text and ma.charText,
        // then hides the keyboard.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ma.text = editText.getText().toString();
                ma.charText = editText.getText().toString().toCharArray();
                ma.developmentFragment.bitmapTextView.textRectHeight = (ma.developmentFragment.bitmapTextView.screenHeight / 2);
                ma.developmentFragment.update();
                ma.customViewPager.setCurrentItem(2);
                InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
        init((MainActivity) getActivity());
        return view;
    }

    /**
     * Links this fragment to the activity through ma.activityFragment and creates the handler
     * objects that toolbar and list actions use.
     */
    void init(MainActivity ma) {
        this.ma = ma;
        context = ma;
        ma.activityFragment = this;
        menuSelected = new MenuSelected();
        toolSelected = new ToolSelected();
        editorSelected = new EditorSelected();
        activitySelected = new ActivitySelected();
        folderName = ma.folderName;
        fileName = ma.fileName;
        path = ma.textPath + fileName;
        file = ma.file;
        // A folder name saved by update takes priority. The activity's folder name is used only
        // when none has been saved.
        folderName = this.ma.sp.getString("foldername",folderName);
        // update rebuilds path from folderName, so the ma.fileName-based path set just above does
        // not last.
        update();
    }

    /**
     * A VelocityTracker comes from a shared pool. It is recycled once and the field is cleared, so
     * it cannot be recycled twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Base for toolbar actions. A subclass that does not override click does nothing when tapped.
     */
    class Button {
        void click() {

        }
    }
}
