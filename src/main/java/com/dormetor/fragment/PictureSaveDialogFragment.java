/*
 * A dialog that shows a text message through a DialogView. message must be assigned before the
 * view is created, because onCreateView copies it into the view once.
 */
package com.dormetor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dormetor.R;
import com.dormetor.view.DialogView;

public class PictureSaveDialogFragment extends DialogFragment {
    public String message;
    DialogView dialogView;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.dialog_picturesave, container, false);
        dialogView=view.findViewById(R.id.dialogView);
        dialogView.word=message;
        // The word is copied first, because the DialogView's layout call comes after it and only
        // this call follows the copy.
        dialogView.setAdjustWriting();
        return view;
    }
}
