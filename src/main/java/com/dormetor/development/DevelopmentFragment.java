/*
 * Builds a vertical screen with a scrolling toolbar, a text view that takes the remaining height
 * and a menubar, and turns touches on each into scrolling, flinging and selection. init runs once,
 * on the first onCreateView. It registers the fragment on the hosting MainActivity and loads the
 * padding before the first update. Later onCreateView calls return the same layout. update copies
 * the activity's text into the text view, resizes it and stores the text, on init and on every
 * resume. All three touch listeners share one VelocityTracker, which onDestroy releases after
 * writing the edit text to a file.
 */
package com.dormetor.development;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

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
import com.dormetor.fileoperation.FileRead;
import com.dormetor.processor.TextResize;

public class DevelopmentFragment extends Fragment {
    public BitmapTextView bitmapTextView;
    Toolbar toolbar;
    public TextResize textResize;
    public ToolbarSelected toolbarSelected;
    Menubar menubar;
    MenubarSelected menubarSelected;
    LinearLayout linearLayout;
    LinearLayout.LayoutParams params;
    Context context;
    MainActivity ma;
    /**
     * oldDist and ts hold the finger spacing and the text size at the moment a second finger goes
     * down, and pinch zoom scales from this pair.
     */
    float oldDist, ts;
    /**
     * One tracker serves all three listeners. It is created on the first touch and recycled in
     * onDestroy.
     */
    VelocityTracker velocityTracker;
    /**
     * Text view touch mode: 1 drags vertically, 2 pinch-zooms, and 0 (after any finger lifts)
     * ignores moves until the next ACTION_DOWN.
     */
    int mode;
    /**
     * Time of the last press on the text view, used on release to measure how long the press
     * lasted.
     */
    long currentMS;

    /**
     * Pulls the activity's current text into the view, fits the size returned by getAdjustSize,
     * then commits the text under the key "text" through the activity's editor.
     */
    public void update() {
        bitmapTextView.text = ma.text;
        bitmapTextView.texts = ma.charText;

        bitmapTextView.setTextSize(bitmapTextView.getAdjustSize());
        ma.editor.putString("text", ma.text).commit();
    }

    /**
     * update runs before the superclass call so text changed on other screens is shown when this
     * one returns.
     */
    @Override
    public void onResume() {
        update();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context doubles as an init-once flag, so the views and listeners are built only on the
        // first call and the same layout is handed back afterwards.
        if (context == null) {
            context = getContext();
            init(context);
        }
        return linearLayout;
    }

    void init(Context context) {
        // The cast means this fragment only works inside MainActivity.
        ma = (MainActivity) context;
        this.context = context;
        // Publishing the fragment lets other screens, such as GradientFragment, reach
        // bitmapTextView through ma.developmentFragment.
        ma.developmentFragment = this;

        toolbarSelected = new ToolbarSelected();
        menubarSelected = new MenubarSelected();

        textResize = new TextResize(ma);
        toolbar = new Toolbar(context);
        menubar = new Menubar(context);
        bitmapTextView = new BitmapTextView(context);
        linearLayout = new LinearLayout(context, null, LinearLayout.VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Index -1 appends, so the order is toolbar (48 dp), text view, then menubar (72 dp), each
        // converted with the bar's own density.
        linearLayout.addView(toolbar, -1, new ViewGroup.LayoutParams(MATCH_PARENT, (int) (48 * toolbar.density)));

        params = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        // Weight 1 on a MATCH_PARENT height lets the text view take whatever height the two fixed
        // bars leave.
        params.weight = 1;
        linearLayout.addView(bitmapTextView, -1, params);
        linearLayout.addView(menubar, -1, new ViewGroup.LayoutParams(MATCH_PARENT, (int) (72 * menubar.density)));
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                int action = event.getAction();
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
                // A press records its start point and aborts any running fling so the finger takes
                // over the scroll.
                if (action == MotionEvent.ACTION_DOWN) {
                    toolbar.isDown = 1;
                    toolbar.x = x;
                    toolbar.downX = x;
                    toolbar.downY = y;
                    toolbar.scroller.abortAnimation();
                    toolbar.invalidate();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // moveX is the change since the previous event, and mX accumulates the
                    // toolbar's total horizontal offset.
                    toolbar.moveX = x - toolbar.x;
                    toolbar.mX += toolbar.moveX;
                    toolbar.x = x;

                    float moveX = x - toolbar.downX;
                    if (moveX < 0) moveX = -moveX;
                    float moveY = y - toolbar.downY;
                    if (moveY < 0) moveY = -moveY;
                    // Drifting more than 10 px on both axes clears the pressed state, so the
                    // release will not count as a tap.
                    if (moveX > 10 & moveY > 10) {
                        toolbar.isDown = -1;
                    }
                    toolbar.invalidate();
                } else if (action == MotionEvent.ACTION_UP) {
                    // Velocity is in pixels per second. The fling keeps mX between 0 and w -
                    // w/4*words - w/4; with w 800 and 6 words that is 800 - 1200 - 200 = -600.
                    velocityTracker.computeCurrentVelocity(1000);
                    toolbar.scroller.fling((int) toolbar.mX, 0, (int) velocityTracker.getXVelocity(), 0,
                            toolbar.w - toolbar.w / 4 * toolbar.words.length - toolbar.w / 4, 0, 0, 0);
                    toolbar.moveX = 0;
                    toolbar.isDown = -1;

                    // Net travel from the press point, not the last move, decides whether the
                    // release is a tap.
                    float moveX = x - toolbar.downX;
                    if (moveX < 0) moveX = -moveX;
                    float moveY = y - toolbar.downY;
                    if (moveY < 0) moveY = -moveY;
                    // a tap inside the toolbar selects the item under it
                    if (moveX <= 10 & moveY <= 10 && (0 < x & x < toolbar.w & 0 < y & y < toolbar.h)) {
                        toolbarSelected.selected(toolbar, DevelopmentFragment.this);
                    }
                    toolbar.invalidate();
                }
                return true;
            }
        });
        // Works like the toolbar listener, but moves never clear the pressed state. The fling
        // floor also lacks the extra quarter width: width 800 with 5 words gives 800 - 1000 =
        // -200.
        menubar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                int action = event.getAction();
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
                if (action == MotionEvent.ACTION_DOWN) {
                    menubar.isDown = 1;
                    menubar.x = x;
                    menubar.scroller.abortAnimation();
                    menubar.invalidate();
                    menubar.downX = x;
                    menubar.downY = y;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    menubar.moveX = x - menubar.x;
                    menubar.mX += menubar.moveX;
                    menubar.x = x;
                    menubar.invalidate();
                } else if (action == MotionEvent.ACTION_UP) {
                    velocityTracker.computeCurrentVelocity(1000);
                    menubar.scroller.fling((int) menubar.mX, 0, (int) velocityTracker.getXVelocity(), 0,
                            menubar.width - menubar.width / 4 * menubar.words.length, 0, 0, 0);
                    menubar.moveX = 0;
                    menubar.isDown = -1;
                    // The menubar selects on a release inside its bounds within 10 px of the press on
                    // both axes, so a drag only scrolls it.
                    if (Math.abs(x - menubar.downX) <= 10 & Math.abs(y - menubar.downY) <= 10 & 0 < y & (x < menubar.width & 0 < x) & y < menubar.height) {
                        menubarSelected.selected(menubar, DevelopmentFragment.this);
                    }
                    menubar.invalidate();
                }
                return true;
            }
        });
        bitmapTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
                // Masking strips the pointer index so a second finger's ACTION_POINTER_DOWN and
                // ACTION_POINTER_UP are recognised.
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                if (action == MotionEvent.ACTION_DOWN) {
                    bitmapTextView.y = y;
                    bitmapTextView.x = x;
                    bitmapTextView.downX = x;
                    bitmapTextView.downY = y;
                    // Every new press starts in drag mode, even right after a pinch.
                    mode = 1;
                    bitmapTextView.scroller.abortAnimation();
                    bitmapTextView.isDown = 1;
                    currentMS = System.currentTimeMillis();
                    bitmapTextView.invalidate();
                } else if (action == MotionEvent.ACTION_UP) {
                    long pressTime = System.currentTimeMillis() - currentMS;
                    bitmapTextView.isDown = -1;
                    velocityTracker.computeCurrentVelocity(1000);
                    // Vertical fling keeps mY between the floor and 0. With h 1000,
                    // lineHs[lineCount] 3000 and padding 25, the floor is 1000 - 3000 - 25 =
                    // -2025.
                    bitmapTextView.scroller.fling(0, (int) bitmapTextView.mY, 0, (int) velocityTracker.getYVelocity(),
                            0, 0, (int) (bitmapTextView.h - bitmapTextView.lineHs[bitmapTextView.lineCount]
                                    - bitmapTextView.padding), 0);
                    bitmapTextView.moveY = 0;

                    float moveX = x - bitmapTextView.downX;
                    if (moveX < 0) moveX = -moveX;
                    float moveY = y - bitmapTextView.downY;
                    if (moveY < 0) moveY = -moveY;

                    // a tap toggles the toolbar and the menubar
                    if (moveX <= 10 & moveY <= 10) {
                        if (toolbar.getVisibility() == View.VISIBLE) {
                            // Hiding the bars also asks for fullscreen; showing them switches back
                            // to a light status bar.
                            ma.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                            toolbar.setVisibility(View.GONE);
                            menubar.setVisibility(View.GONE);
                        } else {
                            ma.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            toolbar.setVisibility(View.VISIBLE);
                            menubar.setVisibility(View.VISIBLE);
                        }
                    }
                    // A press of more than a second with no vertical travel shows the bars again
                    // when they are hidden; a long drag only scrolls.
                    if (moveY == 0 & pressTime > 1000 & toolbar.getVisibility() == View.GONE) {
                        toolbar.setVisibility(View.VISIBLE);
                        bitmapTextView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        menubar.setVisibility(View.VISIBLE);
                    }
                    bitmapTextView.invalidate();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (mode == 1) {
                        float vy = y;
                        // Drag mode adds the change since the last move to mY and redraws.
                        bitmapTextView.moveY = vy - bitmapTextView.y;
                        bitmapTextView.mY += bitmapTextView.moveY;
                        bitmapTextView.y = vy;
                        bitmapTextView.invalidate();
                    } else if (mode == 2) {
                        float dx = event.getX(0) - event.getX(1);
                        float dy = event.getY(0) - event.getY(1);
                        // Pinch scales from the base size. With ts 40, oldDist 200 and newDist
                        // 300, the size becomes 40 * 300 / 200 = 60. Spans of 10 px or less are
                        // ignored.
                        float newDist = (float) Math.sqrt(dx * dx + dy * dy);
                        if (newDist > 10f) {
                            bitmapTextView.setTextSize(ts * newDist / oldDist);
                        }
                    }
                } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    float dx = event.getX(0) - event.getX(1);
                    float dy = event.getY(0) - event.getY(1);
                    // The base size and spacing are captured here. Mode 2 is entered only when the
                    // fingers are more than 10 px apart, which keeps oldDist away from zero.
                    ts = bitmapTextView.textSize;
                    oldDist = (float) Math.sqrt(dx * dx + dy * dy);
                    if (oldDist > 10f) {
                        mode = 2;
                    }
                } else if (action == MotionEvent.ACTION_POINTER_UP) {
                    // Lifting either finger ends the pinch. The finger that stays does not drag
                    // until a new press.
                    mode = 0;
                }
                return true;
            }
        });
        FileRead fileRead = ma.fileRead;
        // Padding is read from the "border" file under the activity's path before update, so the
        // first layout and the scroll floor use it.
        bitmapTextView.padding = fileRead.getInt(25, ma.path + "/border");
        update();
    }

    @Override
    public void onDestroy() {
        // The activity's edit text is written to the "text" file under its path before teardown.
        // The shared tracker is then recycled and cleared.
        ma.fileWrite.write(ma.path + "/text", ma.activityFragment.editText.getText().toString());
        super.onDestroy();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
