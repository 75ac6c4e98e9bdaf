/*
 * Fills the whole view with a yellow rectangle and draws `word` centred on it in 20 dp text.
 * onSizeChanged caches the size that onDraw reads.
 */
package com.dormetor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Button extends View {
	Paint paint, rectPaint;
	public String word = "";
	int width, height;
	/**
	 * Field initialisers run after the super constructor, so getContext() is already available
	 * here.
	 */
	float density = getContext().getResources().getDisplayMetrics().density;

	public Button(Context context, AttributeSet attrs) {
		super(context, attrs, 0, 0);
		paint = new Paint();
		paint.setTextSize(density * 20);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		rectPaint = new Paint();
		rectPaint.setColor(0xFFFFC800);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		canvas.drawRect(0, 0, width, height, rectPaint);
		// The baseline is pushed 8 dp below the middle so the text sits near the vertical centre.
		// For example, at density 2 on a 100 px tall view, y = 50 + 16 = 66.
		canvas.drawText(word, width / 2, height / 2 + density * 8, paint);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		height = h;
		width = w;

	}
}
