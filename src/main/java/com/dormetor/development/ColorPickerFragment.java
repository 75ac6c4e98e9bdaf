/*
 * Builds a screen with a scrolling toolbar above a ColorPickerView and keeps the picked color in
 * newColor. Dragging the toolbar scrolls it with fling momentum. A tap on a toolbar item either
 * pops the fragment or generates a random color. Touches on the picker bars write the view's hue,
 * sat, val and colorAlpha fields directly, and the view's listener copies the result into
 * newColor. A toolbar tap stores newColor in bitmapTextView.tColors at the slot chosen in
 * colorsSelectedView and asks the related views to refresh, and onResume loads newColor back into
 * the picker.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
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
import com.dormetor.view.IV;
import com.dormetor.view.WV;

import java.util.Random;

public class ColorPickerFragment extends Fragment
{
    Context context;
    MainActivity mainActivity;
    DevelopmentFragment developmentFragment;
    CPToolbar cToolbar;
    ColorPickerView colorPickerView;
    ShadersView colorsSelectedView;
    IV indicatorView;
    WV wordsView;
    LinearLayout linearLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The context doubles as an init-once flag: the views are built on the first call, and
        // later calls return the same linearLayout.
        if(context == null)
        {
            this.context = getContext();
            init(context);
        }
        return linearLayout;
    }

    /**
     * Last picked or generated ARGB color. It starts at 0, so the first resume shows hue 0, sat 0,
     * val 0 with colorAlpha 0.
     */
    int newColor;
    Random random = new Random();

    @Override
    public void onResume()
    {
        // setColor splits newColor into HSV and colorAlpha; setting color also makes the old-color
        // half of the preview start from it.
        colorPickerView.setColor(newColor);
        colorPickerView.color = newColor;
        colorPickerView.newColor = newColor;
        super.onResume();
    }
    /**
     * The host must be MainActivity, and its developmentFragment must already hold
     * toolbarSelected.textGradientFragment.wordShadersFragment, since colorsSelectedView is read
     * through that chain.
     */
    void init(final Context context)
    {
        mainActivity = (MainActivity) context;
        developmentFragment = mainActivity.developmentFragment;
        cToolbar = new CPToolbar(context);
        colorPickerView = new ColorPickerView(context);
        colorsSelectedView = developmentFragment.toolbarSelected.textGradientFragment.wordShadersFragment.colorsSelectedView;
        linearLayout = new LinearLayout(context, null, 0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Index -1 appends. The toolbar fills the width and is 72 dp tall after density scaling,
        // and the picker below it takes the rest (-1 is MATCH_PARENT).
        linearLayout.addView(cToolbar, -1, new ViewGroup.LayoutParams(
                -1, (int) (72 * cToolbar.density)));
        linearLayout.addView(colorPickerView, -1, new ViewGroup.LayoutParams(
                -1, -1));
        cToolbar.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                float x = event.getX(), y = event.getY();
                CPToolbar cToolbar = ColorPickerFragment.this.cToolbar;
                if(cToolbar.velocityTracker == null) {
                    // Retrieve a new VelocityTracker object to watch the velocity of a motion.
                    cToolbar.velocityTracker = VelocityTracker.obtain();
                }
                // Add a user's movement to the tracker.
                cToolbar.velocityTracker.addMovement(event);
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // isDown goes to 1 on press and back to -1 once the finger moves over 10
                        // px or lifts; aborting the scroller stops any running fling so the finger
                        // takes over.
                        cToolbar.isDown = 1;
                        cToolbar.x = x;
                        cToolbar.downX = x;
                        cToolbar.downY = y;
                        cToolbar.scroller.abortAnimation();
                        cToolbar.invalidate(0, 0, 1, 1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // moveX is the step since the last event and mX accumulates it as the
                        // scroll offset; e.g. moving from x = 200 to 230 adds 30 to mX.
                        cToolbar.moveX = x - cToolbar.x;
                        cToolbar.mX += cToolbar.moveX;
                        cToolbar.x = x;
                        // A drag counts as moved when either axis passes 10 px.
                        boolean moved = ((x - cToolbar.downX < 0 ? -(x - cToolbar.downX) : x - cToolbar.downX) > 10 | (y - cToolbar.downY < 0 ? -(y - cToolbar.downY) : y - cToolbar.downY) > 10);
                        if(moved)
                        {
                            cToolbar.isDown = -1;
                        }
                        cToolbar.invalidate(0, 0, 1, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Velocity is in pixels per second, capped at 8000 dp/s.
                        cToolbar.velocityTracker.computeCurrentVelocity(1000, 8000 * cToolbar.density);
                        // mX flings between a negative minimum and 0; e.g. width 1000 with six
                        // words gives 1000 - 250*6 - 250 = -750, so the strip scrolls at most 750
                        // px left.
                        cToolbar.scroller.fling((int) cToolbar.mX, 0, (int) cToolbar.velocityTracker.getXVelocity(), 0,
                                cToolbar.width - (cToolbar.width / 4) * cToolbar.words.length -  cToolbar.width / 4, 0, 0, 0);
                        cToolbar.moveX = 0;
                        cToolbar.isDown = -1;
                        // A release close to the press point counts as a tap on a toolbar item
                        boolean isMove = ((x - cToolbar.downX < 0 ? -(x - cToolbar.downX) : x - cToolbar.downX) <= 5 & (y - cToolbar.downY < 0 ? -(y - cToolbar.downY) : y - cToolbar.downY) <= 5);
                        if(isMove)
                        {
                            // Each item is a quarter of the width wide, and x - mX is the tap
                            // position within the scrolled strip; e.g. width/4 = 250, mX = -250
                            // and a tap at x = 100 give 350/250 = 1.4, truncated to item 1.
                            cToolbar.select  = (int)((cToolbar.x - cToolbar.mX )/( cToolbar.width/ 4));
                            if(cToolbar.select == 0)
                            {
                                // Item 0 also continues to the writes below, which then store the
                                // unchanged newColor.
                                getFragmentManager().popBackStack();
                            }
                            if(cToolbar.select == 1)
                            {
                                // nextInt(255) yields 0 to 254, so every channel, alpha included,
                                // is random within that range.
                                newColor = random.nextInt(255) << 24 | random.nextInt(255) << 16 | random.nextInt(255) << 8 |  random.nextInt(255);
                            }
                            if(cToolbar.select == 2)
                            {
                                // Fully opaque random color.
                                newColor = 255 << 24 | random.nextInt(255) << 16 | random.nextInt(255) << 8 |  random.nextInt(255);
                            }
                            if(cToolbar.select == 3)
                            {
                                // Alpha 127, about half transparent.
                                newColor = 127 << 24 | random.nextInt(255) << 16 | random.nextInt(255) << 8 |  random.nextInt(255);
                            }
                            if(cToolbar.select == 4)
                            {
                                // Alpha 0 to 126 with each color channel 129 to 255, giving a
                                // light, mostly transparent color.
                                newColor = (random.nextInt(127)) << 24 | (255 - random.nextInt(127)) << 16 | (255 - random.nextInt(127)) << 8 
                                        | (255 - random.nextInt(127));
                            }
                            if(cToolbar.select == 5)
                            {
                                // Alpha 129 to 255 with each channel 0 to 126, giving a dark,
                                // mostly opaque color.
                                newColor = (255 - random.nextInt(127)) << 24 | (random.nextInt(127)) << 16 | (random.nextInt(127)) << 8 
                                        | (random.nextInt(127));
                            }
                            colorPickerView.setColor(newColor);
                            // The color goes into the tColors slot picked by selectRect before the
                            // selector, gradient fragment and text view are asked to refresh, in
                            // that order.
                            developmentFragment.bitmapTextView.tColors[colorsSelectedView.selectRect] = newColor;
                            colorsSelectedView.recording();
                            developmentFragment.toolbarSelected.textGradientFragment.update();
                            developmentFragment.bitmapTextView.recording();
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
                // Reads the color from the view instead of using the passed value; both hold the
                // same HSV state and colorAlpha.
                newColor = colorPickerView.getColor();
            }
        });
        colorPickerView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                float pos;
                float x = event.getX();
                // bounds and the bar rectangles are set in the picker's onSizeChanged, so this
                // handler relies on the view having been laid out.
                RectF bounds = colorPickerView.bounds;
                // pos is x clamped to the bars' span, from 0 to r - l; e.g. l = 10, r = 1010, x =
                // 1200 gives pos = 1000.
                if (x < bounds.l)
                {
                    pos = 0.f;
                } else if (x > bounds.r)
                {
                    pos = bounds.r - bounds.l;
                } else
                {
                    pos = x - bounds.l;
                }

                ColorPickerView view = colorPickerView;
                boolean update = false;
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    // While dragging and on release, the bar that was first touched keeps
                    // receiving the changes
                    x = colorPickerView.startTouchPoint.x;
                    final float y = colorPickerView.startTouchPoint.y;
                    if (view.hueRect.contains(x, y)) {
                        // pos maps linearly over the span. With span 1000 and pos 500, hue is 180,
                        // sat and val are 0.5, and colorAlpha is (int) 127.5 = 127. Sat, val and
                        // transparency run backwards, full at the left edge.
                        view.hue = pos * 360f / (bounds.r - bounds.l);
                        update = true;
                    } else if (view.satRect.contains(x, y)) {
                        view.sat = 1f - pos / (bounds.r - bounds.l);
                        update = true;
                    } else if (view.valRect.contains(x, y)) {
                        view.val = 1f - pos / (bounds.r - bounds.l);
                        update = true;
                    } else if (view.colorAlphaRect.contains(x, y)) {
                        // The transparency bar sets colorAlpha, which drawing and getColor use.
                        view.colorAlpha = (int) (255f - (pos * 255f / (bounds.r - bounds.l)));
                        update = true;
                    }
                }
                else
                {
                    // A press resets the start point to the touch.
                    view.startTouchPoint = new PointF(event.getX(), event.getY());
                    x=view.startTouchPoint.x;
                    float y = view.startTouchPoint.y;
                    // Same mapping as the drag case, applied to the bar under the press point.
                    if (view.hueRect.contains(x, y)) {
                        view.hue = pos * 360f / (bounds.r - bounds.l);
                        update = true;
                    } else if (view.satRect.contains(x, y)) {
                        view.sat = 1f - pos / (bounds.r - bounds.l);
                        update = true;
                    } else if (view.valRect.contains(x, y)) {
                        view.val = 1f - pos / (bounds.r - bounds.l);
                        update = true;
                    } else if (view.colorAlphaRect.contains(x, y)) {
                        view.colorAlpha = (int) (255f - (pos * 255f / (bounds.r - bounds.l)));
                        update = true;
                    }
                }

                // Touches outside all four bars change nothing; otherwise the listener gets the
                // new ARGB value and the view redraws.
                if (update)
                {
                    if (view.listener != null)
                    {
                        view.listener.onColorChanged(Color.HSVToColor(view.colorAlpha, new float[]
                                { view.hue, view.sat, view.val }));
                    }
                    view.invalidate();
                }

                return true;
            }
        });
    }

}
