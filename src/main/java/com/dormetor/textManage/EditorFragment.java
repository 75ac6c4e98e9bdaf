/*
 * Edits one stored text in a full-screen EditText and writes the result back through the list view
 * it shares with TextManageFragment. onCreateView links the fragment to the activity's shared
 * objects through init and loads the selected entry's chars into the field. It then sets up three
 * buttons: return saves and pops the back stack, paste inserts clipboard text, and clear empties
 * the field. The list view's select index and its selects flags decide whether return overwrites
 * the selected file or creates a new one. onResume reloads the field each time the fragment is
 * shown again.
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
import com.dormetor.fileoperation.FileWrite;
import com.dormetor.view.IV;
import com.dormetor.view.IWV;

public class EditorFragment extends Fragment {
    MainActivity activity;
    TextManageFragment activityFragment;
    TextManageView activityView;
    EditText editText;
    IWV iwv1;
    IV iv;
    IWV iwv2;
    View view;
    Context context;
    /**
     * Must run before anything reads activityView. It copies references from the activity's
     * TextManageFragment and registers this instance there, so the list page can reuse it instead
     * of creating another.
     */
    void init(MainActivity mainActivity) {
        activity = mainActivity;
        activityFragment = mainActivity.activityFragment;
        activityView = activityFragment.activityView;
        context = mainActivity;
        activityFragment.editorFragment = this;
    }
    @Override
    public void onResume() {
        super.onResume();
        // A selected entry with a positive flag is shown again on every resume. This replaces
        // whatever the field held, so edits not saved by the return button do not survive.
        if (activityView.select < activityView.chars.length & activityView.selects[activityView.select] > 0) {
            editText.setText(new String(activityView.chars[activityView.select]));
        }
        // A flag below 1 means no stored entry is being edited, so the field starts empty for a
        // new text.
        if (activityView.selects[activityView.select] < 1) {
            editText.setText("");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated only once and reused on later onCreateView calls, so the same
        // widgets get their listeners set again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_editor, container, false);
        }
        // The cast means this fragment works only when hosted by MainActivity.
        init((MainActivity) getContext());
        editText = view.findViewById(R.id.editText);
        iv = view.findViewById(R.id.iv);
        iwv1 = view.findViewById(R.id.iwv1);
        iwv2 = view.findViewById(R.id.iwv2);
        if (activityView.select < activityView.chars.length & activityView.selects[activityView.select] > 0) {
            editText.setText(new String(activityView.chars[activityView.select]));
        }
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
        iv.drawable = R.drawable.ic_return;
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches below can run on one tap. The first saves an edited entry and the
                // second a new one; both depend on the flag of the current select.
                String str = editText.getText().toString();
                // For an existing entry, the edited chars replace the entry in memory and the view
                // re-lays out and redraws. The file named by fileNameList at the same index is
                // then overwritten, so memory and disk stay in step.
                if (activityView.select < activityView.chars.length & activityView.selects[activityView.select] > 0) {
                    activityView.chars[activityView.select] = str.toCharArray();
                    activityView.adjustWriting(activityView.chars);
                    activityView.invalidate();
                    FileWrite.write(activityFragment.path + activityFragment.fileNameList[activityView.select], str);
                }
                // For a new entry, only non-empty text is saved, to a file named by the current
                // time in milliseconds. The list is then reloaded from fileslist so it includes
                // the new file, and resetting offsetY scrolls back to the top.
                if (!str.equals("") & activityView.selects[activityView.select] < 1) {
                    long time = System.currentTimeMillis();
                    activity.charText = str.toCharArray();
                    FileWrite.write(activityFragment.path + time, str);
                    activityView.chars = activity.fileslist.getCharsArray();
                    activityView.adjustWriting(activityView.chars);
                    activityView.offsetY = 0;
                    activityView.invalidate();
                }
                // The keyboard is hidden while editText is still attached, since its window token
                // is needed; only then is the back stack popped to return to the list page.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                getFragmentManager().popBackStack();
            }
        });
        iwv1.drawable = R.drawable.ic_content_paste_yellow;
        iwv1.word = "粘贴";

        //iwv粘贴
        iwv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Nothing happens without a primary clip, and only its first item is pasted.
                if (clipboard.getPrimaryClip() != null) {
                    //获取EditText的字符
                    Editable editable = editText.getText();
                    int start = Selection.getSelectionStart(editable);
                    int end = Selection.getSelectionEnd(editable);
                    // Replaces the current selection, dragged either way, or inserts at the cursor
                    // when start equals end; a clip that is not text is pasted as its text form.
                    editText.getText().replace(Math.min(start, end), Math.max(start, end), clipboard.getPrimaryClip().getItemAt(0).coerceToText(context).toString());
                }
            }
        });

        iwv2.drawable = R.drawable.ic_delete_yellow;
        iwv2.word = "清空";

        //iwv清空
        iwv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only empties the field. The stored file changes when return is tapped,
                // which for an existing entry writes the empty text.
                editText.setText("");
            }
        });
        return view;
    }
}
