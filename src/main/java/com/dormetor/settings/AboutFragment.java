/*
 * Shows the app name and version, lets the user leave through the iv view, and sends a fixed
 * feedback post when the button is pressed. onCreateView inflates the layout once, binds the
 * widgets and listeners, and stores the hosting MainActivity as both activity and context. A
 * button press shows the progress bar and runs RegThread on a new thread. RegThread makes the
 * post, then switches to the UI thread to hide the progress bar and show one of three dialogs
 * chosen from the reply.
 */
package com.dormetor.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormetor.MainActivity;
import com.dormetor.R;
import com.dormetor.view.Button;
import com.dormetor.view.IV;

public class AboutFragment extends Fragment{
    TextView textView2,textView4;
    MainActivity activity;
    IV iv;
    Context context;
    View view;
    ProgressBar progressBar;
    Button button;
    /**
     * Caches the host activity; context is the same object, and it is what the dialogs and the
     * version lookup use.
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
        // The inflated view is kept in the view field and returned again on later calls, so coming
        // back from the back stack reuses the same widgets, while the lookups and listeners below
        // are still bound every time.
        if(view0 == null)view=view0 = inflater.inflate(R.layout.fragment_about, container, false);
        // The host must be a MainActivity, or this cast fails.
        init((MainActivity) getActivity());
        textView2 = (TextView) view0.findViewById(R.id.textView2);
        textView4 = (TextView) view0.findViewById(R.id.textView4);
        iv = (IV) view0.findViewById(R.id.iv);
        progressBar = (ProgressBar)view0.findViewById(R.id.progressBar);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the back stack entry that the settings menu adds when it opens this screen.
                getFragmentManager().popBackStack();
            }
        });
        textView2.setText(R.string.app_name);
        // The label is the fixed prefix followed by whatever version name APKVersionInfoUtils
        // returns for this context.
        textView4.setText("版本  "+APKVersionInfoUtils.getVersionName(context));

        button = (Button)view0.findViewById(R.id.button);
        button.word = "提交反馈";
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The bar stays visible until RegThread's UI-thread callback hides it in one of
                // its three branches.
                progressBar.setVisibility(View.VISIBLE);
                new Thread(new RegThread()).start();
            }
        });

        return view0;
    }
    /**
     * Keeps the blocking post off the UI thread and hands the reply back through runOnUiThread,
     * because the progress bar and dialogs may only be touched on the UI thread.
     */
    public class RegThread implements Runnable{
        @Override
        public void run(){
            // Sends an empty message with a fixed tag to app_feedback.php; the reply is handled as
            // a string.
            final String RegRet = WebServicePost.executeFeedbackHttpPost(
                    ""
                    ,"全屏文字","app_feedback.php");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the exact string "true" gives the success dialog, any other non-null
                    // reply gives the failure dialog, and null gives the network-problem dialog;
                    // each branch hides the progress bar first.
                    if(RegRet != null){
                        if(RegRet.equals("true")){
                            progressBar.setVisibility(View.GONE);
                            android.app.AlertDialog.Builder regdialog = new android.app.AlertDialog.Builder(context);
                            regdialog.setTitle("意见反馈");
                            regdialog.setMessage("提交成功");
                            regdialog.setCancelable(true);
                            // The listener body is empty because an AlertDialog button already
                            // dismisses its dialog when pressed.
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
    }
}
