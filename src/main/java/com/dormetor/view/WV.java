/*
 * Draws only `word`, horizontally centred in 20 dp text with its baseline 8 dp below the middle.
 * onSizeChanged stores the size that onDraw reads.
 */
package com.dormetor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WV extends View {
	Paint paint;
	public String word = "";
	int width, height;// 视图的宽和高
	Context context;
	float density;

	public WV(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.context = context;

		density = context.getResources().getDisplayMetrics().density;
		paint = new Paint();
		paint.setTextSize(density * 20);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Assigning word does not trigger a redraw by itself. The new text shows on the next
		// onDraw.
		canvas.drawText(word, width / 2, height / 2 + density * 8, paint);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		height = h;
		width = w;

	}
}
