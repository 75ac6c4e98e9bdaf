/*
 * Shows a text file from the app's assets in a TextView and closes when its button is tapped.
 * onCreateView inflates the layout once, binds to MainActivity through init, reads the asset with
 * getString and sets it as the text. When the caller has set isDialog, closing first shows
 * FirstPageDialogFragment with a fade and then pops the back stack.
 */
package com.dormetor.textManage;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dormetor.MainActivity;
import com.dormetor.R;
import com.dormetor.fragment.FirstPageDialogFragment;
import com.dormetor.view.IV;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class FirstPageFragment extends Fragment {

    MainActivity activity;
    TextManageFragment activityFragment;
    View view;
    TextView textView;
    Context context;
    IV iv;
    /**
     * Set by the caller before this page is shown; true means the dialog appears when the page
     * closes.
     */
    public boolean isDialog;
    void init(MainActivity mainActivity) {
        activity = mainActivity;
        activityFragment = mainActivity.activityFragment;
        context = mainActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        }
        init((MainActivity) getContext());
        textView = view.findViewById(R.id.textView4);
        iv = view.findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown in its own transaction with the tag df, and this page is
                // popped in either case.
                if(isDialog){
                    FirstPageDialogFragment firstPageDialogFragment = new FirstPageDialogFragment();
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    firstPageDialogFragment.show(ft,"df");
                }
                getFragmentManager().popBackStack();
            }
        });
        //隐私政策
        String privacyPolicy = getString("用户协议和隐私政策.txt");
        //设置TextView内容
        textView.setText(privacyPolicy);
        return view;
    }

    /**
     * Reads the named asset as UTF-8 line by line and appends a newline after each line. Line
     * endings therefore become \n, and a non-empty result always ends with one. An error while
     * reading lines is printed, and the lines read before it are still returned.
     */
    public String getString(String fileName) {
        AssetManager assetManager = context.getAssets();
        String result = "";
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 从assets文件读取到的内容，逐行保留换行符
        result = sb.toString();
        return result;
    }
}
