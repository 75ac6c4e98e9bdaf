/*
 * Shows a scrollable grid of pictures, four per row, and lets a tap pick one as the background
 * picture of the text view owned by MainActivity's developmentFragment. The fragment is one lazily
 * created instance, and its layout, a vertical LinearLayout holding one BitmapView, is built on
 * the first onCreateView only. Touch events drive the BitmapView's scroll state directly: moves
 * shift offsetY, a release starts a fling, and a release within 10 px of the press counts as a
 * tap. A tap in the top left corner goes back, and a tap on a cell inserts that picture, saves its
 * number and closes the fragment.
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

public class BitmapFragment extends Fragment {

    /**
     * 图片碎片的单一实例
     */
    static BitmapFragment fragment ;
    /**
     * Creates the instance on the first call and returns the same object afterwards, so its
     * fields, including the built layout, carry over between uses.
     */
    public static BitmapFragment getInstance() {
        if (fragment==null) {
            fragment = new BitmapFragment();
        }
        return fragment;
    }
    /**
     * 线性布局
     */
    LinearLayout linearLayout;

    /**
     * 图片视图
     */
    BitmapView bitmapView;

    /**
     * 碎片所在的上下文
     */
    Context context;

    /**
     * 写作视图
     */
    BitmapTextView writingView;

    /**
     * 文件路径
     */
    String path;
    /**
     * 按哪种类型的按钮打开本碎片的
     */
    int buttonType;

    public void update(MainActivity activity){
        //TODO ：差主题功能!

    }

    /**
     * 每次启动活动界面时启动本碎片自动调用
     */
    @Override
    public void onResume() {
        update((MainActivity) getActivity());
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context doubles as a built flag, so the view tree is made once and later calls return
        // the same linearLayout.
        if(context==null) {
           context = getContext();
           init(context);
        }
        return linearLayout;
    }

    /**
     * 初始化操作，
     * 将图片视图添加到线性布局中显示
     */
    void init(Context context){
        // The context must be the MainActivity, since the text view that a tap writes into is
        // taken from its developmentFragment.
        writingView = ((MainActivity) context).developmentFragment.bitmapTextView;
        bitmapView = new BitmapView(context);
        linearLayout = new LinearLayout(context,null,LinearLayout.VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(bitmapView,-1,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        bitmapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                BitmapView view = bitmapView;
                float y = event.getY(), x = event.getX();;
                int action = event.getAction();
                // The tracker is obtained on the first touch and kept on the view, so each later
                // event adds to the same velocity history.
                if(view.velocityTracker==null)
                    view.velocityTracker = VelocityTracker.obtain();
                view.velocityTracker.addMovement(event);
                float v,v1;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        view.isDown = 1;
                        view.y =y;view.x =x;
                        view.downX = x;view.downY = y;
                        // Stopping the scroller halts a running fling, so the grid stays under the
                        // finger.
                        view.scroller.abortAnimation();
                        view.invalidate();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        v = view.downX;
                        v1 = view.downY;
                        // moveY is the change since the previous event, added into offsetY; a move
                        // from y 500 to 470 shifts offsetY by -30.
                        view.moveY = y- view.y;
                        view.offsetY += view.moveY;
                        view.y =y;

                        // A move clears the down state, and one past the 10 px tap tolerance marks
                        // the gesture as a drag, which later blocks the tap from selecting an image.
                        view.isDown = -1;
                        if (Math.abs(x - v) > 10 | Math.abs(y - v1) > 10) view.isMove = 1;

                        view.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Velocity is in pixels per second; the fling keeps x at 0 and lets
                        // offsetY run from viewHeight minus bitmapHeight times lineSum up to 48
                        // dp.
                        view.velocityTracker.computeCurrentVelocity(1000);
                        view.scroller.fling(0, (int) view.offsetY,
                                0, (int) view.velocityTracker.getYVelocity(),
                                0, 0,
                                view.viewHeight - view.bitmapHeight * view.lineSum,
                                (int)(48 * view.density));
                        view.moveY = 0;
                        float offsetX = (x - view.downX), offsetY = (y - view.downY);
                        if (((offsetX < 0 ? -offsetX : offsetX) <= 10) & ((offsetY < 0 ? -offsetY : offsetY) <= 10)) {
                            // Cell index is row times four plus column. With bitmapHeight 200,
                            // offsetY -300 and y 500, the row is 4; with width 1080 and x 300, the
                            // column is 1, so select is 17.
                            view.select = (int) ((view.y-view.offsetY)/view.bitmapHeight)*4 +(int) (view.x/(view.width/4));
                            // A tap in the left quarter of the top 48 dp strip leaves the picker.
                            if((x<view.width/4) &(y<48* view.density)) {
                                getFragmentManager().popBackStack();
                            }
                            // Only a tap below the strip, in a gesture with no drag and with a
                            // cell index from 0 to 247, picks a picture.
                            if(( y > 48 * view.density )&(view.isMove!=1)&(view.select>-1)&(view.select<248)){
                                // The grid bitmap is scaled and recorded at once. The worker then
                                // swaps in the bundled picture numbered select + 1, the same
                                // number saved here.
                                writingView.insertBitmap = writingView.getBitmap(view.bitmaps[view.select]);
                                writingView.recording();
                                new Thread(getInsertBitmapRunnable).start();
                                ((MainActivity) context)
                                        .editor
                                        .putString("selectedimg",view.select+1+"")
                                        .commit();
                                getFragmentManager().popBackStack();
                            }
                        }
                        // Both flags are reset, so the next gesture starts neither pressed nor
                        // dragged.
                        view.isDown = -1;
                        view.isMove = -1;
                        break;
                }

                return true;
            }
        });
    }

    /**
     * Decodes the bundled picture off the main thread, then posts the result back for recording.
     */
    Runnable getInsertBitmapRunnable = new Runnable() {
        @Override
        public void run() {
            int select = bitmapView.select+1;
            final Bitmap insertBitmap = writingView.picture(""+select);
            // The text view records on the main thread only.
            writingView.post(new Runnable() {
                @Override
                public void run() {
                    writingView.insertBitmap = insertBitmap;
                    writingView.recording();
                }
            });
        }
    };
}
