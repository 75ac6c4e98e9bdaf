/*
 * Builds a screen with a scrolling text toolbar above a hue, saturation, value and alpha picker,
 * and keeps the latest color in newColor. Picker drags recompute newColor from the bar first
 * touched. A toolbar tap either pops the back stack or makes a random color of a given style. Each
 * tap then writes newColor into developmentFragment.bitmapTextView.bColors at the shaders view's
 * selectRect, re-records that view and refreshes the gradient fragment. onResume pushes newColor
 * back into the picker.
 */
package com.dormetor.development;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dormetor.MainActivity;
import com.dormetor.classGroup.RectF;

import java.util.Random;

public class ShadersPickerFragment extends Fragment {
    CPToolbar cToolbar;
    ColorPickerView colorPickerView;
    LinearLayout linearLayout;
    ShadersView colorsSelectedView;
    DevelopmentFragment developmentFragment;
    Context context;
    Random rm = new Random();
    int newColor;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context doubles as a built-once flag, so later onCreateView calls return the same layout
        // with its picker state.
        if (context == null) {
            context = getContext();
            init(context);
        }
        return linearLayout;
    }
    public void update(){
    }
    @Override
    public void onResume() {
        colorPickerView.setColor(newColor);
        colorPickerView.color = newColor;
        colorPickerView.newColor = newColor;
        super.onResume();
    }
    void init(Context context){
        // The host must be MainActivity, and its developmentFragment and gradient fragment chain
        // must already exist, or the cast or a null dereference throws.
        developmentFragment = ((MainActivity) context).developmentFragment;
        cToolbar = new CPToolbar(context);
        colorPickerView = new ColorPickerView(context);
        colorsSelectedView = developmentFragment.toolbarSelected.gradientFragment.shadersFragment.shadersView;
        linearLayout = new LinearLayout(context, null, LinearLayout.VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Passing MATCH_PARENT (-1) as the index makes addView append, so the 72 dp toolbar goes
        // above the picker.
        linearLayout.addView(cToolbar, ViewGroup.LayoutParams.MATCH_PARENT, new ViewGroup.LayoutParams(-1, (int) (72*cToolbar.density)));
        linearLayout.addView(colorPickerView, ViewGroup.LayoutParams.MATCH_PARENT, new ViewGroup.LayoutParams(-1, -1));
        cToolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                // The tracker is obtained on the first touch and fed every event so the release
                // has a speed to fling with.
                if (cToolbar.velocityTracker == null) {
                    cToolbar.velocityTracker = VelocityTracker.obtain();
                }
                cToolbar.velocityTracker.addMovement(event);
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        cToolbar.isDown = 1;
                        cToolbar.x = x;
                        cToolbar.downX = x;
                        cToolbar.downY = y;
                        cToolbar.scroller.abortAnimation();
                        cToolbar.invalidate(0, 0, 1, 1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // mX accumulates the per-event horizontal delta; because & needs both,
                        // isDown clears only once x and y have each moved over 10 px from the
                        // start.
                        cToolbar.moveX = x - cToolbar.x;
                        cToolbar.mX += cToolbar.moveX;
                        cToolbar.x = x;
                        if (Math.abs(x - cToolbar.downX) > 10 & Math.abs(y - cToolbar.downY) > 10) {
                            cToolbar.isDown = -1;
                        }
                        cToolbar.invalidate(0, 0, 1, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Velocity is in pixels per second, capped at 8000 dp/s.
                        cToolbar.velocityTracker.computeCurrentVelocity(1000, 8000 * cToolbar.density);
                        // Flings within [width - width/4*words.length - width/4, 0]: width 800
                        // with 6 words gives -600 to 0.
                        cToolbar.scroller.fling((int) cToolbar.mX, 0, (int) cToolbar.velocityTracker.getXVelocity(), 0,
                                cToolbar.width - cToolbar.width / 4 * cToolbar.words.length - cToolbar.width / 4, 0, 0, 0);
                        cToolbar.moveX = 0;
                        cToolbar.isDown = -1;
                        // a tap (no real movement) selects the toolbar item under the finger
                        if (Math.abs(x - cToolbar.downX) <= 10 & Math.abs(y - cToolbar.downY) <= 10) {
                            // The item index is the content x divided by a quarter width: width
                            // 800, x 500, mX -300 gives (500 + 300) / 200 = 4.
                            cToolbar.select = (int) (cToolbar.x - cToolbar.mX) / (cToolbar.width / 4);
                            if (cToolbar.select == 0) {
                                getFragmentManager().popBackStack();
                            }
                            if (cToolbar.select == 1) {
                                // nextInt(255) returns 0 to 254, so every channel, alpha included,
                                // lies in 0..254.
                                newColor = rm.nextInt(255) << 24 | rm.nextInt(255) << 16 | rm.nextInt(255) << 8 | rm.nextInt(255);
                            }
                            if (cToolbar.select == 2) {
                                newColor = 0xff000000 | rm.nextInt(255) << 16 | rm.nextInt(255) << 8 | rm.nextInt(255);
                            }
                            if (cToolbar.select == 3) {
                                // Alpha is fixed at 0x7f, about half transparent.
                                newColor = 0x7f000000 | rm.nextInt(255) << 16 | rm.nextInt(255) << 8 | rm.nextInt(255);
                            }
                            if (cToolbar.select == 4) {
                                // Alpha 0..126 with each RGB channel 129..255: a light, mostly
                                // transparent color.
                                newColor = rm.nextInt(127) << 24 | (255 - rm.nextInt(127)) << 16 | (255 - rm.nextInt(127)) << 8 | (255 - rm.nextInt(127));
                            }
                            if (cToolbar.select == 5) {
                                // Alpha 129..255 with RGB channels 0..126: a dark, mostly opaque
                                // color.
                                newColor = (255 - rm.nextInt(127)) << 24 | rm.nextInt(127) << 16 | rm.nextInt(127) << 8 | rm.nextInt(127);
                            }
                            developmentFragment.bitmapTextView.bColors[colorsSelectedView.selectRect] = newColor;
                            colorsSelectedView.recording();
                            colorPickerView.setColor(newColor);
                            developmentFragment.toolbarSelected.gradientFragment.update();
                        }
                        cToolbar.invalidate();
                        break;
                }
                return true;
            }
        });
        colorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Keeps newColor in step with picker changes made outside the touch handler below.
                newColor = colorPickerView.getColor();
            }
        });
        // The bar is chosen from startTouchPoint, which is set only on down, so a drag that
        // wanders onto another bar keeps adjusting the first one.
        colorPickerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ColorPickerView colorView = colorPickerView;
                boolean type = false;
                RectF r = colorView.bounds;
                // x is clamped to the bars' horizontal bounds and made relative to their left
                // edge, giving 0 to r.r - r.l.
                float mX = event.getX();
                if (mX < r.l) {
                    mX = r.l;
                } else if (mX > r.r) {
                    mX = r.r;
                }
                mX -= r.l;
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    float x = colorView.startTouchPoint.x;
                    float y = colorView.startTouchPoint.y;
                    if (colorView.hueRect.contains(x, y)) {
                        // Left to right maps hue 0 to 360 and saturation, value and alpha from
                        // full to zero: on a 300 px bar at x 150, hue is 180, sat and val 0.5,
                        // alpha (int) 127.5 = 127.
                        colorView.hue = mX * 360f / (r.r - r.l);
                        type = true;
                    } else if (colorView.satRect.contains(x, y)) {
                        colorView.sat = 1 - mX / (r.r - r.l);
                        type = true;
                    } else if (colorView.valRect.contains(x, y)) {
                        colorView.val = 1 - mX / (r.r - r.l);
                        type = true;
                    } else if (colorView.colorAlphaRect.contains(x, y)) {
                        colorView.colorAlpha = (int) (255-mX * 255 / (r.r - r.l));
                        type = true;
                    }
                } else {
                    // On down the start point is reset, which picks the bar for the rest of the
                    // gesture.
                    colorView.startTouchPoint.set(event.getX(), event.getY());
                    float x = colorView.startTouchPoint.x;
                    float y = colorView.startTouchPoint.y;
                    if (colorView.hueRect.contains(x, y)) {
                        colorView.hue = mX * 360f / (r.r - r.l);
                        type = true;
                    } else if (colorView.satRect.contains(x, y)) {
                        colorView.sat = 1 - mX / (r.r - r.l);
                        type = true;
                    } else if (colorView.valRect.contains(x, y)) {
                        colorView.val = 1 - mX / (r.r - r.l);
                        type = true;
                    } else if (colorView.colorAlphaRect.contains(x, y)) {
                        colorView.colorAlpha = (int) (255-mX * 255 / (r.r - r.l));
                        type = true;
                    }
                }
                // Only touches that started on a bar update newColor and redraw; every touch is
                // still consumed.
                if (type == true) {
                    newColor = colorView.getColor();
                    colorView.invalidate();
                }
                return true;
            }
        });
    }
}
