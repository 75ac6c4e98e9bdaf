/*
 * A full-screen viewer for one gallery picture, decoded at full size from the app's pictures
 * folder. Vertical drags scroll the picture and release it into a fling, and a sideways swipe
 * switches to the previous or next file. A lone tap closes the viewer after a short delay, which
 * lets a second tap cancel it as a double tap. The file names come from the gallery view, and
 * setSelect must be called before the view is created.
 */
package com.dormetor.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dormetor.MainActivity;
import com.dormetor.R;
import com.dormetor.development.Toolbar;
import com.dormetor.fileoperation.Fileslist;

import java.io.File;

public class FullPictureFragment extends Fragment {
    MainActivity activity;
    Context context;
    String path;
    File file;
    Fileslist fileslist;
    View view;
    PictureView pictureView;
    Toolbar dToolbar;

    int select;

    /**
     * Called from onCreateView with the host activity, so the host must be a MainActivity.
     */
    void init(MainActivity activity){
        this.activity=activity;
        context=activity;
        path=""+activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        file=new File(path);
        fileslist=activity.fileslist;
    }

    /**
     * Must be set before onCreateView, which shows the picture at select.
     */
    void setSelect(int select){this.select=select;}

    /**
     * The picture at select, decoded from the folder at full size; the gallery keeps only small
     * copies.
     */
    Bitmap bitmap(int select){
        // The index must lie inside the gallery's fileNames array. decodeFile returns null when
        // the file cannot be read or decoded.
        return BitmapFactory.decodeFile(path+"/"+activity.galleryFragment.galleryView.fileNames[select]);
    }
    int downX;
    int downY;
    int moveX;
    int moveY;
    int upX;
    int upY;
    /**
     * Set on each down and up event, so that up minus down gives how long one press lasted.
     */
    long lastDownTime;
    long lastUpTime;
    /**
     * The times of the first and second down events in a possible double tap.
     */
    long firstClick;
    long secondClick;
    boolean isDoubleClick = false;//判断是否双击
    int clickCount;//记录点击事件
    /**
     * Used as two limits: the longest press that still counts as a tap, and the longest gap
     * between two downs that makes a double tap.
     */
    int MAX_LONG_PRESS_TIME = 350;//最大的延迟时间
    int MAX_SINGLE_CLICK_TIME = 50;//最小的延迟时间
    int MAX_MOVE_FOR_CLICK = 10;//单击或双击时允许手抖的偏差值
    /**
     * The handler is bound to the looper of the thread that constructs the fragment. The
     * single-tap task is posted to it and cancelled through it.
     */
    Handler mBaseHandler = new Handler();
    /**
     * Runs when no second tap arrived in time. It closes the viewer by popping the back stack and
     * clears the tap count.
     */
    Runnable mSingleClickTask = new Runnable() {
        @Override
        public void run() {
            getFragmentManager().popBackStack();
            clickCount = 0;
        }
    };

    @Override
    public void onResume() {
        // Clears any count left from an earlier visit, so the first tap after resuming is not
        // taken as the second of a pair.
        clickCount = 0;
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // A pending tap must not pop the back stack once this screen is gone.
        mBaseHandler.removeCallbacks(mSingleClickTask);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated only once and then reused; the touch listener and the picture are
        // still set again on each call.
        if(view==null){view=inflater.inflate(R.layout.fragment_fullpicture,container,false);}
        init((MainActivity) this.getContext());
        pictureView=view.findViewById(R.id.pictureView);
        pictureView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
            public boolean onTouch(View v, MotionEvent event) {
                float y = event.getY();
                float x = event.getX();
                // The tracker is created on first use and fed every event, including the down, so
                // the velocity at release covers the whole gesture.
                if (pictureView.velocityTracker == null) { pictureView.velocityTracker = VelocityTracker.obtain(); }
                pictureView.velocityTracker.addMovement(event);
                switch (event.getAction()) {
                    // Each down cancels a pending single tap. If it is the second down within 350
                    // ms of the first, it marks a double tap. Example: down at 0 ms and up at 100
                    // ms post the task for 300 ms; a down at 200 ms cancels it, and 200 ≤ 350 sets
                    // isDoubleClick.
                    case MotionEvent.ACTION_DOWN:
                        lastDownTime = System.currentTimeMillis();
                        downX = (int) x;
                        downY = (int) y;
                        pictureView.y = y;
                        clickCount++;
                        if (mSingleClickTask != null) {
                            mBaseHandler.removeCallbacks(mSingleClickTask);
                        }
                        if (1 == clickCount) {
                            firstClick = System.currentTimeMillis();
                        } else if (2 == clickCount) {
                            secondClick = System.currentTimeMillis();
                            if (secondClick - firstClick <= MAX_LONG_PRESS_TIME) {
                                isDoubleClick = true;
                                firstClick = 0;
                                secondClick = 0;
                                clickCount = 0;
                                mBaseHandler.removeCallbacks(mSingleClickTask);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Scrolling follows the change since the previous event, not since the
                        // down, so pictureView.y is moved along after each step.
                        pictureView.moveY = y - pictureView.y;
                        pictureView.scrollY += pictureView.moveY;
                        pictureView.y = y;
                        float moveX = x - downX;
                        if (moveX < 0) {
                            moveX = -moveX;
                        }
                        float moveY = y - downY;
                        if (moveY < 0) {
                            moveY = -moveY;
                        }
                        //横纵移动距离都不小于5时，不再视为单击
                        if (moveX >= 5.0f && moveY >= 5.0f) {
                            mBaseHandler.removeCallbacks(mSingleClickTask);
                            isDoubleClick = false;
                            clickCount = 0;
                        }
                        pictureView.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        lastUpTime = System.currentTimeMillis();
                        // The velocity is in pixels per second. The fling keeps scrollY between
                        // viewHeight minus the bitmap height and 0; for example, a 2000 px view
                        // and a 3000 px bitmap give a range of -1000 to 0.
                        pictureView.velocityTracker.computeCurrentVelocity(1000);
                        pictureView.scroller.fling(0, (int) pictureView.scrollY, 0, (int) pictureView.velocityTracker.getYVelocity(), 0, 0, pictureView.viewHeight - pictureView.bitmap.getHeight(), 0);
                        pictureView.moveY = 0;
                        float moveX2 = x - downX;
                        if (moveX2 < 0) {
                            moveX2 = -moveX2;
                        }
                        float moveY2 = y - downY;
                        if (moveY2 < 0) {
                            moveY2 = -moveY2;
                        }
                        if (moveX2 <= MAX_MOVE_FOR_CLICK && moveY2 <= MAX_MOVE_FOR_CLICK) {
                            //按下时间不超过预设值时视为点击，延迟执行单击任务
                            if ((lastUpTime - lastDownTime) <= MAX_LONG_PRESS_TIME) {
                                if (!isDoubleClick) {
                                    // The close runs 50 + 150 = 200 ms later, unless another down
                                    // cancels it first.
                                    mBaseHandler.postDelayed(mSingleClickTask, MAX_SINGLE_CLICK_TIME + 150);
                                }
                            } else {
                                // A press held longer than 350 ms is not a tap, so it does not
                                // count toward a double tap.
                                clickCount = 0;
                            }
                        } else {
                            //移动偏差过大，重置点击计数
                            clickCount = 0;
                        }
                        // A swipe counts when the horizontal travel passes viewWidth / 2.5, for
                        // example 432 px on a 1080 px view. A swipe to the right steps back one
                        // file, stopping at index 0; at the first file it decodes the same picture
                        // again.
                        if (x - downX > pictureView.viewWidth / 2.5) {
                            select=(select>0)?(select-1):select;
                            pictureView.bitmap=bitmap(select);
                            pictureView.invalidate(0,0,1,1);
                        }
                        if(x - downX < -pictureView.viewWidth / 2.5){
                            // The upper limit comes from the gallery's item count.
                            select=(select<activity.galleryFragment.galleryView.fileNames.length-1)?(select+1):select;
                            pictureView.bitmap=bitmap(select);
                            pictureView.invalidate(0,0,1,1);
                        }
                        //当双击处理里面处理了双击之后判断是否双击，是则将双击的值置为false
                        if (isDoubleClick) {
                            isDoubleClick = false;
                            return true;
                        }
                        break;
                }
                return true;
            }
        });
        //填充bitmap，填充pictureView
        pictureView.bitmap=bitmap(select);
        pictureView.invalidate(0,0,1,1);
        return view;
    }
}
