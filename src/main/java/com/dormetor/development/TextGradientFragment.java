/*
 * A screen for choosing the text gradient: a horizontally scrolling toolbar of cells a fifth of
 * the width wide, plus a vertically scrolling TextGradientView of gradient rows. Both share state
 * with the development fragment's BitmapTextView: its colour array tColors, its blend mode
 * textPorterDuff and its textShader. A toolbar tap on cell s acts by index: 0 goes back, 1 opens
 * TextShadersFragment, 2 randomizes the colours, and 3 to 8 pick a blend mode. Each change runs
 * update, which discards the preview shaders and rebuilds the text shader for the current row. A
 * tap on a list row applies that gradient and closes the screen. onResume also runs update, so
 * changes made in a pushed fragment take effect on return.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetor.MainActivity;
import com.dormetor.R;

import java.util.Random;

public class TextGradientFragment extends Fragment {

    Context context;

    LinearLayout linearLayout;
    public TextGradientView wordGradientView;
    TextGradientToolbar toolbar;
    TextGradientSelected wordSelected;
    RecyclerView recyclerView;
    public TextGradientAdapter adapter;
    BitmapTextView writingView;

    Random random = new Random();

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public TextGradientFragment() {

    }

    /**
     * Created on the first tap of toolbar cell 1 and reused afterwards.
     */
    public TextShadersFragment wordShadersFragment;

    public void update() {
        // Clears shader[0..sum-1] so the previews are not drawn from shaders built with the old
        // colours or mode.
        for (int x = 1; x <= wordGradientView.sum; x ++) {
            wordGradientView.shader[x - 1] = null;
        }
        wordGradientView.porterDuff = writingView.textPorterDuff;
        wordGradientView.invalidate();
        // The text shader is rebuilt for the list's current selection using the shared colours,
        // the text view's size and its blend mode.
        writingView.textShader = writingView.multiGradient.select(wordGradientView.select, writingView.tColors,
                writingView.width, writingView.h, writingView.textPorterDuff);
        writingView.recording();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, on first show and again each time a pushed fragment is
        // popped.
        update();
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context serves as a created-once flag; later calls return the same layout.
        if (context == null) {
            context = getContext();
            init(context);
        }
        return linearLayout;
    }

    void init(Context context) {
        writingView = ((MainActivity) context).developmentFragment.bitmapTextView;
        toolbar = new TextGradientToolbar(context);
        wordSelected = new TextGradientSelected();
        adapter = new TextGradientAdapter(this);
        recyclerView = new RecyclerView(context, null, LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        linearLayout = new LinearLayout(context, null, LinearLayout.VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Toolbar is 48 dp tall; an index of MATCH_PARENT (-1) makes addView append it.
        linearLayout.addView(toolbar, ViewGroup.LayoutParams.MATCH_PARENT, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * toolbar.density)));
        wordGradientView = new TextGradientView(context, null);
        // Shares the text view's colour array by reference, so in-place changes reach the preview
        // view.
        wordGradientView.colors = writingView.tColors;
        linearLayout.addView(wordGradientView, ViewGroup.LayoutParams.MATCH_PARENT, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float touchX = event.getX();
                float touchY = event.getY();
                int eventAction = event.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        toolbar.x = touchX;
                        toolbar.isDown = 1;
                        toolbar.downX = touchX;
                        toolbar.downY = touchY;
                        // Stops a running toolbar fling so the press takes hold of it.
                        toolbar.scroller.abortAnimation();
                        toolbar.invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // moveX holds only the latest per-event delta, while X accumulates the
                        // drag.
                        toolbar.moveX = touchX - toolbar.x;
                        toolbar.X += toolbar.moveX;
                        toolbar.x = touchX;
                        // The press highlight is cleared only once the finger is more than 10 px
                        // away on both axes.
                        if (Math.abs(touchX - toolbar.downX) > 10 &
                                Math.abs(touchY - toolbar.downY) > 10) {
                            toolbar.isDown = -1;
                        }
                        toolbar.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        // The last per-event delta times 100 serves as the fling velocity, so a 12
                        // px final step flings at 1200 px/s. X is bounded to ±words.length*w/5.
                        toolbar.scroller.fling((int) toolbar.X, 0,
                                (int) (toolbar.moveX * 100),
                                0, -toolbar.words.length * toolbar.w / 5, toolbar.words.length * toolbar.w / 5,
                                0, 0);
                        toolbar.moveX = 0;
                        // A release within 5 px of the press on both axes counts as a tap.
                        if (Math.abs(touchX - toolbar.downX) <= 5 &
                                Math.abs(touchY - toolbar.downY) <= 5) {
                            // Cells are w/5 wide and cell k is centred at k*w/5. Example: w =
                            // 1000, X = -150, x = 260 gives (260 + 150 + 100) / 200 = 2, the
                            // colour-randomizing cell.
                            toolbar.s = (int) (toolbar.x - toolbar.X + toolbar.w / 10) / (toolbar.w / 5);
                            if (toolbar.s == 0) {
                                getFragmentManager().popBackStack();
                            }
                            if (toolbar.s == 1) {
                                // Added over the frame layout with a back-stack entry, so popping
                                // it returns here and onResume applies any changes.
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                if (wordShadersFragment == null) {
                                    wordShadersFragment = new TextShadersFragment();
                                }
                                transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
                                transaction.addToBackStack(null);
                                transaction.add(R.id.frameLayout, wordShadersFragment);
                                transaction.commit();
                            }
                            if (toolbar.s == 2) {
                                int[] colors = writingView.tColors;
                                // Overwrites the first 128 entries of the shared array in place
                                // with opaque colours whose channels fall in 0..254 each.
                                for (int x = 0; x < 128; x ++) {
                                    int color = 0xFF000000 | (random.nextInt(255) << 16) | (random.nextInt(255) << 8) | (random.nextInt(255));
                                    colors[x] = color;
                                }
                                update();
                            }
                            if (toolbar.s == 3) {
                                // Cells 3 to 8 each set one blend mode on the text view, and
                                // update then applies it to the previews and the text shader.
                                writingView.textPorterDuff = PorterDuff.Mode.LIGHTEN;
                                update();
                            }
                            if (toolbar.s == 4) {
                                writingView.textPorterDuff = PorterDuff.Mode.DARKEN;
                                update();
                            }
                            if (toolbar.s == 5) {
                                writingView.textPorterDuff = PorterDuff.Mode.MULTIPLY;
                                update();
                            }
                            if (toolbar.s == 6) {
                                writingView.textPorterDuff = PorterDuff.Mode.SCREEN;
                                update();
                            }
                            if (toolbar.s == 7) {
                                writingView.textPorterDuff = PorterDuff.Mode.OVERLAY;
                                update();
                            }
                            if (toolbar.s == 8) {
                                writingView.textPorterDuff = PorterDuff.Mode.ADD;
                                update();
                            }
                        }
                        // The press flag is cleared and the view redrawn after every release, so
                        // no highlight is left behind.
                        toolbar.isDown = -1;
                        toolbar.invalidate();
                        break;
                }
                return true;
            }
        });
        wordGradientView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float touchX = event.getX();
                float touchY = event.getY();
                int eventAction = event.getAction();
                // Obtained once and reused; each event is added before the switch so the release
                // velocity includes the last movement.
                if (wordGradientView.velocityTracker == null) {
                    wordGradientView.velocityTracker = VelocityTracker.obtain();
                }
                wordGradientView.velocityTracker.addMovement(event);
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        wordGradientView.isDown = 1;
                        wordGradientView.y = touchY;
                        wordGradientView.downX = touchX;
                        wordGradientView.downY = touchY;
                        wordGradientView.scroller.abortAnimation();
                        wordGradientView.invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float offY = touchY - wordGradientView.y;
                        wordGradientView.moveY = touchY - wordGradientView.y;
                        // The per-event vertical delta scrolls the list by accumulating into
                        // offsetY.
                        wordGradientView.offsetY += offY;
                        wordGradientView.y = touchY;
                        if (Math.abs(touchX - wordGradientView.downX) > 10 &
                                Math.abs(touchY - wordGradientView.downY) > 10) {
                            wordGradientView.isDown = -1;
                        }
                        wordGradientView.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        wordGradientView.velocityTracker.computeCurrentVelocity(1000);
                        // Flings from offsetY at the tracked velocity, bounded between
                        // -height/4*sum and 0.
                        wordGradientView.scroller.fling(0, (int) wordGradientView.offsetY,
                                0, (int) wordGradientView.velocityTracker.getYVelocity(),
                                0, 0, -wordGradientView.height / 4 * wordGradientView.sum, 0);
                        wordGradientView.moveY = 0;
                        if (Math.abs(touchX - wordGradientView.downX) <= 5 &
                                Math.abs(touchY - wordGradientView.downY) <= 5) {
                            // Converts the tap into a 1-based row. Example: touchY 700, offsetY
                            // -1000, rectH 400 gives 1700/400 = 4, so row 5.
                            wordGradientView.select = (int) ((touchY - wordGradientView.offsetY) / wordGradientView.rectH) + 1;
                            // popBackStack is asynchronous, so the gradient below is still applied
                            // in this same pass.
                            getFragmentManager().popBackStack();
                            writingView.selectText = wordGradientView.select;
                            writingView.textShader = writingView.multiGradient.select(wordGradientView.select, writingView.tColors,
                                    writingView.width, writingView.h, writingView.textPorterDuff);
                            if (writingView.textBitmap != null) {
                                // The cached text bitmap is recycled and cleared so recording
                                // builds it again with the new shader.
                                writingView.textBitmap.recycle();
                            }
                            writingView.textBitmap = null;
                            writingView.recording();
                        }
                        wordGradientView.invalidate();
                        break;
                }
                return true;
            }
        });
    }
}
