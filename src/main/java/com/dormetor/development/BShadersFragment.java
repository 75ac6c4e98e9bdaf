/*
 * A fragment showing one ShadersView whose colors field refers to the same array as the
 * bitmapTextView's bColors, driven by a single touch handler. Drags in the top toolbar band scroll
 * sideways, drags below it scroll the list vertically, and a release flings both offsets. A tap in
 * the toolbar passes the view and colors to ShaderSelected and refreshes the gradient fragment,
 * while a tap on a row opens a ShadersPickerFragment seeded with that row's color.
 */
package com.dormetor.development;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dormetor.MainActivity;
import com.dormetor.R;

public class BShadersFragment extends Fragment {
	Context context;
	MainActivity ma;
	DevelopmentFragment developmentFragment;
	public ShadersView shadersView;
	ShaderSelected shaderSelected;
	LinearLayout linearLayout;
	ShadersPickerFragment drawShadersPickerFragment;
	BitmapTextView writingView;
	
	@Override
	public View onCreateView (LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) {
		if (context == null) {
			context = getContext(); 
			init (context);
		}
		
		return linearLayout;
	}
	
	void init (Context context) {
		ma = (MainActivity) context;
		developmentFragment = ma.developmentFragment;
		shaderSelected = new ShaderSelected ();
		writingView = ma.developmentFragment.bitmapTextView;
		
		shadersView = new ShadersView (context);
		shadersView.colors = writingView.bColors;
		
		linearLayout = new LinearLayout (context, null, LinearLayout.HORIZONTAL);
		linearLayout.addView (shadersView, -1, 
				new ViewGroup
				.LayoutParams(-1, -1));
		
		shadersView.setOnTouchListener (new View.OnTouchListener () {
			@Override
			public boolean onTouch (View v, MotionEvent event) {
				float x = event.getX ();
				float y = event.getY ();
				ShadersView sv = shadersView;
				switch (event.getAction ()) {
				case MotionEvent.ACTION_MOVE: 
					// drags above the toolbar line scroll sideways, below it vertically
					if (y < sv.toolbarHeight) {
						sv.moveX = x-sv.x; sv.mX += sv.moveX; sv.x = x;
					} 
					if (sv.toolbarHeight < y) {
						sv.moveY = y-sv.y; sv.mY += sv.moveY; sv.y = y;
					} 
					// Any move clears the pressed state.
					sv.isDown = -1; sv.invalidate ();
					break;			
				case MotionEvent.ACTION_UP:
					sv.x = x; sv.y = y;
					// The fling speed is the last move step times 40; x may reach -words.length *
					// w / 5 and y may reach -rectHeight * colors.length, and both stop at 0. With
					// 5 words and w 500, x stops at -500.
					sv.scroller.fling ((int) sv.mX, (int) sv.mY,
							(int) (sv.moveX*40), (int) (sv.moveY*40), 
							-sv.words.length*sv.w/5, 0,  
                            (int) (-sv.rectHeight*sv.colors.length), 0);
					sv.moveX = 0; sv.moveY = 0;
					// A release within 10 pixels of the down point on both axes counts as a tap.
					if ((Math.abs (x-sv.downX) <= 10) && 
							(Math.abs(y-sv.downY)) <= 10) {
						if (y < sv.toolbarHeight) {
							shaderSelected.selected (
									sv, developmentFragment
									.bitmapTextView.bColors
								);
							developmentFragment.toolbarSelected
							.gradientFragment.update ();
							// A scroll-corrected x inside the first eighth of the width acts as
							// the back item; the selection and gradient update above have already
							// run by then.
							if ((0 < (x-sv.mX)) && (x-sv.mX) < sv.w/8) {
								getFragmentManager ().popBackStack (); 
							}
						} 
						// Row index comes from scroll-corrected y divided by row height; a tap
						// below the last row opens nothing.
						if (sv.toolbarHeight < y && (y-sv.mY-sv.toolbarHeight)/sv.rectHeight < sv.colors.length) {
							// With toolbarHeight 100, mY -200, rectHeight 50 and y 180, (180 + 200
							// - 100) / 50 = 5.6 selects row 5.
							sv.selectRect = (int) ((y-
									sv.mY-sv.toolbarHeight)/sv.rectHeight);
							// One picker fragment is created on the first row tap and reused after
							// that, with its newColor overwritten on each tap.
							if (drawShadersPickerFragment == null) 
								drawShadersPickerFragment = 
								new ShadersPickerFragment ();
							drawShadersPickerFragment.newColor = developmentFragment
									.bitmapTextView.bColors[sv.selectRect];							
							FragmentTransaction ft = getFragmentManager ().beginTransaction ();
							ft.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit,
			                        R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
							ft.addToBackStack(null);
			                ft.add (R.id.frameLayout, drawShadersPickerFragment);
			                ft.commit ();
						}
					}
					sv.isDown = -1;
					break;			
				case MotionEvent.ACTION_DOWN: 
					sv.x = x; sv.y = y; sv.isDown = 1; sv.downX = x; sv.downY = y;
					sv.scroller.abortAnimation (); sv.invalidate ();
					break;
				}
				return true;
			}
		});
	} 
}
