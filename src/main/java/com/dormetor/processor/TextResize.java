package com.dormetor.processor;

import com.dormetor.MainActivity;

/**
 * Fits the text size of page 2 to its text rectangle and padding.
 */
public class TextResize {
	MainActivity ma;
	public TextResize(MainActivity ma){
		this.ma = ma;
	}
	public float getSize(int length){
		// Reads developmentFragment on every call, so page 2 must have made its view first.
		return ma.developmentFragment.bitmapTextView.getAdjustSize();
	}
	public void reset(int length){
		ma.developmentFragment.bitmapTextView.setTextSize(getSize(length));
	}
}
