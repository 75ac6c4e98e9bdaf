/*
 * Shows the shader colour list as a ShadersView built in code, and turns touches on it into
 * scrolling, flinging and selection. Drags above toolbarHeight move the horizontal toolbar offset
 * mX, drags below it move the row offset mY, and release starts a fling from the last move step. A
 * release within 10 pixels of the press counts as a tap. On the toolbar, a tap applies a shader
 * choice to the shared tColors, refreshes the gradient fragment and may pop back; on a row, it
 * opens a colour picker preset with that row's colour. onResume points the view at tColors again
 * and rerecords it and the shared writing view.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dormetor.MainActivity;
import com.dormetor.R;

public class TextShadersFragment extends Fragment {
    MainActivity mainActivity;
    LinearLayout linearLayout;
    BitmapTextView writingView;

    ShaderSelected shaderSelected;

    public ShadersView colorsSelectedView;

    Context context;
    DevelopmentFragment developmentFragment;
    ColorPickerFragment colorPickerFragment;

    @Override
    public void onResume() {
        // Resynced and rerecorded each time the fragment comes back, such as after the colour
        // picker is popped, so both views draw the current colours.
        colorsSelectedView.colors = writingView.tColors;
        colorsSelectedView.recording();
        developmentFragment.bitmapTextView.recording();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null check makes init run once; later calls return the same layout, which already
        // holds the ShadersView.
        if (context == null) {
            init(context = getContext());
        }
        return linearLayout;
    }

    void init(Context context) {
        mainActivity = (MainActivity) context;
        developmentFragment = mainActivity.developmentFragment;
        shaderSelected = new ShaderSelected();
        writingView = mainActivity.developmentFragment.bitmapTextView;
        colorsSelectedView = new ShadersView(context);
        colorsSelectedView.colors = writingView.tColors;
        linearLayout = new LinearLayout(context, null, 1);
        linearLayout.addView(colorsSelectedView, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        colorsSelectedView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                int action = motionEvent.getAction();
                ShadersView colorsSelectedView = TextShadersFragment.this.colorsSelectedView;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        colorsSelectedView.x = x;
                        colorsSelectedView.y = y;
                        colorsSelectedView.isDown = 1;
                        colorsSelectedView.downX = x;
                        colorsSelectedView.downY = y;
                        // Stops any fling still running, so the new drag starts from where the
                        // content is now.
                        colorsSelectedView.scroller.abortAnimation();
                        colorsSelectedView.invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The strip above toolbarHeight scrolls sideways and the area below
                        // scrolls vertically; a move exactly on the line changes neither.
                        if (y < colorsSelectedView.toolbarHeight) {
                            colorsSelectedView.moveX = x - colorsSelectedView.x;
                            colorsSelectedView.mX = colorsSelectedView.mX + colorsSelectedView.moveX;
                            colorsSelectedView.x = x;
                        }
                        if (y > colorsSelectedView.toolbarHeight) {
                            colorsSelectedView.moveY = y - colorsSelectedView.y;
                            colorsSelectedView.mY = colorsSelectedView.mY + colorsSelectedView.moveY;
                            colorsSelectedView.y = y;
                        }
                        // isDown is 1 only from the press until the first move.
                        colorsSelectedView.isDown = -1;
                        colorsSelectedView.invalidate();

                        break;
                    case MotionEvent.ACTION_UP:
                        colorsSelectedView.x = x;
                        colorsSelectedView.y = y;
                        // Fling velocity is the last move step times 40, so a 5 px step starts at
                        // 200 px/s. Bounds: mX runs from -(words.length * w / 5) to 0, and mY from
                        // -(rectHeight * colors.length) to 0.
                        colorsSelectedView.scroller.fling((int) colorsSelectedView.mX, (int) colorsSelectedView.mY, (int) (colorsSelectedView.moveX * 40), (int) (colorsSelectedView.moveY * 40), -colorsSelectedView.words.length * colorsSelectedView.w / 5, 0, (int) (-colorsSelectedView.rectHeight * colorsSelectedView.colors.length), 0);
                        // Reset so that a later gesture with no move does not fling at this one's
                        // speed.
                        colorsSelectedView.moveX = 0;
                        colorsSelectedView.moveY = 0;
                        // A tap is a release within 10 px of the press on both axes; anything
                        // larger counts only as a drag.
                        if (Math.abs(x - colorsSelectedView.downX) <= 10 & Math.abs(y - colorsSelectedView.downY) <= 10) {
                            if (y < colorsSelectedView.toolbarHeight) {
                                // The shader choice is applied to the shared colour array and the
                                // gradient fragment redraws; this happens on every toolbar tap,
                                // including one that then pops back.
                                shaderSelected.selected(colorsSelectedView, developmentFragment.bitmapTextView.tColors);
                                developmentFragment.toolbarSelected.textGradientFragment.update();
                                // x - mX is the tap's position in the scrolled toolbar content;
                                // between 0 and w/8, it closes this fragment.
                                if (0f < x - colorsSelectedView.mX & x - colorsSelectedView.mX < colorsSelectedView.w / 8) {
                                    getFragmentManager().popBackStack();
                                }
                            }
                            // Row index from the tap below the toolbar; a tap past the last row
                            // opens nothing.
                            if (y > colorsSelectedView.toolbarHeight && (y - colorsSelectedView.mY - colorsSelectedView.toolbarHeight) / colorsSelectedView.rectHeight < colorsSelectedView.colors.length) {
                                // Example: toolbarHeight 144, rectHeight 200, mY -300 and a tap at
                                // y 500 give (500 + 300 - 144) / 200 = 3.28, so row 3.
                                colorsSelectedView.selectRect = (int) ((y - colorsSelectedView.mY - colorsSelectedView.toolbarHeight) / colorsSelectedView.rectHeight);
                                // One picker is created and reused; newColor is set again before
                                // each showing.
                                if (colorPickerFragment == null) {
                                    colorPickerFragment = new ColorPickerFragment();
                                }
                                colorPickerFragment.newColor = developmentFragment.bitmapTextView.tColors[colorsSelectedView.selectRect];
                                FragmentManager fragmentManager = getFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
                                transaction.addToBackStack(null);
                                transaction.add(R.id.frameLayout, colorPickerFragment);
                                transaction.commit();
                            }
                        }
                        colorsSelectedView.isDown = -1;
                        break;
                }
                return true;
            }
        });
    }
}
