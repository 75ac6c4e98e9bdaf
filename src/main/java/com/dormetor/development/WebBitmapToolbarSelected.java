/*
 * Turns a tap on the toolbar into an action: selected converts the touch x and the scroll offset
 * into a cell index, stores it in the toolbar's s and runs the Tool at that index against the
 * fragment. Cell 0 pops the fragment back stack. Cells 1 to 9 switch the image view to one of its
 * nine bitmap arrays, saving the scroll position of the set being left and restoring that of the
 * set being shown. Cell 10 keeps the current array, moves to a scroll slot of its own and, if the
 * device reports an active network, starts another download thread over the view's loader
 * runnable.
 */
package com.dormetor.development;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public class WebBitmapToolbarSelected
{
	class Tool{
		/**
		 * The base action does nothing; each filled index gets an anonymous subclass overriding
		 * it.
		 */
		void select(WebBitmapFragment fragment){
			
		}
	}
	/**
	 * Indexed by toolbar cell; twelve slots are allocated and indices 0 to 10 are filled.
	 */
	Tool[]tools;
    void selected(WebBitmapToolbar toolbar,WebBitmapFragment fragment){
		float offsetX=toolbar.X;
		// Uses the same cell width and cast order as the toolbar's highlight: with w=400, X=-150
		// and x=230, (int)380/100 gives 3, so tools[3] runs. Once onDraw has clamped X to zero or
		// below, subtracting it adds the scrolled-away width back to the touch position.
		int k=(int)(toolbar.x-offsetX)/(toolbar.w / 4);
		toolbar.s = k;
		Tool tool=tools[toolbar.s];
		tool.select(fragment);
	}
	WebBitmapToolbarSelected(){
		tools=new Tool[12];
		tools[0]=new Tool(){
			void select(WebBitmapFragment fragment){
				fragment.getFragmentManager().popBackStack();
			}
		};
		tools[1]=new Tool(){
			void select(WebBitmapFragment fragment){
				fragment.webBitmapView.bitmaps=fragment.webBitmapView.bitmaps1;
				// The current offset must be saved under the old titleSelect before titleSelect
				// changes, otherwise it lands in the new set's slot; going from set 1 to set 3
				// stores mY in offsetYs[1] and loads offsetYs[3], which starts at 0, the top.
				fragment.webBitmapView.offsetYs[fragment.webBitmapView.titleSelect] = fragment.webBitmapView.mY;
				fragment.webBitmapView.mY = fragment.webBitmapView.offsetYs[1];
				fragment.webBitmapView.titleSelect = 1;
			}
		}; 
		tools[2]=new Tool(){
			void select(WebBitmapFragment fragment){
				fragment.webBitmapView.bitmaps=fragment.webBitmapView.bitmaps2;
				fragment.webBitmapView.offsetYs[fragment.webBitmapView.titleSelect] = fragment.webBitmapView.mY;
				fragment.webBitmapView.mY = fragment.webBitmapView.offsetYs[2];	
				fragment.webBitmapView.titleSelect = 2;
			}
		};
		tools[3]=new Tool(){
			void select(WebBitmapFragment fragment){
				fragment.webBitmapView.bitmaps=fragment.webBitmapView.bitmaps3;
				fragment.webBitmapView.offsetYs[fragment.webBitmapView.titleSelect] = fragment.webBitmapView.mY;
				fragment.webBitmapView.mY = fragment.webBitmapView.offsetYs[3];	
				fragment.webBitmapView.titleSelect = 3;
			}
		}; 
		tools[4]=new Tool(){
			void select(WebBitmapFragment fragment){
				fragment.webBitmapView.bitmaps=fragment.webBitmapView.bitmaps4;
				fragment.webBitmapView.offsetYs[fragment.webBitmapView.titleSelect] = fragment.webBitmapView.mY;
				fragment.webBitmapView.mY = fragment.webBitmapView.offsetYs[4];	
				fragment.webBitmapView.titleSelect = 4;
			}
		}; 
		tools[5]=new Tool(){
			void select(WebBitmapFragment fragment){
				fragment.webBitmapView.bitmaps=fragment.webBitmapView.bitmaps5;
				fragment.webBitmapView.offsetYs[fragment.webBitmapView.titleSelect] = fragment.webBitmapView.mY;
				fragment.webBitmapView.mY = fragment.webBitmapView.offsetYs[5];	
				fragment.webBitmapView.titleSelect = 5;
			}
		}; 
		tools[6]=new Tool(){
			void select(WebBitmapFragment fragment){
				fragment.webBitmapView.bitmaps=fragment.webBitmapView.bitmaps6;
				fragment.webBitmapView.offsetYs[fragment.webBitmapView.titleSelect] = fragment.webBitmapView.mY;
				fragment.webBitmapView.mY = fragment.webBitmapView.offsetYs[6];
				fragment.webBitmapView.titleSelect = 6;
			}
		}; 
		tools[7]=new Tool(){
			void select(WebBitmapFragment fragment){
				fragment.webBitmapView.bitmaps=fragment.webBitmapView.bitmaps7;
				fragment.webBitmapView.offsetYs[fragment.webBitmapView.titleSelect] = fragment.webBitmapView.mY;
				fragment.webBitmapView.mY = fragment.webBitmapView.offsetYs[7];	
				fragment.webBitmapView.titleSelect = 7;
			}
		}; 
		tools[8]=new Tool(){
			void select(WebBitmapFragment fragment){
				fragment.webBitmapView.bitmaps=fragment.webBitmapView.bitmaps8;
				fragment.webBitmapView.offsetYs[fragment.webBitmapView.titleSelect] = fragment.webBitmapView.mY;
				fragment.webBitmapView.mY = fragment.webBitmapView.offsetYs[8];	
				fragment.webBitmapView.titleSelect = 8;
			}
		}; 
		tools[9]=new Tool(){
			void select(WebBitmapFragment fragment){
				fragment.webBitmapView.bitmaps=fragment.webBitmapView.bitmaps9;
				fragment.webBitmapView.offsetYs[fragment.webBitmapView.titleSelect] = fragment.webBitmapView.mY;
				fragment.webBitmapView.mY = fragment.webBitmapView.offsetYs[9];	
				fragment.webBitmapView.titleSelect = 9;
			}
		}; 
		tools[10]=new Tool(){
			void select(WebBitmapFragment fragment){
				// Assigning the array to itself keeps whichever set is on screen; only the scroll
				// slot changes, to 10.
				fragment.webBitmapView.bitmaps=fragment.webBitmapView.bitmaps;
				fragment.webBitmapView.offsetYs[fragment.webBitmapView.titleSelect] = fragment.webBitmapView.mY;
				fragment.webBitmapView.mY = fragment.webBitmapView.offsetYs[10];	
				fragment.webBitmapView.titleSelect = 10;
				//网络连接
				if(fragment.context != null){
					ConnectivityManager connectivityManager = (ConnectivityManager) fragment.context.getSystemService(Context.CONNECTIVITY_SERVICE);
					// API 23 and later query the active Network and older levels use NetworkInfo;
					// either way the download starts whenever a non-null result comes back.
					if (Build.VERSION.SDK_INT >= 23) {
						Network activeNetwork = connectivityManager.getActiveNetwork();
						if(activeNetwork != null){
							//当前有活动的网络连接
							fragment.webBitmapView.thread = new Thread(fragment.webBitmapView.getWebBitmapRunnable);
							fragment.webBitmapView.thread.start();	
						}
					} else {
						NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
						if (activeNetworkInfo != null){
							//当前有活动的网络连接
							fragment.webBitmapView.thread = new Thread(fragment.webBitmapView.getWebBitmapRunnable);
							fragment.webBitmapView.thread.start();	
						} 
					}
				}
			}
		}; 
	}
}
