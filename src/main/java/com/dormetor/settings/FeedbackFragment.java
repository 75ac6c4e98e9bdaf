/*
 * Lets the user type feedback of up to 512 characters and post it, with a progress bar while the
 * request runs and a dialog for the result. onCreateView inflates the layout once, stores the host
 * MainActivity as activity and context, and wires three listeners: a text watcher that trims
 * input, a back control that hides the keyboard and pops the back stack, and a submit button that
 * starts the shared runnable on a new thread. The runnable reads the text, posts it, and passes
 * the reply to the UI thread, where the progress bar is hidden and a dialog chosen from the reply
 * is shown.
 */
package com.dormetor.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dormetor.MainActivity;
import com.dormetor.R;
import com.dormetor.view.Button;
import com.dormetor.view.IV;

public class FeedbackFragment extends Fragment{
    ProgressBar progressBar;
    EditText editText;
    Context context;
    MainActivity activity;
    IV iv;
    View view;
    Button button;
    /**
     * Held in a field, so every submit reuses this same Runnable, each time on a fresh Thread;
     * onCreateView must already have set editText, activity, context and progressBar before it
     * runs.
     */
    public Runnable runnable = new Runnable(){
        @Override
        public void run(){
            // The text is read when the worker thread starts and is sent with a fixed tag to
            // app_feedback.php.
            final String RegRet = WebServicePost.executeFeedbackHttpPost(
                    editText.getText().toString()
                    ,"色彩文字","app_feedback.php");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A reply of exactly "true" means success, any other string means failure, and
                    // null means a connection problem; every branch hides the progress bar before
                    // building its dialog.
                    if(RegRet != null){
                        if(RegRet.equals("true")){
                            progressBar.setVisibility(View.GONE);
                            android.app.AlertDialog.Builder regdialog = new android.app.AlertDialog.Builder(context);
                            regdialog.setTitle("意见反馈");
                            regdialog.setMessage("提交成功");
                            regdialog.setCancelable(true);
                            regdialog.setPositiveButton("知道了",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            regdialog.show();

                        }else{
                            progressBar.setVisibility(View.GONE);
                            android.app.AlertDialog.Builder regdialog = new android.app.AlertDialog.Builder(context);
                            regdialog.setTitle("意见反馈");
                            regdialog.setMessage("提交失败");
                            regdialog.setCancelable(true);
                            regdialog.setPositiveButton("知道了",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                            regdialog.show();
                        }
                    }else{
                        progressBar.setVisibility(View.GONE);
                        android.app.AlertDialog.Builder regdialog = new android.app.AlertDialog.Builder(context);
                        regdialog.setTitle("意见反馈");
                        regdialog.setMessage("网络连接问题");
                        regdialog.setCancelable(true);
                        regdialog.setPositiveButton("知道了",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        regdialog.show();
                    }
                }
                    });
        }
    };
    /**
     * Caches the host activity; context is the same object and is used for the dialogs and the
     * toast.
     */
    void init(MainActivity mainActivity){
        activity = mainActivity;
        context = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view0 = view;
        // The inflated view is kept and reused on later calls, so typed text survives a return
        // from the back stack; the listeners are still attached each time.
        if(view0 == null)view=view0 = inflater.inflate(R.layout.fragment_feedback, container, false);
        // The host must be a MainActivity, or this cast fails.
        init((MainActivity) getActivity());
        editText = view0.findViewById(R.id.editText);
        iv = (IV)view0.findViewById(R.id.iv);
        progressBar = (ProgressBar)view0.findViewById(R.id.progressBar);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 512 characters, so pasting 600 keeps the first 512 and shows the
                // toast. Deleting inside afterTextChanged fires the watcher again, but the length
                // is then 512, so the check fails and there is no loop.
                if(s.length() > 512){
                    s.delete(512, s.length());
                    Toast.makeText(context, "不能超过五百字", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden with the edit text's window token before popping, so it
                // is not left open over the previous screen.
                InputMethodManager inputManger = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManger.hideSoftInputFromWindow(editText.getWindowToken(),0);
                getFragmentManager().popBackStack();
            }
        });
        button = (Button)view0.findViewById(R.id.button);
        button.word = "提交反馈";
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Shown here and hidden only by the runnable's UI-thread callback.
                progressBar.setVisibility(View.VISIBLE);
                new Thread(runnable).start();
            }
        });

        return view0;
    }
}
