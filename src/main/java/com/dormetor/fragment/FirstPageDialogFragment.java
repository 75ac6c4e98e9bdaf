/*
 * Shows a dialog with a clickable text, a button that only closes it, and an OK button that closes
 * it after saving a preference flag. Tapping the text opens a web page fragment over the host's
 * content and then closes the dialog.
 */
package com.dormetor.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.dormetor.R;
import com.dormetor.settings.WebViewFragment;
import com.dormetor.textManage.FirstPageFragment;

public class FirstPageDialogFragment extends DialogFragment {
    FirstPageFragment firstPageFragment;
    WebViewFragment webViewFragment;
    TextView textView,button;
    Button button_ok;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fppop,container,false);
        textView=view.findViewById(R.id.textView4);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The web fragment is added on top of whatever fills frameLayout rather than replacing
            // it. Adding the transaction to the back stack lets Back remove the web fragment, with
            // the pop animations, and return to the screen underneath.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit,
                        R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
                transaction.addToBackStack(null);
                // The field keeps one WebViewFragment per dialog instance, so the same object is
                // added and then given the address.
                if (webViewFragment==null) { webViewFragment=new WebViewFragment();}
                transaction.add(R.id.frameLayout,webViewFragment);
                transaction.commit();
                // commit only schedules the transaction for the main thread, so this assignment
                // happens before the new fragment is attached, even though it comes after commit.
                webViewFragment.url ="http://www.textapp.example/服务协议和隐私政策.html";
                dismiss();
            }
        });
        button=view.findViewById(R.id.btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through this button leaves the isOnce flag unset.
                dismiss();
            }
        });
        button_ok=view.findViewById(R.id.btn_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag goes into the private "user" preferences; apply saves it in the
                // background, so dismiss does not wait for the disk write.
                SharedPreferences.Editor editor=getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).edit();
                editor.putBoolean("isOnce",true);
                editor.apply();
                dismiss();
            }
        });
        return view;
    }
}
