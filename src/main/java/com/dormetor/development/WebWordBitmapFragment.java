/*
 * Builds a screen with a draggable toolbar strip above a scrollable grid of bitmaps, and turns
 * touches on each into scrolling or a choice. Both listeners write position fields straight into
 * their views and call invalidate, leaving drawing and fling animation to the views and their
 * scrollers. A tap in the toolbar's left quarter pops the back stack. A tap on a grid cell hands
 * that cell's bitmap to ma.developmentFragment.bitmapTextView, asks WebBitmap to load the numbered
 * image for it, and pops the back stack.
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
import android.widget.Scroller;

import androidx.fragment.app.Fragment;

import com.dormetor.MainActivity;
import com.dormetor.processor.WebBitmap;

public class WebWordBitmapFragment extends Fragment {
	MainActivity ma;
	WebBitmapToolbar webBitmapToolbar;
	WebBitmapView webBitmapView;
	LinearLayout linearLayout;
	String path;
	Context context;
    public void onResume() {
		update(((MainActivity)getActivity()));
		super.onResume();
	}
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// context doubles as an init-once flag, so the same layout and listeners are returned
		// again when the view is recreated from the back stack.
		if(context == null){
			context = getContext();
			init(context);
		}
		return linearLayout;
	}
	void init(Context context){
		ma = (MainActivity)context;
		webBitmapToolbar = new WebBitmapToolbar(context);
		webBitmapView = new WebBitmapView(context);	
		linearLayout = new LinearLayout(context,null,LinearLayout.VERTICAL);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// The index argument MATCH_PARENT is -1, which appends the child; the toolbar height is 72
		// dp converted to pixels, e.g. 144 px at density 2.
		linearLayout.addView(webBitmapToolbar,ViewGroup.LayoutParams.MATCH_PARENT,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(72*webBitmapToolbar.density)));
		linearLayout.addView(webBitmapView,ViewGroup.LayoutParams.MATCH_PARENT,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		webBitmapToolbar.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v,MotionEvent me){
				float x = me.getX();
				float y = me.getY();
				int eventAction = me.getAction();
				WebBitmapToolbar webBitmapToolbar = WebWordBitmapFragment.this.webBitmapToolbar;
				switch(eventAction){
				case MotionEvent.ACTION_DOWN:
					webBitmapToolbar.isDown = 1;
					webBitmapToolbar.x = x;
					webBitmapToolbar.downX = x;
					webBitmapToolbar.downY = y;
					// Stopping any running fling lets a new press catch the strip where it
					// currently is.
					webBitmapToolbar.scroller.abortAnimation();
					webBitmapToolbar.invalidate();
					break;
				case MotionEvent.ACTION_MOVE:
	                // X accumulates the horizontal drag offset, while moveX keeps only the last
	                // step for use as the release velocity.
	                webBitmapToolbar.moveX = x - webBitmapToolbar.x;
	                webBitmapToolbar.X += webBitmapToolbar.moveX;
	                webBitmapToolbar.x = x;
	                webBitmapToolbar.isDown = -1;
	                webBitmapToolbar.invalidate();
					break;
				case MotionEvent.ACTION_UP:
	                Scroller scroller = webBitmapToolbar.scroller;
	                int startX = (int)webBitmapToolbar.X;
	                // The fling speed is the last move step times 100, e.g. 5 px gives 500; minX
	                // allows scrolling left by a quarter width per word, e.g. w 1080 and 10 words
	                // give -2700.
	                int velocityX = (int)(webBitmapToolbar.moveX * 100);
	                int minX = -webBitmapToolbar.w/4*webBitmapToolbar.words.length;
	                int maxX = 0;
	                int minY = 0;
	                int maxY = 0;
	                scroller.fling(startX, 0, velocityX, 0, minX, maxX, minY, maxY);
	                webBitmapToolbar.moveX = 0;
					float dx = x - webBitmapToolbar.downX;
					if(dx < 0)
						dx = -dx;
					float dy = y - webBitmapToolbar.downY;
					if(dy < 0)
						dy = -dy;
					// A press counts as a tap only when the finger ends within 10 px of where it
					// went down on both axes.
					boolean e = (dx <= 10) & (dy <= 10);
					if(e){
						WebBitmapView webBitmapView = WebWordBitmapFragment.this.webBitmapView;
						if(x<webBitmapToolbar.w/4) {
							WebWordBitmapFragment.this.getFragmentManager().popBackStack();
						}
						webBitmapView.invalidate();
						webBitmapToolbar.invalidate();
					}
					webBitmapToolbar.isDown = -1;
					break;
				}
				return true;
			}
		});
		webBitmapView.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v,MotionEvent me){
				float y = me.getY();
				float x = me.getX();
				WebBitmapView webBitmapView = WebWordBitmapFragment.this.webBitmapView;
				// The tracker is created on the first event and then collects every event, so
				// ACTION_UP can read a velocity.
				if(webBitmapView.velocityTracker == null)
					webBitmapView.velocityTracker = VelocityTracker.obtain();
				webBitmapView.velocityTracker.addMovement(me);
				int eventAction = me.getAction();
				switch(eventAction){
				case MotionEvent.ACTION_DOWN:
					webBitmapView.isDown = 1;
					webBitmapView.y = y;
					webBitmapView.x = x;
					webBitmapView.downX = x;
					webBitmapView.downY = y;
					webBitmapView.scroller.abortAnimation();
					webBitmapView.invalidate();
					break;
				case MotionEvent.ACTION_MOVE:
					x = webBitmapView.downX;
					y = webBitmapView.downY;
					webBitmapView.moveY = me.getY() - webBitmapView.y;
					// mY is the grid's vertical offset, kept between zero and a negative bound by
					// the fling; isMove marks this gesture as a drag so its release will not
					// select.
					webBitmapView.mY += webBitmapView.moveY;
					webBitmapView.y = me.getY();
					webBitmapView.isDown = -1;
					webBitmapView.isMove = 1;
					webBitmapView.invalidate();
					break;
				case MotionEvent.ACTION_UP:
					webBitmapView.velocityTracker.computeCurrentVelocity(1000);
					// Velocity is in px per second; the offset may range from 0 down to h minus
					// the full content height bh*n, e.g. h 1600, bh 200 and n 62 give -10800.
					webBitmapView.scroller.fling(0, (int)webBitmapView.mY, 0, (int)webBitmapView.velocityTracker.getYVelocity(), 0, 0, webBitmapView.h-webBitmapView.bh*webBitmapView.n, 0);
					webBitmapView.moveY = 0;
					float dx = x - webBitmapView.downX;
					if(dx < 0)
						dx = -dx;
					float dy = y - webBitmapView.downY;
					if(dy < 0)
						dy = -dy;
					boolean e = (dx <= 10) & (dy <= 10);
					if(e){
						// The row comes from the content-relative y, times four columns, plus the
						// column from x; e.g. y 500, mY -300, bh 200, x 600 and w 1080 give row 4,
						// column 2, select 18.
						webBitmapView.select = (int)((webBitmapView.y-webBitmapView.mY)/webBitmapView.bh)*4+(int)(webBitmapView.x/(webBitmapView.w/4));
						// Only indices 0 to 247 are accepted, and only when no move happened since
						// the press.
						e = (webBitmapView.isMove != 1) & (webBitmapView.select>-1) & (webBitmapView.select < 248);
						if(e){
							WebWordBitmapFragment.this.ma.developmentFragment.bitmapTextView.textBitmap = WebWordBitmapFragment.this.webBitmapView.bitmaps[webBitmapView.select];
							WebWordBitmapFragment.this.ma.developmentFragment.bitmapTextView.recording();
							// One of two image paths is picked depending on whether the target
							// view is narrower than its h; the file number is select+1, e.g. 19
							// for cell 18.
							if(WebWordBitmapFragment.this.ma.developmentFragment.bitmapTextView.width < WebWordBitmapFragment.this.ma.developmentFragment.bitmapTextView.h){
									WebBitmap.getWebWordBitmap(WebWordBitmapFragment.this.ma.developmentFragment.bitmapTextView,"http://www.images.example/img竖屏/"+(webBitmapView.select+1)+".png");
								}else{
									WebBitmap.getWebWordBitmap(WebWordBitmapFragment.this.ma.developmentFragment.bitmapTextView,"http://www.images.example/img/"+(webBitmapView.select+1)+".png");
								}
							WebWordBitmapFragment.this.getFragmentManager().popBackStack();
						}
					}
					// Resetting both flags makes the next gesture start from an idle state.
					webBitmapView.isDown = -1;
					webBitmapView.isMove = -1;
					break;
				}
				return true;
			}
		});
	}
	public void update(MainActivity ma){
	}
}
