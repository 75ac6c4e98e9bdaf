/*
 * Shows a dialog whose content is the pop_2 layout, inflated without attaching it to the
 * container, since the dialog adds it itself.
 */
package com.dormetor.folder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.dormetor.R;

public class MyDialogFragment extends DialogFragment {
    LinearLayout linearLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_2, container, false);
    }
}
