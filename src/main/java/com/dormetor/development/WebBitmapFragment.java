/*
 * Shows a grid of downloadable pictures under a horizontally scrolling title toolbar, and passes a
 * tapped picture to the shared BitmapTextView. The two touch listeners set up in init feed
 * gestures into the views' scroll fields and scrollers. A tap on the grid turns its position into
 * an index and starts a background download of that picture. The buttonType field chooses whether
 * the result becomes the view's insert bitmap or its text bitmap. The selection is also written to
 * a file, and the fragment pops itself off the back stack.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dormetor.MainActivity;
import com.dormetor.fileoperation.FileWrite;
import com.dormetor.processor.WebBitmap;

public class WebBitmapFragment extends Fragment {
	
	Context context;
	LinearLayout linearLayout;
	WebBitmapToolbar webBitmapToolbar;
	WebBitmapToolbarSelected webBitmapToolbarSelected = new WebBitmapToolbarSelected();
	
	/**
	 * Lazily created static instance returned by getInstance, so the same fragment and its views
	 * are reused.
	 */
	static WebBitmapFragment fragment;
	
	
	WebBitmapView webBitmapView;
	
	WebBitmap webBitmap;
	
	BitmapTextView writingView;
	
	public static WebBitmapFragment getInstance() {
		if (fragment == null) fragment = new WebBitmapFragment();
		return fragment;
	}
	
	@Override
	public void onResume() {
		update((MainActivity) getActivity());
		super.onResume();
	}
	
	/**
	 * Called on every resume; its body is empty.
	 */
	public void update(MainActivity mainActivity) {
	
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// context doubles as the "already built" flag. Later onCreateView calls in the same
		// activity reuse the same linearLayout; a new activity gets new views.
		if (context != getContext()) {
			context = getContext();
			init(context);
		}
		
		return linearLayout;
	}
	
	void init(Context context) {
		// Requires the host to be MainActivity; the BitmapTextView is taken from its development
		// fragment and shared, not created here.
		writingView = ((MainActivity)context).developmentFragment.bitmapTextView;
		webBitmapToolbar = new WebBitmapToolbar(context);
		webBitmapView = new WebBitmapView(context);
		linearLayout = new LinearLayout(context, null, 1);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// Toolbar is 48 dp high and the grid fills the rest of the vertical layout.
		linearLayout.addView(webBitmapToolbar, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, (int) (48 * webBitmapToolbar.density)));
		linearLayout.addView(webBitmapView, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		webBitmap = new WebBitmap(context);
		
		webBitmapToolbar.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
				float y = event.getY();
				int action = event.getAction();
				webBitmapToolbar = webBitmapToolbar;
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						webBitmapToolbar.isDown = 1;
						webBitmapToolbar.x = x;
						webBitmapToolbar.downX = x;
						webBitmapToolbar.downY = y;
						webBitmapToolbar.scroller.abortAnimation();
						webBitmapToolbar.invalidate();
						return true;
					case MotionEvent.ACTION_MOVE:
						webBitmapToolbar.moveX = x - webBitmapToolbar.x;
						// X is the accumulated horizontal scroll offset; each move adds the
						// distance since the last event.
						webBitmapToolbar.X += webBitmapToolbar.moveX;
						webBitmapToolbar.x = x;
						webBitmapToolbar.isDown = -1;
						webBitmapToolbar.invalidate();
						return true;
					case MotionEvent.ACTION_UP:
						// Fling velocity is the last move delta times 100. X is kept between -(w /
						// 4 * words.length) and 0; for example, w 800 with 6 words gives -1200 to
						// 0.
						webBitmapToolbar.scroller.fling((int) webBitmapToolbar.X, 0, (int) (webBitmapToolbar.moveX * 100), 0, -webBitmapToolbar.w / 4 * webBitmapToolbar.words.length, 0, 0, 0);
						webBitmapToolbar.moveX = 0;
						// A release within 10 px of the down point on both axes counts as a tap.
						boolean isClick = (x - webBitmapToolbar.downX < 0 ? -(x - webBitmapToolbar.downX) : (x - webBitmapToolbar.downX)) <= 10 & (y - webBitmapToolbar.downY < 0 ? -(y - webBitmapToolbar.downY) : (y - webBitmapToolbar.downY)) <= 10;
						if (isClick) {
							webBitmapToolbarSelected.selected(webBitmapToolbar, WebBitmapFragment.this);
							webBitmapView.invalidate();
							webBitmapToolbar.invalidate();
						}
						webBitmapToolbar.isDown = -1;
						return true;
				}
				return true;
			}
		});
		
		
		webBitmapView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				WebBitmapView bitmapView = webBitmapView;
				WebBitmapFragment thisFragment = WebBitmapFragment.this;
				float y = event.getY();
				float x = event.getX();
				// The tracker is created once and reused across gestures; every event is added so
				// velocity is available on release.
				if (bitmapView.velocityTracker == null) {
					bitmapView.velocityTracker = VelocityTracker.obtain();
				}
				bitmapView.velocityTracker.addMovement(event);
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN:
						bitmapView.isDown = 1;
						bitmapView.y = y;
						bitmapView.x = x;
						bitmapView.downX = x;
						bitmapView.downY = y;
						bitmapView.scroller.abortAnimation();
						bitmapView.invalidate();
						return true;
					case MotionEvent.ACTION_MOVE:
						bitmapView.moveY = y - bitmapView.y;
						// mY is the vertical content offset, 0 or negative as the grid scrolls up.
						bitmapView.mY += bitmapView.moveY;
						bitmapView.y = y;
						bitmapView.isDown = -1;
						bitmapView.isMove = 1;
						bitmapView.invalidate();
						return true;
					case MotionEvent.ACTION_UP:
						// Units of 1000 make getYVelocity report pixels per second for the fling.
						bitmapView.velocityTracker.computeCurrentVelocity(1000);
						// Scroll range is from h - bh * n (content taller than the view) up to 0.
						// With h 1000, bh 200 and n 10, mY stays between -1000 and 0.
						bitmapView.scroller.fling(0, (int) bitmapView.mY, 0,
								(int) bitmapView.velocityTracker.getYVelocity(), 0, 0,
								bitmapView.h - bitmapView.bh * bitmapView.n, 0);
						bitmapView.moveY = 0;
						boolean isClick = (x - bitmapView.downX < 0 ? -(x - bitmapView.downX) : (x - bitmapView.downX)) <= 10 & (y - bitmapView.downY < 0 ? -(y - bitmapView.downY) : (y - bitmapView.downY)) <= 10;
						if (isClick) {
							// Row is (y - mY) / bh and column is x / (w / 4), four per row. With
							// bh 200, mY -400, y 250, w 800 and x 500: row 3, column 2, select 14.
							bitmapView.select = (int) ((bitmapView.y - bitmapView.mY) / bitmapView.bh) * 4 + (int) (bitmapView.x / (bitmapView.w / 4));
							// Any ACTION_MOVE in this gesture sets isMove, which blocks selection
							// even for small drags. The index must also fall inside bitmaps.
							if (bitmapView.isMove != 1 & bitmapView.select > -1 & bitmapView.select < bitmapView.bitmaps.length) {
								
								// buttonType 2 fills insertBitmap and buttonType 1 fills
								// textBitmap. A preview is set first from the local bitmap, then
								// replaced by the download.
								if (buttonType == 2) {
									writingView.insertBitmap = writingView.getBitmap(webBitmapView.bitmaps[bitmapView.select]);
									ConnectivityManager connectivityManager = (ConnectivityManager) thisFragment.context.getSystemService(Context.CONNECTIVITY_SERVICE);
									
									// getActiveNetwork needs API 23; older releases use
									// getActiveNetworkInfo. With no active network, neither the
									// dialog nor the download starts, but the file is still
									// written.
									if (Build.VERSION.SDK_INT >= 23) {
										if (connectivityManager.getActiveNetwork() != null) {
											webBitmap.alertDialog.show();
											new Thread(getInsertBitmapRunnable).start();
										}
									} else {
										if (connectivityManager.getActiveNetworkInfo() != null) {
											webBitmap.alertDialog.show();
											new Thread(getInsertBitmapRunnable).start();
										}
									}
									// Stores the choice as "title/index" with a 1-based index,
									// matching the picture file names used for the download.
									FileWrite.write(thisFragment.context.getExternalFilesDir(null).getPath() + "/selectedimg", bitmapView.titleSelect + "/" + (bitmapView.select+1));
								}
								
								if (buttonType == 1) {
									writingView.textBitmap = writingView.getBitmap(webBitmapView.bitmaps[bitmapView.select]);
									ConnectivityManager connectivityManager = (ConnectivityManager) thisFragment.context.getSystemService(Context.CONNECTIVITY_SERVICE);
									if (Build.VERSION.SDK_INT >= 23) {
										if (connectivityManager.getActiveNetwork() != null) {
											webBitmap.alertDialog.show();
											new Thread(getWordBitmapRunnable).start();
										}
									} else {
										if (connectivityManager.getActiveNetworkInfo() != null) {
											webBitmap.alertDialog.show();
											new Thread(getWordBitmapRunnable).start();
										}
									}
									FileWrite.write(thisFragment.context.getExternalFilesDir(null).getPath() + "/selectedimg2",bitmapView.titleSelect + "/" + (bitmapView.select + 1));
								}
								// Runs for any valid selection, even when buttonType is neither 1
								// nor 2.
								getFragmentManager().popBackStack();
							}
						}
						
						bitmapView.isDown = -1;
						bitmapView.isMove = -1;
						return true;
				}
				return true;
			}
		});
	}
	
	
	/**
	 * Runs on a background thread and reads titleSelect and select as they are when it runs. The
	 * picture path uses select + 1.
	 */
	Runnable getInsertBitmapRunnable = new Runnable() {
		@Override
		public void run() {
			Bitmap bitmap = webBitmap.getWebBitmapAndProcessDialog("http://www.picture-host.example/图片/" + webBitmapView.titleSelect + "/" + (webBitmapView.select + 1) + ".png");
			writingView.matrix.reset();
			// Stretches the picture to the writing view's width and screen height. A 500 × 1000
			// picture on a 1000 × 2000 view is scaled by 2 on both axes.
			writingView.matrix.postScale((float) writingView.width / bitmap.getWidth(), (float) writingView.screenHeight / bitmap.getHeight());
			writingView.insertBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), writingView.matrix, true);
			writingView.recording();
		}
	};
	
	Runnable getWordBitmapRunnable = new Runnable() {
		@Override
		public void run() {
			Bitmap bitmap = webBitmap.getWebBitmapAndProcessDialog("http://www.picture-host.example/图片/" + webBitmapView.titleSelect + "/" + (webBitmapView.select + 1) + ".png");
			writingView.matrix.reset();
			writingView.matrix.postScale((float) writingView.width / bitmap.getWidth(), (float) writingView.screenHeight / bitmap.getHeight());
			writingView.textBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), writingView.matrix, true);
			writingView.recording();
		}
	};
	/**
	 * Set from outside before a grid tap; it decides which of the two bitmap slots a selection
	 * fills.
	 */
	int buttonType;
	String path;
}
