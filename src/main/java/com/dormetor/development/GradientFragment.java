/*
 * Hosts the gradient picker: a scrollable GradientToolbar of actions above a RecyclerView of
 * GradientAdapter previews. The layout is inflated once and kept, but every onCreateView reruns
 * init, which makes a new GradientSelected and adapter and attaches a new toolbar listener.
 * Toolbar taps go to GradientSelected, whose actions change the text view's colours or blend mode
 * and then call update.
 */
package com.dormetor.development;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetor.MainActivity;
import com.dormetor.R;

public class GradientFragment extends Fragment {
    RecyclerView recyclerView;
    GradientToolbar toolbar;
    public BShadersFragment shadersFragment;
    BitmapTextView writingView;
    public GradientAdapter adapter;
    GradientSelected gradientSelected;
    Context context;
    MainActivity activity;
    View view;

    /**
     * Shared refresh for the actions. It redraws the previews, rebuilds the shader from the
     * current index, colours, size and blend mode, then calls recording().
     */
    public void update() {
        adapter.notifyDataSetChanged();
        writingView.shader = writingView.multiGradient.select(writingView.selectBitmap, writingView.bColors,
                writingView.width, writingView.h, writingView.porterDuff);
        writingView.recording();
    }

    void init(MainActivity activity) {
        this.activity = activity;
        writingView = activity.developmentFragment.bitmapTextView;
        context = activity;
        gradientSelected = new GradientSelected();
        adapter = new GradientAdapter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so reopening the picker reuses the same layout.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_gradient, container, false);
        }

        // init needs the host to be a MainActivity whose DevelopmentFragment already exists.
        init((MainActivity) getContext());
        toolbar = view.findViewById(R.id.autoDrawToolbar);
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                int action = event.getAction();
                GradientToolbar toolbar = GradientFragment.this.toolbar;
                if (action == MotionEvent.ACTION_DOWN) {
                    toolbar.x = x;
                    toolbar.isDown = 1;
                    toolbar.downX = x;
                    toolbar.downY = y;
                    toolbar.scroller.abortAnimation();
                    toolbar.invalidate();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    toolbar.moveX = x - toolbar.x;
                    // X accumulates the toolbar's horizontal offset; x tracks the last finger
                    // position.
                    toolbar.X += toolbar.moveX;
                    toolbar.x = x;

                    float moveX = x - toolbar.downX;
                    if (moveX < 0) moveX = -moveX;
                    float moveY = y - toolbar.downY;
                    if (moveY < 0) moveY = -moveY;
                    // Drifting more than 10 px on both axes clears the pressed state.
                    if (moveX > 10 & moveY > 10) {
                        toolbar.isDown = -1;
                    }
                    toolbar.invalidate();
                } else if (action == MotionEvent.ACTION_UP) {
                    // x is set to the release point first because GradientSelected computes the
                    // slot from it. The fling speed is the last move delta times 100, not tracked
                    // velocity. Range is ±words * w / 5: with w 800 and 8 words, -1280..1280.
                    toolbar.x = x;
                    toolbar.scroller.fling((int) toolbar.X, 0, (int) (toolbar.moveX * 100f),
                            0, -toolbar.words.length * toolbar.w / 5, toolbar.words.length * toolbar.w / 5, 0, 0);
                    toolbar.moveX = 0;

                    float moveX = x - toolbar.downX;
                    if (moveX < 0) moveX = -moveX;
                    float moveY = y - toolbar.downY;
                    if (moveY < 0) moveY = -moveY;
                    // Any tap runs the item action; slot 0's action closes the screen.
                    if (moveX <= 10 & moveY <= 10) {
                        gradientSelected.selected(toolbar, GradientFragment.this);
                    }
                    toolbar.isDown = -1;
                    toolbar.invalidate();
                }
                return true;
            }
        });

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter made by init is attached each time the view is created.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return view;
    }
}
