/*
 * Builds the shape-editing screen from fragment_shape: a sideways-scrolling shape toolbar, a float
 * seek bar, a word preview and a list. Toolbar taps go to ShapeSelected and seek-bar touches to
 * ShapeAdjusting, and each is followed by a list refresh; adjustments also re-record the shared
 * BitmapTextView. init runs first because it creates the adapter and both helpers. The listeners
 * read fields such as seekBar and preWordView when events arrive, so they see values assigned
 * after they are attached.
 */
package com.dormetor.development;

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
import com.dormetor.classGroup.Rect;

//形状绘制字体
public class ShapeFragment extends Fragment {

    BitmapTextView writingView;
    DevelopmentFragment developmentFragment;
    TextShapeAdpater adapter;
    PreWordView preWordView;
    public FloatSeekBar seekBar;
    public ShapeToolbar v;
    public ShapeAdjusting shapeAdjusting;
    ShapeSelected shapeSelected;
    RecyclerView recyclerView;
    float SLX, SLY;
    public MainActivity activity;
    float BMFRadius = 1;
    float CPRadius;
    float PRadius;
    float SLRadius;
    float advance, ambient, dev, blurRadius = 1 , darkness, seg, specular;
    float brightness;
    public ShapeFragment(){
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shape, container, false);
        // The cast fails unless the host is MainActivity.
        init((MainActivity) getContext());
        v = (ShapeToolbar) view.findViewById(R.id.shapeToolbar);
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    // Down stops any fling and records the start point for the tap test on
                    // release.
                    case MotionEvent.ACTION_DOWN:
                        v.x = x;
                        v.isDown = 1;
                        v.downX = x;
                        v.downY = y;
                        v.scroller.abortAnimation();
                        v.invalidate(0, 0, 1, 1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.moveX = x - v.x;
                        // v.X accumulates the drag offset; with &, isDown clears only after both
                        // axes move over 10 px.
                        v.X += v.moveX;
                        v.x = x;
                        if (Math.abs(x - v.downX) > 10 & Math.abs(y - v.downY) > 10) {
                            v.isDown = -1;
                        }
                        v.invalidate(0, 0, 1, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                        // The fling speed is the last move delta times 100, within plus or minus
                        // words.length*w/4: w 800 with 4 words gives -800 to 800.
                        v.scroller.fling((int) v.X, 0, (int) (v.moveX * 100), 0, -v.words.length * v.w / 4,
                                v.words.length * v.w / 4, 0, 0);
                        v.moveX = 0;
                        // a tap (no real movement) selects the shape under the finger
                        if (Math.abs(x - v.downX) <= 10 & Math.abs(y - v.downY) <= 10) {
                            // A tap passes the toolbar, text view, seek bar and preview to
                            // ShapeSelected, then has the adapter rebind.
                            shapeSelected.selected(ShapeFragment.this, v, writingView, seekBar, preWordView);
                            adapter.notifyDataSetChanged();
                        }
                        v.isDown = -1;
                        view.invalidate();
                        break;
                }
                return true;
            }
        });
        seekBar = (FloatSeekBar) view.findViewById(R.id.seekBar);
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                FloatSeekBar seekbar = seekBar;
                BitmapTextView writingview = writingView;
                Rect r = seekbar.r;
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    // default handles down, up and any other action: each records the start point
                    // and adjusts once if that point lies inside r.
                    default:
                        seekbar.SEPX = x;
                        seekbar.SEPY = y;
                        if (r.contains(x, y)) {
                            shapeAdjusting.adjusting(seekbar, v, writingview, x, preWordView);
                            adapter.notifyDataSetChanged();
                            writingview.recording();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves adjust only when the recorded start lies inside r, so a drag begun
                        // outside the bar never changes it, even across the bar.
                        if (r.contains(seekbar.SEPX, seekbar.SEPY)) {
                            shapeAdjusting.adjusting(seekbar, v, writingview, x, preWordView);
                            adapter.notifyDataSetChanged();
                            writingview.recording();
                        }
                        break;
                }
                return true;
            }
        });
        preWordView = (PreWordView) view.findViewById(R.id.wordView);
        // The preview shares the main text view's paint object and keeps a reference to that view.
        preWordView.basePaint = developmentFragment.bitmapTextView.wPaint;
        preWordView.writingView = this.developmentFragment.bitmapTextView;
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The adapter set here is the one init built with this fragment.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return view;
    }

    void init(MainActivity activity){
        this.activity = activity;
        developmentFragment = activity.developmentFragment;
        adapter = new TextShapeAdpater(this);
        shapeSelected = new ShapeSelected(this);
        // The same BitmapTextView that onCreateView later hands to the preview.
        writingView = developmentFragment.bitmapTextView;
        shapeAdjusting = new ShapeAdjusting(this);
    }
}
