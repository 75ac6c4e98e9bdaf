/*
 * A fragment that stacks a scrollable CPToolbar above a ColorAlphaPickerView and sends every
 * picked color to the development fragment's bitmapTextView, along with the picker's alpha,
 * calling recording after each change. The views are built once in init on the first onCreateView
 * and are returned again whenever the fragment comes back. A toolbar tap either pops the back
 * stack or rolls a random color in one of five alpha styles. A touch on the picker sets hue,
 * saturation, value or one of two alpha values, depending on which slider rect the press landed
 * in.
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

public class BColorPickerFragment extends Fragment {
	Context context;
	MainActivity mainActivity;
	DevelopmentFragment developmentFragment;
	ColorAlphaPickerView colorAlphaPickerView;
	LinearLayout linearLayout;
	CPToolbar toolbar;
	Random rm = new Random ();
	/**
	 * Last color picked here; onResume pushes it back into the picker view.
	 */
	public int newColor;
	
	@Override
	public void onResume() {
		colorAlphaPickerView.setColor (newColor);
		colorAlphaPickerView.color = newColor;
		super.onResume();
	}
	
	@Override
	public View onCreateView (LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) {
		// context doubles as a built-once flag, so later calls return the same layout and keep the
		// picker's state.
		if (context == null) {
			context = getContext(); 
			init (context);
		}
		return linearLayout;
	}
	
	void init (Context c) {
		// The cast requires the host activity to be MainActivity, and its developmentFragment must
		// already be set.
		mainActivity = (MainActivity) c;
		developmentFragment = mainActivity.developmentFragment;
		
		toolbar = new CPToolbar (c);
		colorAlphaPickerView = new ColorAlphaPickerView (c);
		
		linearLayout = new LinearLayout (c, null, 0);
		linearLayout.setOrientation (LinearLayout.VERTICAL);

		// The toolbar is 48 density-independent pixels tall; the picker matches the parent and
		// fills what remains.
		linearLayout.addView (toolbar, -1, 
				new ViewGroup
				.LayoutParams(-1, (int) (48*toolbar.density)));
		linearLayout.addView (colorAlphaPickerView, -1, 
				new ViewGroup.LayoutParams(-1, -1));
		
		
		toolbar.setOnTouchListener (new View.OnTouchListener () {
			@Override
			public boolean onTouch (View v, MotionEvent event) {		
				CPToolbar t = toolbar;
				float x = event.getX ();
				float y = event.getY ();
				// The tracker is obtained on the first touch and then fed every event, so the
				// velocity on release covers the whole gesture.
				if (t.velocityTracker == null)
					t.velocityTracker = VelocityTracker.obtain ();
				t.velocityTracker.addMovement (event);
				switch (event.getAction ()) {
				case MotionEvent.ACTION_DOWN:
					t.isDown = 1;
					t.x = x;
					t.downX = x;
					t.downY = y;
					t.scroller.abortAnimation ();
					t.invalidate ();
					break;
				case MotionEvent.ACTION_MOVE:
					// mX accumulates the horizontal scroll offset, and x keeps the last finger
					// position for the next step.
					t.moveX = x-t.x;
					t.mX += t.moveX;
					t.x = x;
					// The pressed state is cleared only once the finger has moved more than 10
					// pixels on both axes.
					if ((Math.abs (x-t.downX) > 10) && (Math.abs (y-t.downY) > 10))
						t.isDown = -1;
					t.invalidate ();
					break;
				case MotionEvent.ACTION_UP:
					t.velocityTracker.computeCurrentVelocity (1000, 8000*t.density);
					// Velocity is capped at 8000 * density pixels per second, and the fling range
					// runs from width - (width/4) * words.length - width/4 up to 0; with width 400
					// and 6 words, that is 400 - 600 - 100 = -300.
					t.scroller.fling ((int) t.mX, 0, (int) t.velocityTracker.getXVelocity (), 0,
							t.width-t.width/4*t.words.length-t.width/4, 0, 0, 0);
					t.moveX = 0;
					t.isDown = -1;
					// a tap, not a drag, picks the toolbar item under the finger
					if ((Math.abs (x-t.downX) <= 10) && (Math.abs (y-t.downY) <= 10)) {
						// The item index is the scroll-corrected x divided by a quarter of the
						// width: with width 400, mX -150 and x 120, (120 + 150) / 100 = 2.
						t.select = (int)(t.x-t.mX)/(t.width/4);
						// Item 0 pops the back stack; the lines after the item checks still run
						// and resend the current newColor, as they do for any index above 5.
						if (t.select == 0) 
							getFragmentManager ().popBackStack (); 
						if (t.select == 1) {
							// nextInt(255) yields 0 to 254, so no channel reaches 255. Item 1
							// randomizes all four bytes, item 2 makes the color fully opaque, and
							// item 3 fixes alpha at 127.
							newColor = rm.nextInt (255) << 24 |
								 rm.nextInt (255) << 16 | 
								 rm.nextInt (255) << 8 | 
								 rm.nextInt (255);
						}
						if (t.select == 2) {
							newColor = 255 << 24 |
								 rm.nextInt (255) << 16 | 
								 rm.nextInt (255) << 8 | 
								 rm.nextInt (255);
						}
						if (t.select == 3) {
							newColor = 127 << 24 |
								 rm.nextInt (255) << 16 | 
								 rm.nextInt (255) << 8 | 
								 rm.nextInt (255);
						}
						if (t.select == 4) {
							// Item 4 gives alpha below 127 with each color channel between 129 and
							// 255; item 5 below flips this, giving alpha 129 to 255 with each
							// channel below 127.
							newColor = rm.nextInt (127) << 24 |
								 (255-rm.nextInt (127)) << 16 | 
								 (255-rm.nextInt (127)) << 8 | 
								 (255-rm.nextInt (127));
						}
						if (t.select == 5) {
							newColor = (255-rm.nextInt (127)) << 24 |
								 rm.nextInt (127) << 16 | 
								 rm.nextInt (127) << 8 | 
								 rm.nextInt (127);
						}
						// bitmapAlpha is read from the picker after setColor has run, not taken
						// from the alpha byte of newColor.
						colorAlphaPickerView.setColor (newColor);
						developmentFragment.bitmapTextView.bitmapColor = newColor;
						developmentFragment.bitmapTextView.bitmapAlpha = 
								colorAlphaPickerView.alpha;
						developmentFragment.bitmapTextView.recording ();
					}
					t.invalidate ();
					break;
				}
				return true;
			}
		});
		
		colorAlphaPickerView.setOnTouchListener (new View.OnTouchListener () {
			@Override
			public boolean onTouch (View v, MotionEvent event) {
				ColorAlphaPickerView caView = colorAlphaPickerView;
				RectF r = caView.rect;
				float x = 0;
				// x is the touch offset from the picker rect's left edge, clamped to 0 through the
				// width: with l 20 and r 220, a touch at 250 gives 200 and a touch at 10 gives 0.
				if (r.l <= event.getX ()) {
					x = event.getX ()-r.l;
					if (r.r < event.getX ())
						x = r.r-r.l;
				}
				boolean selectRect = false;
				// During a move and on release, the rect is picked from the down point, so a drag
				// keeps adjusting the slider it started on even after leaving it.
				if (event.getAction () != MotionEvent.ACTION_DOWN) {
					float xx = caView.startTouchPoint.x;
					float yy = caView.startTouchPoint.y;
					if (caView.hueRect.contains (xx, yy)) {
						// Hue spans 0 to 360 across the width: x 50 of 200 gives 90.
						caView.hue = ((x*360)/(r.r-r.l));
						selectRect = true;
					} else if (caView.satRect.contains (xx, yy)) {
						// Saturation, like value below, falls from 1 at the left to 0 at the
						// right: x 50 of 200 gives 0.75.
						caView.sat = 1-((x)/(r.r-r.l));
						selectRect = true;
					} else if (caView.valRect.contains (xx, yy)) {
						caView.val = 1-((x)/(r.r-r.l));
						selectRect = true;
					} else if (caView.colorAlphaRect.contains (xx, yy)) {
						// alphaReserve runs from 255 at the left to 0 at the right, while alpha
						// below runs the other way.
						caView.alphaReserve = (int) (255-((x*255)/(r.r-r.l)));
						selectRect = true;
					} else if (caView.alphaRect.contains (xx, yy)) {
						// x 100 of 200 gives alpha (100 * 255) / 200 = 127.5, truncated to 127.
						caView.alpha = (int) (((x*255)/(r.r-r.l)));
						selectRect = true;
					}
				} else {
					// A press resets the start point to the current touch.
					caView.startTouchPoint.set (event.getX (), event.getY ());
					float xx = caView.startTouchPoint.x;
					float yy = caView.startTouchPoint.y;
					if (caView.hueRect.contains (xx, yy)) {
						caView.hue = ((x*360)/(r.r-r.l));
						selectRect = true;
					} else if (caView.satRect.contains (xx, yy)) {
						caView.sat = 1-((x)/(r.r-r.l));
						selectRect = true;
					} else if (caView.valRect.contains (xx, yy)) {
						caView.val = 1-((x)/(r.r-r.l));
						selectRect = true;
					} else if (caView.colorAlphaRect.contains (xx, yy)) {
						caView.alphaReserve = (int) (255-((x*255)/(r.r-r.l)));
						selectRect = true;
					} else if (caView.alphaRect.contains (xx, yy)) {
						caView.alpha = (int) (((x*255)/(r.r-r.l)));
						selectRect = true;
					}
				}
				// Only a touch that started on one of the five rects updates newColor, redraws the
				// picker and calls recording, so every move event on a slider records once.
				if (selectRect) {
					newColor = caView.getColor ();
					caView.invalidate ();
					developmentFragment.bitmapTextView.bitmapColor = newColor;
					developmentFragment.bitmapTextView.bitmapAlpha =
							colorAlphaPickerView.alpha;
					developmentFragment.bitmapTextView.recording ();
				}
				return true;
			}
		});
	}
}
