/*
 * Builds a colour-picker screen with a scrolling CPToolbar above a WColorPickerView, and feeds
 * every chosen colour to developmentFragment.bitmapTextView. Toolbar touches scroll or fling the
 * strip. A tap either pops this fragment or generates a random colour from one of five ranges.
 * Touches on the picker turn a horizontal position into hue, saturation, value or alpha, depending
 * on which bar the press began in. Both paths store the result in newColor, then set the text
 * view's textColor and textAlpha and call its recording() to redraw it. The views are built once,
 * on the first onCreateView.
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

public class WColorPickerFragment extends Fragment {

    Context context;
    MainActivity mainActivity;

    DevelopmentFragment developmentFragment;

    CPToolbar toolbar;
    WColorPickerView colorPickerView;

    LinearLayout linearLayout;

    /**
     * Holds the last chosen colour, so onResume can restore it to the picker after the fragment is
     * shown again.
     */
    public int newColor;

    Random random = new Random();

    @Override
    public void onResume() {
        // Both setColor and the public color field are updated, so the view shows the colour kept
        // from the previous opening.
        this.colorPickerView.setColor(newColor);
        this.colorPickerView.color = newColor;
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // context stays null until the first call, so the views are built once. Later calls
            // return the same LinearLayout, together with its picker state.
            if (context == null) init(this.context = getContext());

            return this.linearLayout;
    }

    void init(Context context) {
        // The hosting activity must be MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) context;
        developmentFragment=mainActivity.developmentFragment;

        this.toolbar = new CPToolbar(context);
        this.colorPickerView = new WColorPickerView(context);

        (this.linearLayout = new LinearLayout(context, null, 1))
                .setOrientation(LinearLayout.VERTICAL);
        // The index argument is MATCH_PARENT, which is -1, and addView treats -1 as append. The
        // toolbar is fixed at 48 dp high, and the picker below fills the rest.
        this.linearLayout.addView(
                        toolbar,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) (48f * toolbar.density))

                );
        this.linearLayout.addView(
                colorPickerView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        );

        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                CPToolbar toolbar = WColorPickerFragment.this.toolbar;

                float x = event.getX();
                float y = event.getY();
                int action = event.getAction();
                // The tracker is obtained lazily and fed every event, so the velocity at ACTION_UP
                // covers the whole gesture.
                if (toolbar.velocityTracker==null) toolbar.velocityTracker = VelocityTracker.obtain();
                toolbar.velocityTracker.addMovement(event);
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        toolbar.isDown=1;
                        toolbar.x = x;
                        toolbar.downX=x;
                        toolbar.downY=y;
                        // Stopping any running fling lets the finger take hold of the strip where
                        // it currently is.
                        toolbar.scroller.abortAnimation();
                        toolbar.invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The offset moves by the distance since the previous event, not since the
                        // press, so the drags add up.
                        toolbar.moveX =x-toolbar.x;

                        toolbar.mX +=toolbar.moveX;

                        toolbar.x = x;

                        float dx =x-toolbar.downX;
                        float xl = dx<0 ? -dx : dx;
                        float dy = y-toolbar.downY;
                        float yl = dy<0 ? -dy : dy;
                        // The non-short-circuit & needs more than 10 px of movement on both axes
                        // before the press highlight is dropped.
                        if (xl>10&yl>10) toolbar.isDown=-1;


                        toolbar.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Velocity is measured in pixels per second and capped at 8000 dp per
                        // second.
                        toolbar.velocityTracker.computeCurrentVelocity(1000
                                , 8000f * toolbar.density);
                        // The fling is limited between the same minimum offset that Toolbar.onDraw
                        // enforces and 0. With width 1080 and ten words, the minimum is 1080 -
                        // 2700 - 270 = -1890.
                        toolbar.scroller.fling(
                                (int) toolbar.mX
                                ,0
                                ,(int)toolbar.velocityTracker.getXVelocity()
                                ,0
                                ,toolbar.width-(toolbar.width/4)*(toolbar.words.length)-(toolbar.width/4)
                                ,0
                                ,0
                                ,0);


                        toolbar.moveX=0f;
                        toolbar.isDown=-1;


                       dx =x-toolbar.downX;
                        xl= dx<0 ? -dx : dx;
                        boolean b1 = xl<=10f;
                         dy=y-toolbar.downY;
                        yl= dy<0 ? -dy : dy;
                        boolean b2 = yl<=10f;

                        // A release within 10 px of the press on both axes counts as a tap on a
                        // cell.
                        if (b1&b2){
                            // Cell 0 is the return cell, and cells 1 to 5 choose random-colour
                            // ranges.
                            toolbar.select = (int) (toolbar.x - toolbar.mX) / (toolbar.width / 4);

                            if (toolbar.select==0){

                                // This removes the back-stack entry that ToolbarSelected created
                                // when it added this fragment.
                                WColorPickerFragment.this.getFragmentManager().popBackStack();
                            }

                            if (toolbar.select==1){
                                // Each channel comes from nextInt(255), so alpha, red, green and
                                // blue each range from 0 to 254.
                                newColor =
                                                random.nextInt(255) << 24
                                                | random.nextInt(255) << 16
                                                | random.nextInt(255) << 8
                                                | random.nextInt(255);
                            }

                            if (toolbar.select==2){
                                // Alpha is fixed fully opaque, and each colour channel ranges from
                                // 0 to 254.
                                newColor =
                                        0xff000000
                                                | random.nextInt(0xff) << 16
                                                | random.nextInt(0xff) << 8
                                                | random.nextInt(0xff);
                            }

                            if (toolbar.select==3){
                                // Alpha is fixed at 0x7f, about half transparent.
                                newColor =
                                        0x7f000000
                                                | random.nextInt(0xff) << 16
                                                | random.nextInt(0xff) << 8
                                                | random.nextInt(0xff);
                            }

                            if (toolbar.select==4){
                                // This gives low alpha, from 0 to 126, with bright channels from
                                // 129 to 255, because 0xff minus a value of 0 to 126 is at least
                                // 129.
                                newColor =
                                        random.nextInt(0x7f) << 24
                                                | (0xff - random.nextInt(0x7f)) << 16
                                                | (0xff - random.nextInt(0x7f)) << 8
                                                | (0xff - random.nextInt(0x7f));
                            }

                            if (toolbar.select==5){
                                // The inverse of cell 4: alpha ranges from 129 to 255, and the
                                // colour channels are dark, from 0 to 126.
                                newColor =
                                        (0xff - random.nextInt(0x7f)) << 24
                                                | random.nextInt(0x7f) << 16
                                                | random.nextInt(0x7f) << 8
                                                | random.nextInt(0x7f);
                            }

                            // The picker is updated first, so colorPickerView.alpha is current
                            // when it is copied into textAlpha.
                            colorPickerView.setColor(newColor);
                            developmentFragment.bitmapTextView.textColor=newColor;
                            developmentFragment.bitmapTextView.textAlpha= colorPickerView.alpha;
                            developmentFragment.bitmapTextView.recording();
                        }
                        toolbar.invalidate();
                        break;
                }
                return true;
            }
        });

        this.colorPickerView.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WColorPickerView colorPickerView = WColorPickerFragment.this.colorPickerView;
                RectF boundsRect = colorPickerView.boundsRect;

                float x = event.getX();
                // x is clamped to the bar's horizontal bounds and measured from the left edge, so
                // v1 always lies between 0 and r - l.
                float v1 = (x<boundsRect.l? boundsRect.l : (x>boundsRect.r? boundsRect.r : x))-boundsRect.l;

                boolean change = false;

                // The start point is updated only on a press. A drag therefore keeps adjusting the
                // bar it started on, even after the finger leaves that bar.
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    colorPickerView.startTouchPoint.set(event.getX(), event.getY());
                }

                float x1 = colorPickerView.startTouchPoint.x;
                float y1 = colorPickerView.startTouchPoint.y;

                // The bars are tested in order, and only the first one containing the press point
                // is changed.
                if (colorPickerView.hueRect.contains(x1, y1))
                {
                    change = true;
                    // Hue rises from 0 at the left edge to 360 at the right: with a 600 px bar, v1
                    // = 150 gives 90.
                    colorPickerView.hue = (360f * v1) / (boundsRect.r - boundsRect.l);
                }
                else if (colorPickerView.satRect.contains(x1, y1))
                {
                    change = true;
                    // The left edge gives full saturation and the right edge gives 0. The value
                    // bar below uses the same mapping.
                    colorPickerView.sat = 1f - v1 / (boundsRect.r - boundsRect.l);
                }
                else if (colorPickerView.valRect.contains(x1, y1))
                {
                    change = true;
                    colorPickerView.val = 1f - v1 / (boundsRect.r - boundsRect.l);
                }
                else if (colorPickerView.colorAlphaRect.contains(x1, y1))
                {
                    change = true;
                    // Alpha falls from 255 to 0 across the bar and is truncated: v1 = 300 of 600
                    // gives 127.5, stored as 127.
                    colorPickerView.colorAlpha = (int) (255f - (255f * v1) / (boundsRect.r - boundsRect.l));
                }
                if (change) {
                    // The colour is rebuilt from the picker's current fields, and the text view is
                    // re-recorded on every move that changes a bar.
                    newColor = colorPickerView.getColor();
                    colorPickerView.invalidate();
                    developmentFragment.bitmapTextView.textColor=newColor;
                    developmentFragment.bitmapTextView.textAlpha= colorPickerView.alpha;
                    developmentFragment.bitmapTextView.recording();
                }
                return true;
            }

        });
    }
}
