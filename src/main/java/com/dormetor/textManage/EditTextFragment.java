/*
 * A full-screen editor for the text of TextManageFragment's editText. onCreateView links to
 * MainActivity through init, copies the other fragment's text, and sets up a return button and
 * three word buttons for add, paste and clear. Return writes the text back to MainActivity.text
 * and to the other editText, carries the selection over, hides the keyboard and pops the back
 * stack. The created flag limits the reload in onResume to the first resume after a view is
 * created.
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

public class EditTextFragment extends Fragment {

    MainActivity activity;
    TextManageFragment activityFragment;
    View view;
    Context context;

    IV iconView;
    EditText editText;

    IWV wordButton1;
    IWV wordButton2;
    IWV wordButton3;

    public int NDFE;
    boolean created;
    @Override
    public void onResume() {
        super.onResume();

        // Reloads the text each time the fragment is shown anew, picking up edits made in the
        // previous screen; coming back to the app keeps what was typed here.
        if (created) editText.setText(activityFragment.editText.getText());
        created = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused, so later onCreateView calls look up and set up the
        // same widgets again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_document, container, false);
        }
        // init has to run first, because activityFragment is read right below; the context is
        // assumed to be MainActivity.
        init((MainActivity) getContext());

        editText = view.findViewById(R.id.editText);
        editText.setText(activityFragment.editText.getText());
        created = true;
        iconView = view.findViewById(R.id.iv);
        wordButton1 = view.findViewById(R.id.iwv1);
        wordButton2 = view.findViewById(R.id.iwv2);
        wordButton3 = view.findViewById(R.id.iwv3);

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

        iconView.drawable = R.drawable.ic_return;
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is copied back before the pop, so the previous screen already holds it
                // when it shows again.
                activity.text = editText.getText().toString();
                activityFragment.editText.setText(editText.getText().toString());
                // Both fields now hold the same text, so the selection indices read here are valid
                // in the other field.
                activityFragment.editText.setSelection(Selection.getSelectionStart(editText.getText()),Selection.getSelectionEnd(editText.getText()));
                InputMethodManager imm = (InputMethodManager) EditTextFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden through this field's window token before the fragment
                // leaves.
                imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
                EditTextFragment.this.getFragmentManager().popBackStack();
            }
        });

        wordButton1.drawable = R.drawable.ic_playlist_add_yellow;
        wordButton1.word = "添加";
        wordButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将现在的内容同步到上一个界面，再执行添加
                activityFragment.editText.setText(editText.getText().toString());
                // Runs the first tool action of the previous screen on the text that was just
                // synced.
                activityFragment.toolSelected.tools[0].click(activityFragment);
            }
        });
        wordButton2.drawable = R.drawable.ic_content_paste_yellow;
        wordButton2.word = "粘贴";
        wordButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // getPrimaryClip is null when the clipboard holds nothing, and then paste does
                // nothing; otherwise only the first item is used.
                if (clipboardManager.getPrimaryClip() != null) {
                    Editable selectEditable = editText.getText();

                    // Replaces the current selection, dragged either way, or inserts at the cursor
                    // when start equals end; a clip that is not text is pasted as its text form.
                    int start = Selection.getSelectionStart(selectEditable), end = Selection.getSelectionEnd(selectEditable);
                    // e.g. a selection dragged from 8 back to 3 gives start 8 and end 3, so the
                    // range 3 to 8 is replaced.
                    selectEditable.replace(Math.min(start, end), Math.max(start, end), clipboardManager.getPrimaryClip().getItemAt(0).coerceToText(context).toString());
                }
            }
        });
        wordButton3.drawable = R.drawable.ic_delete_yellow;
        wordButton3.word = "清空";
        wordButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only this field; the previous screen keeps its text until return is
                // pressed.
                editText.setText("");
            }
        });

        return view;
    }
    void init(MainActivity activity){
        this.activity = activity;
        activityFragment = activity.activityFragment;
        this.context = activity;
        // Registers this fragment on activityFragment, so that fragment can reach it.
        activityFragment.editTextFragment=this;
    }
}
