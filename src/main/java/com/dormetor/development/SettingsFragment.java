/*
 * Builds a settings screen out of a single SettingsView placed in a LinearLayout, created once on
 * the first onCreateView. A touch listener drives the view directly: it scrolls and flings the
 * list, highlights the pressed row, moves the seek bar, and on a tap handles the back chevron, the
 * three rows and the bar. Every finger lift copies the view's num into the development fragment's
 * text view as padding and resizes its text. That value is written to path + "/border" when the
 * back chevron is tapped and again in onDestroy.
 */
package com.dormetor.development;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dormetor.MainActivity;
import com.dormetor.fileoperation.FileWrite;

public class SettingsFragment extends Fragment {

    LinearLayout linearLayout;

    SettingsView itemsView;
    MainActivity mainActivity;
    Context context;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context field doubles as an init-once flag, so later calls return the same layout
        // without rebuilding it.
        if (context == null) init(context = getContext());
        return linearLayout;
    }

    void init(Context context) {
        // The host activity must be a MainActivity, or the cast throws ClassCastException.
        mainActivity = (MainActivity) context;

        itemsView = new SettingsView(context);

        linearLayout = new LinearLayout(context);
        linearLayout.addView(itemsView, ViewGroup.LayoutParams.MATCH_PARENT,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        itemsView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // isDown = 1 makes onDraw highlight the row under y, y is the previous
                        // position for move deltas, and downX/downY are kept to tell a tap from a
                        // drag on lift.
                        itemsView.isDown = 1;
                        itemsView.y = y;

                        itemsView.downX = x;
                        itemsView.downY = y;

                        // Stops any running fling so the finger takes over the scroll at once.
                        itemsView.scroller.abortAnimation();
                        itemsView.invalidate(0, 0, 1, 1);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // moveY is the distance since the last event; it is added to scrollY
                        // (onDraw clamps it) and kept as the fling speed for ACTION_UP.
                        itemsView.moveY = y - itemsView.y;
                        itemsView.scrollY += itemsView.moveY;
                        itemsView.y = y;

                        float f = x - itemsView.downX;
                        if (f < 0) f = -f;
                        float f1 = y - itemsView.downY;
                        if (f1 < 0) f1 = -f1;
                        // The press highlight is dropped only once the finger has moved more than
                        // 10 px on both axes.
                        if (f > 10 & f1 > 10)
                            itemsView.isDown = -1;

                        if (itemsView.seekBarRect.contains(x, y)) {
                            // Maps x onto the bar linearly: num = dx * (maxSize - minSize) / (r -
                            // l) + minSize; e.g. l = 30, r = 370, maxSize 100, minSize 0 and x =
                            // 200 give dx = 170, num = 50.
                            float dx = x < itemsView.seekBarRect.l ? 0 :
                                    x > itemsView.seekBarRect.r ? itemsView.seekBarRect.r - itemsView.seekBarRect.l :
                                            x - itemsView.seekBarRect.l;
                            itemsView.num = (int) (dx * (itemsView.maxSize - itemsView.minSize)
                                    / (itemsView.seekBarRect.r - itemsView.seekBarRect.l) + itemsView.minSize);
                        }

                        itemsView.invalidate();
                        break;

                    case MotionEvent.ACTION_UP:
                        // Flings from the current scrollY with the last move delta times 100 as
                        // velocity, limited to between minus the full list height and 0;
                        // SettingsView.computeScroll then reads the positions.
                        itemsView.scroller.fling(0, itemsView.scrollY, 0,
                                (int) (itemsView.moveY * 100), 0, 0,
                                -(itemsView.itemHeight) * itemsView.texts.length, 0);

                        // Cleared so a later lift with no moves in between does not fling again.
                        itemsView.moveY = 0;

                        f = x - itemsView.downX;
                        if (f < 0) f = -f;
                        f1 = y - itemsView.downY;
                        if (f1 < 0) f1 = -f1;
                        // A tap means the finger ended at most 10 px from where it went down on
                        // both axes.
                        if (f <= 10 & f1 <= 10) {
                            if (itemsView.toolRectF.contains(x, y))
                                if (x < 48 * itemsView.density) {
                                    getFragmentManager().popBackStack();

                                    FileWrite.write(mainActivity.path + "/border", "" + itemsView.num);
                                }


                            if (itemsView.settingsRectF.contains(x, y)) {
                                // Same row formula as onDraw, using the y stored by the last down
                                // or move event; e.g. itemHeight 120, top 96, scrollY -50 and y
                                // 300 give (300 + 50 - 96) / 120 = 2, the third row.
                                itemsView.selectedItem = (int) (itemsView.y - itemsView.scrollY - itemsView.settingsRectF.t) / itemsView.itemHeight;
                                if (itemsView.y < itemsView.settingsRectF.t) itemsView.selectedItem = -1;

                                if (itemsView.selectedItem == 0) {
                                    // Rows 0 and 1 set the text area to the full or half height of
                                    // the text view, reset textResize for the current char count
                                    // and close the screen.
                                    mainActivity.developmentFragment.bitmapTextView.textRectHeight = mainActivity.developmentFragment.bitmapTextView.h;
                                    mainActivity.developmentFragment.textResize.reset(mainActivity.charText.length);
                                    getFragmentManager().popBackStack();
                                }

                                if (itemsView.selectedItem == 1) {
                                    mainActivity.developmentFragment.bitmapTextView.textRectHeight = mainActivity.developmentFragment.bitmapTextView.h / 2;
                                    mainActivity.developmentFragment.textResize.reset(mainActivity.charText.length);
                                    getFragmentManager().popBackStack();
                                }

                                // Row 2 sets num to 20, which is applied as padding further down.
                                if (itemsView.selectedItem == 2) itemsView.num = 20;
                            }

                            if (itemsView.seekBarRect.contains(x, y)) {
                                // A tap on the bar jumps the slider there, with the same mapping
                                // as during a move.
                                float dx = x < itemsView.seekBarRect.l ? 0 :
                                        x > itemsView.seekBarRect.r ? itemsView.seekBarRect.r - itemsView.seekBarRect.l :
                                                x - itemsView.seekBarRect.l;
                                itemsView.num = (int) (dx * (itemsView.maxSize - itemsView.minSize)
                                        / (itemsView.seekBarRect.r - itemsView.seekBarRect.l) + itemsView.minSize);
                            }
                        }

                        // Runs on every lift, tap or drag, so padding always follows num and the
                        // text size is recomputed from the char count.
                        mainActivity.developmentFragment.bitmapTextView.padding = itemsView.num;
                        mainActivity.developmentFragment.bitmapTextView.setTextSize(
                                mainActivity.developmentFragment.textResize.getSize(
                                        mainActivity.charText.length));

                        // Ends the press highlight after any lift.
                        itemsView.isDown = -1;

                        itemsView.invalidate();
                        break;
                }
                return true;
            }
        });

        // Starts the slider at the text view's current padding, truncated to int.
        itemsView.num = (int) mainActivity.developmentFragment.bitmapTextView.padding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the padding actually applied, which was last set on a finger lift.
        FileWrite.write(mainActivity.path + "/border", "" + (int) mainActivity.developmentFragment.bitmapTextView.padding);
    }
}
