/*
 * Builds the gallery screen once: a vertical layout with a GToolbar strip above a GalleryView that
 * takes the rest. It sends both views' touches to gesture code that changes their shared fields
 * directly. The grid's file list comes from the app's external Pictures folder, sorted by
 * mainActivity.fileslist. It is read again on each resume through update, and again after a
 * delete. A one-second press on the grid turns on selection mode in both views. Taps then toggle
 * marks, the toolbar marks or clears all, and a tap on the grid's menu bar deletes the marked
 * files; outside selection mode a tap opens FullPictureFragment on the tapped index.
 */
package com.dormetor.gallery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dormetor.MainActivity;
import com.dormetor.R;

import java.io.File;

public class GalleryFragment extends Fragment {
    MainActivity mainActivity;
    Context context;
    GToolbar gToolbar;
    GalleryView galleryView;
    LinearLayout linearLayout;
    FullPictureFragment fullPictureFragment;
    /**
     * Posts the delayed long-press runnable; removeCallbacksAndMessages(null) further down clears
     * every pending post on this handler, which in this class is that runnable.
     */
    Handler handler = new Handler();
    /**
     * Set to 1 when the long-press runnable fires and back to -1 on every release; while it is 1,
     * a tap release marks the pressed cell.
     */
    int isLongClick;
    /**
     * Folder path as a string, joined with each file name to load or delete a picture.
     */
    String path;
    File file;
    long currentMS;
    /**
     * Lists the folder again, sorts the names and clears the cached bitmap for every index the new
     * list covers. A name may now sit at an index whose bitmap was decoded from another file, so
     * the grid decodes afresh on its next draw.
     */
    public void update(MainActivity mainActivity){
        path = mainActivity.getExternalFilesDir("Pictures")+"";
        file = new File(path);
        galleryView.fileNames = file.list();
        mainActivity.fileslist.sortArray(galleryView.fileNames);
        for (int i = 0; i< galleryView.fileNames.length; i++){
            galleryView.bitmaps[i] = null;
        }
        galleryView.path = path;
        galleryView.invalidate();
    }
    @Override
    public void onResume() {
        // update runs on every resume, before the superclass call, so the grid shows the folder as
        // it is now.
        update((MainActivity)getActivity());
        super.onResume();
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context doubles as a built-once flag: the views are made on the first call only, and
        // later calls return the same linearLayout.
        if(context==null){
           init( context = getContext());
        }

        return linearLayout;

    }
    /**
     * Casts the context to MainActivity, so the host must be one. It builds both views and their
     * listeners, then loads the first file list; update and both listeners use the fields set
     * here.
     */
    void init(Context context){
        mainActivity = (MainActivity) context;
        mainActivity.galleryFragment = this;
        path = context.getExternalFilesDir("Pictures")+"";
        file = new File(path);
        gToolbar = new GToolbar(context);
        galleryView = new GalleryView(context);
        linearLayout = new LinearLayout(context,null,0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Index -1 appends; the strip's height is 72 times gToolbar.density, e.g. 216 px when that
        // is 3.
        linearLayout.addView(gToolbar,-1,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                (int) (72 * gToolbar.density)));
        linearLayout.addView(galleryView,-1,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        gToolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float cX = event.getX();
                float cY = event.getY();
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        gToolbar.isDown =1;
                        gToolbar.x = cX;
                        gToolbar.downX = cX;
                        gToolbar.downY = cY;
                        // Stops any fling still running, so the finger takes over from where the
                        // strip is now.
                        gToolbar.scroller.abortAnimation();
                        gToolbar.invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The change since the previous event is added to gToolbar.X, and moveX
                        // keeps that last step as the release's fling speed.
                        gToolbar.moveX = cX - gToolbar.x;
                        gToolbar.X += gToolbar.moveX;
                        gToolbar.x = cX;
                        gToolbar.isDown = -1;
                        gToolbar.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Fling speed is the last step times 100, and X is held between -w/4 times
                        // the number of words and 0; e.g. w 1080 with two words gives a lower
                        // bound of -540.
                        gToolbar.scroller.fling((int)gToolbar.X,0,(int)(gToolbar.moveX*100),0,-gToolbar.w/4*gToolbar.words.length,0,0,0);
                        gToolbar.moveX =0;
                        // Counts as a tap only if the finger ends within 10 px of where it went
                        // down on both axes.
                        if(Math.abs(cX-gToolbar.downX)<=10&&Math.abs(cY-gToolbar.downY)<=10){
                            if(cX <gToolbar.w/4){
                                // With cX below w/4, outside selection mode the tap moves the
                                // activity's pager to item 2; in selection mode it leaves that
                                // mode in both views and clears every mark.
                                if(galleryView.isSelect ==-1)
                                mainActivity.customViewPager.setCurrentItem(2);
                                else {
                                    galleryView.isSelect = -1;
                                    gToolbar.isSelect = -1;
                                    for (int i=0;i<galleryView.fileNames.length;i++){
                                        galleryView.selects[i] = -1;
                                    }
                                    gToolbar.word = "全选";

                                }
                            }
                            // With cX above three quarters of w, the tap marks every file when
                            // fewer than all are marked and sets selectSum to the file count;
                            // otherwise it clears all and sets it to 0. The toolbar word swaps to
                            // match.
                            if(cX >gToolbar.w*3/4){
                                if(galleryView.selectSum<galleryView.fileNames.length){
                                    for (int i=0;i<galleryView.fileNames.length;i++){
                                        galleryView.selects[i] = 1;
                                        galleryView.selectSum = galleryView.fileNames.length;
                                    }
                                    gToolbar.word = "全不选";
                                }else {
                                    for (int i=0;i<galleryView.fileNames.length;i++){
                                        galleryView.selects[i] = -1;
                                        galleryView.selectSum = 0;
                                    }
                                    gToolbar.word = "全选";
                                }
                            }
                            galleryView.invalidate();
                            gToolbar.invalidate();
                        }
                        gToolbar.isDown =-1;
                        break;
                }
                // Returning true for every event, DOWN included, is what keeps the rest of the
                // gesture's MOVE and UP events coming to this listener.
                return true;
            }
        });
        galleryView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float cY = event.getY();
                float cX = event.getX();

                GalleryView galleryView = (GalleryView)v;

                // One VelocityTracker is obtained on first touch and kept on the view; it gets
                // every event so the release can read the finger's speed.
                if (galleryView.velocityTracker == null) {
                    galleryView.velocityTracker =  VelocityTracker.obtain();
                }

                galleryView.velocityTracker.addMovement(event);

                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if(galleryView.isDown == -1){
                            currentMS = System.currentTimeMillis();
                        }

                        galleryView.isDown =1;
                        galleryView.x = cX;
                        galleryView.y = cY;
                        galleryView.downX = cX;
                        galleryView.downY = cY;
                        // Stopping the fling on touch lets a press freeze a scrolling grid where
                        // it is.
                        galleryView.scroller.abortAnimation();
                        galleryView.invalidate();

                        // long press: enter selection mode after one second
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Both views enter selection mode, so the grid draws its circles
                                // and menu bar. The index is taken from y, x and scrollY as they
                                // stand one second after the press: row (y - scrollY) /
                                // itemHeight, column x / (viewWidth / 4), index row * 4 + column.
                                galleryView.isSelect = 1;
                                isLongClick = 1;
                                galleryView.selectedIndex = ((int)((galleryView.y-galleryView.scrollY)/galleryView.itemHeight))*4+(int) (galleryView.x / (galleryView.viewWidth / 4));

                                galleryView.invalidate();
                                gToolbar.isSelect = 1;
                                gToolbar.invalidate();
                            }
                        }, 1000);

                            break;
                    case MotionEvent.ACTION_MOVE:
                        // The long press is cancelled when either axis moves more than 10 px.
                        if(Math.abs(cX-galleryView.downX)>10||Math.abs(cY-galleryView.downY)>10){
                            handler.removeCallbacksAndMessages(null);

                        }

                        // The step since the previous event is added to scrollY; onDraw clamps the
                        // result to the scroll range.
                        galleryView.moveY = cY-galleryView.y;
                        galleryView.scrollY += galleryView.moveY;
                        galleryView.y = cY;

                        galleryView.isDown = -1;

                        galleryView.invalidate();

                        break;
                    case MotionEvent.ACTION_UP:
                        // Any release, tap or drag, cancels a long press that has not fired yet.
                        handler.removeCallbacksAndMessages(null);
                        // Velocity comes in pixels per second and goes straight to the fling.
                        galleryView.velocityTracker.computeCurrentVelocity(1000);

                        int initialVelocity = (int) galleryView.velocityTracker.getYVelocity();

                        // Flings only on y, from scrollY, between viewHeight - itemHeight *
                        // rowCount and 0; computeScroll then feeds its position back into scrollY.
                        galleryView.scroller.fling(0,(int) galleryView.scrollY,0, initialVelocity,0,0, galleryView.viewHeight - galleryView.itemHeight * galleryView.rowCount,0);

                        galleryView.moveY = 0;
                        // The tap test is the same 10 px on each axis as the toolbar's. The index
                        // uses the last touch point; e.g. viewWidth 1080, itemHeight 486, scrollY
                        // -600, x 300, y 700 gives row 1300 / 486 = 2, column 300 / 270 = 1, index
                        // 9.
                        if(Math.abs(cX-galleryView.downX)<=10&&Math.abs(cY-galleryView.downY)<=10){
                            /**点击相片*/
                            galleryView.selectedIndex = ((int)((galleryView.y-galleryView.scrollY)/galleryView.itemHeight))*4+(int) (galleryView.x / (galleryView.viewWidth / 4));

                            if(galleryView.isSelect ==1){
                                // b0 keeps taps on the 80 dp menu bar from toggling a cell; b2
                                // keeps a tap on the empty end of the last row, or below it, from
                                // indexing past fileNames.
                                boolean b0 = cY < galleryView.viewHeight-galleryView.density*80;
                                boolean b1 = galleryView.selectedIndex > -1;
                                boolean b2 = galleryView.selectedIndex < galleryView.fileNames.length;
                                if(b0&b1&b2){
                                // Marks flip between 1 and -1 while selectSum follows each flip,
                                // so the toolbar word shows whether every file is now marked.
                                if(galleryView.selects[galleryView.selectedIndex] == 1) {
                                    galleryView.selects[galleryView.selectedIndex] = -1;
                                    galleryView.selectSum--;
                                }
                                else {
                                    galleryView.selects[galleryView.selectedIndex] = 1;
                                    galleryView.selectSum++;
                                }
                                    if(galleryView.selectSum<galleryView.fileNames.length){
                                        gToolbar.word = "全选";
                                    }else {
                                        gToolbar.word = "全不选";
                                    }

                                    gToolbar.invalidate(0,0,1,1);
                                }
                                // A tap on the menu bar in column cX / (viewWidth / 4) == 2, where
                                // GalleryView draws its second menu word, deletes every marked
                                // file.
                                if(cY > galleryView.viewHeight-galleryView.density*80&&((int)cX / (galleryView.viewWidth / 4))==2) {
                                    /******点击删除********/
                                    for (int i = 0;i<galleryView.fileNames.length;i++){
                                        if (galleryView.selects[i] == 1){
                                            // Each marked file is removed from disk, and its
                                            // decoded bitmap is recycled and its mark cleared.
                                            File file = new File(path +"/"+ galleryView.fileNames[i]);
                                            file.delete();
                                            if (galleryView.bitmaps[i] != null) {
                                                galleryView.bitmaps[i].recycle();
                                            }
                                            galleryView.bitmaps[i] = null;
                                            galleryView.selects[i] = -1;
                                        }
                                    }
                                    galleryView.selectSum = 0;
                                    // The remaining names shift to new indices, so the folder is
                                    // listed and sorted again and the cache slots for the new
                                    // length are cleared.
                                    galleryView.fileNames = new File(path).list();
                                    mainActivity.fileslist.sortArray(galleryView.fileNames);
                                    for (int i=0;i< galleryView.fileNames.length;i++){
                                        galleryView.bitmaps[i] = null;
                                    }

                                }

                            }

                            // When a long press ends in a tap, the pressed cell is left marked and
                            // selectSum set to 1, whatever the toggle above did.
                            if(isLongClick ==1){
                                if((galleryView.selectedIndex > -1)& (galleryView.selectedIndex < galleryView.fileNames.length)){
                                    galleryView.selects[galleryView.selectedIndex]=1;
                                    galleryView.selectSum =1;
                                }
                            }
                            galleryView.invalidate();
                            /**非选择状态下放大*/
                            if((galleryView.isSelect !=1)&(galleryView.selectedIndex > -1)& (galleryView.selectedIndex < galleryView.fileNames.length)){
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                transaction.setCustomAnimations(R.anim.h_fragment_enter,R.anim.h_fragment_exit,
                                        R.anim.h_fragment_pop_enter,R.anim.h_fragment_pop_exit);
                                transaction.addToBackStack(null);
                                if(fullPictureFragment == null)
                                    fullPictureFragment = new FullPictureFragment();
                                fullPictureFragment.select = galleryView.selectedIndex;
                                transaction.add(R.id.frameLayout,fullPictureFragment);
                                transaction.commit();

                            }

                        }
                        // Reset on every release, a long press ended by a drag included.
                        isLongClick = -1;
                        galleryView.isDown =-1;
                        break;
                }

                return true;
            }
        });

        // First load of the list, sorted as update sorts it; the bitmap cache is new and empty, so
        // nothing needs clearing.
        galleryView.fileNames = file.list();
        mainActivity.fileslist.sortArray(galleryView.fileNames);
        galleryView.path = path;
        galleryView.invalidate();
    }

}
