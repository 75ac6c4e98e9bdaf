/*
 * Lets the user write a new text in an EditText and pass it to other screens. onCreateView binds
 * to MainActivity through init, finds the return button and four labelled buttons, and wires them.
 * Return keeps the text in activity.text and pops the back stack, and add copies the text into
 * TextManageFragment's editor and runs its first tool. Paste and clear edit the field, and the
 * splash button passes the text to developmentFragment and switches the pager to item 2. A
 * soft-keyboard listener fixes the field at 8 lines while the keyboard is shown and at 25 when it
 * is hidden.
 */
package com.dormetor.textManage;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dormetor.MainActivity;
import com.dormetor.R;
import com.dormetor.view.IV;
import com.dormetor.view.IWV;

public class NewDocumentFragment extends Fragment {

    MainActivity activity;
    TextManageFragment activityFragment;
    EditText editText;
    View view;
    IV iv;
    IWV iwv1, iwv2, iwv3, iwv4;//输入框下三个图标+写字图标
    Context context;
    SoftKeyBoardListener softKeyBoardListener;
    /**
     * Set to 1 when the text is sent to the splash page; nothing in this class sets it back.
     */
    public int NDFE;

    void init(MainActivity mainActivity) {
        activity = mainActivity;
        activityFragment = mainActivity.activityFragment;
        context = mainActivity;
        // Registering the instance here lets TextManageFragment reach this page's fields.
        activityFragment.newDocumentFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_document, container, false);
        }
        init((MainActivity) getContext());

        editText = view.findViewById(R.id.editText);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        iv = view.findViewById(R.id.iv);
        iwv1 = view.findViewById(R.id.iwv1);
        iwv2 = view.findViewById(R.id.iwv2);
        iwv3 = view.findViewById(R.id.iwv3);
        iwv4 = view.findViewById(R.id.iwv4);
        // The layout hides this button for the other editor that shares it.
        iwv4.setVisibility(View.VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //软键盘监听
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                // setLines fixes the field's height in lines, so the visible text area changes
                // with the keyboard.
                editText.setLines(8);
            }

            @Override
            public void keyBoardHide(int height) {
                //输入法隐藏的回调，做相应处理
                editText.setLines(25);
            }
        });


        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is only kept in activity.text; nothing is written to a file on return.
                activity.text = editText.getText().toString();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                getFragmentManager().popBackStack();
            }
        });
        iwv1.drawable = R.drawable.ic_playlist_add;
        iwv1.word = "添加";
        iwv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes into the list page's editor first, which the menu's add action
                // saves.
                activityFragment.editText.setText(editText.getText().toString());
                // The page stays open after adding, so the same text can be added again as another
                // file.
                activityFragment.toolSelected.tools[0].click(activityFragment);
            }
        });


        iwv2.drawable = R.drawable.ic_content_paste;
        iwv2.word = "粘贴";
        iwv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard.getPrimaryClip() != null) {
                    //获取EditText的字符
                    Editable editable = editText.getText();
                    int start = Selection.getSelectionStart(editable);
                    int end = Selection.getSelectionEnd(editable);
                    // Replaces the selection or inserts at the cursor, using the text form of the
                    // clip's first item.
                    editText.getText().replace(Math.min(start, end), Math.max(start, end), clipboard.getPrimaryClip().getItemAt(0).coerceToText(context).toString());
                }
            }
        });

        iwv3.drawable = R.drawable.ic_delete;
        iwv3.word = "清空";
        iwv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        iwv4.drawable = R.drawable.ic_crop_free1;
        iwv4.word = "开屏";
        iwv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NDFE and activity.text are set before update is called, so both are in place
                // when it runs. Pager item 2 is then selected and this page is popped.
                NDFE = 1;
                activity.text = editText.getText().toString();
                activity.developmentFragment.update();
                activity.customViewPager.setCurrentItem(2);
                getFragmentManager().popBackStack();
            }
        });
        return view;
    }

}
