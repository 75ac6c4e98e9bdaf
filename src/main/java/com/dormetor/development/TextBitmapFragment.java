/*
 * A full-screen list of bitmaps four per row. A tap chooses one for the shared BitmapTextView held
 * by the activity's development fragment. The views are built once, on the first onCreateView, and
 * reused afterwards. The touch listener scrolls the list by dragging and flings it on release. A
 * release within 10 px of the press turns the finger position into a row-and-column index. Tapping
 * the top-left cell within the top 48 dp pops the fragment. Tapping below that strip applies the
 * chosen bitmap and stores the 1-based choice in preferences. It then starts a background thread
 * that renders the text bitmap and posts it back to the view on the main thread.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.dormetor.MainActivity;

public class TextBitmapFragment extends Fragment {

    @Override
    public void onResume() {
        update((MainActivity) getActivity());
        super.onResume();
    }

    public void update(MainActivity activity) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context doubles as a created-once flag, so later calls skip init and return the same
        // layout.
        if (context == null) {
            context = getContext();
            init(context);
        }
        return linearLayout;
    }

    Context context;

    LinearLayout linearLayout;
    BitmapTextView writingView;
    BitmapView bitmapView;
    String path;

    int buttonType;

    void init(final Context context) {
        // Requires the hosting context to be MainActivity; the text view is shared with the
        // development fragment rather than owned here.
        writingView = ((MainActivity) context).developmentFragment.bitmapTextView;
        bitmapView = new BitmapView(context);
        linearLayout = new LinearLayout(context, null, LinearLayout.VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // An index of MATCH_PARENT (-1) tells addView to append the child.
        linearLayout.addView(bitmapView, ViewGroup.LayoutParams.MATCH_PARENT, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bitmapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float touchX = event.getX();
                float touchY = event.getY();
                int eventAction = event.getAction();
                // The tracker is obtained once and reused; every event is added before the switch
                // so the release velocity includes the final movement.
                if (bitmapView.velocityTracker == null) {
                    bitmapView.velocityTracker = VelocityTracker.obtain();
                }
                bitmapView.velocityTracker.addMovement(event);
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        bitmapView.isDown = 1;
                        bitmapView.y = touchY;
                        bitmapView.x = touchX;
                        bitmapView.downX = touchX;
                        bitmapView.downY = touchY;
                        // Stops any running fling so a new press takes hold of the list where it
                        // is.
                        bitmapView.scroller.abortAnimation();
                        bitmapView.invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float downX = bitmapView.downX;
                        float downY = bitmapView.downY;
                        // Vertical drag adds the finger delta to offsetY; isMove marks the gesture
                        // as a drag once it leaves the 10 px tap tolerance, so its release is not
                        // taken as a selection.
                        bitmapView.moveY = touchY - bitmapView.y;
                        bitmapView.offsetY += bitmapView.moveY;
                        bitmapView.y = touchY;
                        bitmapView.isDown = -1;
                        if (Math.abs(touchX - downX) > 10 | Math.abs(touchY - downY) > 10) bitmapView.isMove = 1;
                        bitmapView.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Velocity in pixels per second. The fling runs from offsetY with bounds
                        // from viewHeight - bitmapHeight*lineSum (bottom of the content) to 48 dp
                        // above the top.
                        bitmapView.velocityTracker.computeCurrentVelocity(1000);
                        bitmapView.scroller.fling(0, (int) bitmapView.offsetY,
                                0, (int) bitmapView.velocityTracker.getYVelocity(),
                                0, 0, bitmapView.viewHeight - bitmapView.bitmapHeight * bitmapView.lineSum,
                                (int) (48 * bitmapView.density));
                        bitmapView.moveY = 0;
                        // A release within 10 px of the press on both axes counts as a tap.
                        if (Math.abs(touchX - bitmapView.downX) <= 10 &
                                Math.abs(touchY - bitmapView.downY) <= 10) {
                            // Row comes from the y position in content coordinates, column from x
                            // over a quarter-width cell. Example: width 1080, bitmapHeight 270,
                            // offsetY -300, y 500, x 600 gives row (800/270) = 2, column 2, select
                            // = 10.
                            bitmapView.select = (int) ((bitmapView.y - bitmapView.offsetY) / bitmapView.bitmapHeight) * 4  +
                                    (int) (bitmapView.x / (bitmapView.width / 4));
                            if ((touchX < bitmapView.width / 4 & touchY < 48 * bitmapView.density)) {
                                getFragmentManager().popBackStack();
                            }
                            // The 48 dp bound keeps this apart from the back-tap above. isMove
                            // rejects gestures that strayed past the tolerance and came back, and
                            // the index must fall within 0..247.
                            if (touchY > 48 * bitmapView.density & bitmapView.isMove != 1 &
                                    bitmapView.select > -1 & bitmapView.select < 248) {
                                // The chosen bitmap is shown at once; the background thread later
                                // replaces it with the rendered text bitmap.
                                writingView.textBitmap = writingView.getBitmap(bitmapView.bitmaps[bitmapView.select]);
                                writingView.recording();
                                new Thread(getInsertBitmapRunnable).start();
                                ((MainActivity) context).editor.putString("selectedimg2", "" + (bitmapView.select + 1)).commit();
                                getFragmentManager().popBackStack();
                            }
                        }
                        // Both flags are reset so the next gesture starts clean.
                        bitmapView.isDown = -1;
                        bitmapView.isMove = -1;
                        break;
                }
                return true;
            }
        });
    }

    Runnable getInsertBitmapRunnable = new Runnable() {
        @Override
        public void run() {
            // Rendering runs off the main thread with the 1-based choice, reading select when the
            // thread runs rather than when it was started.
            final Bitmap textBitmap = writingView.picture("" + (bitmapView.select + 1));
            // The text view records on the main thread only.
            writingView.post(new Runnable() {
                @Override
                public void run() {
                    writingView.textBitmap = textBitmap;
                    writingView.recording();
                }
            });
        }
    };
}
