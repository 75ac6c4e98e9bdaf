/*
 * Turns a tap on FolderMenubar into one of five Action slots, picked by counting 48dp cells
 * leftward from the bar's right edge. Slot 0 shows the name entry row, prefilled with a generated
 * name, and raises the keyboard. Slot 1 hides that row and the keyboard. Slot 2 reruns
 * renovateTime and redraws the list.
 */
package com.dormetor.folder;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentTransaction;

import com.dormetor.classGroup.Action;

public class FolderMenuSelected {

    Action[] actions = new Action[5];

    public void selected(FolderMenubar menubar, FolderFragment fragment) {
        // Also stored in selectedIndex. With width 1080, density 3: touchX 1000 gives 80 / 144 =
        // 0, and touchX 900 gives 180 / 144 = 1.
        int index = menubar.selectedIndex = (int) ((menubar.width - menubar.touchX) / (48 * menubar.density));
        // Taps further left give larger indices, e.g. touchX 50 gives 7, and those run no action.
        if (index < 5){
            actions[index].click(fragment);
        }
        menubar.invalidate();

    }
    FolderMenuSelected() {
        actions[0] = new Action() {
            @Override
            public void click(FolderFragment fragment) {
                fragment.ll.setVisibility(View.VISIBLE);
                if (fragment.adapter.selectedFolder != -1) {
                    // Bases the suggestion on the selected row's name, or on the fixed default
                    // text when no row is selected.
                    fragment.editText.setText(fragment.autoFileNaming.getString(fragment.folderNameList[fragment.adapter.selectedFolder], fragment.file));
                } else {
                    fragment.editText.setText(fragment.autoFileNaming.getString("你好", fragment.file));
                }

                fragment.editText.requestFocus();
                // getActivity is used directly, so this needs the fragment to be attached.
                InputMethodManager im = (InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.showSoftInput(fragment.editText, 0);
            }
        };


        actions[1] = new Action() {
            @Override
            public void click(FolderFragment fragment) {
                fragment.ll.setVisibility(View.GONE);

                InputMethodManager im1 = (InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                im1.hideSoftInputFromWindow(fragment.editText.getWindowToken(), 0);

            }
        };


        actions[2] = new Action() {
            @Override
            public void click(FolderFragment fragment) {
                fragment.nameRenovate.renovateTime();
                fragment.adapter.notifyDataSetChanged();
            }
        };

        actions[3] = new Action() {
            @Override
            public void click(FolderFragment fragment) {
            }
        };

        actions[4] = new Action() {
            @Override
            public void click(FolderFragment fragment) {

                MyDialogFragment df = new MyDialogFragment();
                FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                df.show(ft, "df");

            }
        };

        actions[4] = new Action() {
            @Override
            public void click(FolderFragment fragment) {
            }
        };

    }

}
