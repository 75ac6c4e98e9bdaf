/*
 * Draws an icon and the `word` label side by side, centred as a pair. The icon's right edge is 15
 * dp left of centre, and the text is centred at (width − iconWidth)/2 + iconWidth with its
 * baseline near the bottom. Above API 21 the Drawable gets explicit bounds; otherwise a decoded
 * Bitmap is drawn unscaled.
 */
package com.dormetor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dormetor.R;

public class IWV extends View {
	public int drawable = R.drawable.ic_chevron_left;

	Context context;
	Paint paint;
	public String word = "你好";
	int iconWidth = 32, iconHeight = 32;
	int width, height;// 视图的宽和高
	float density;

	public IWV(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		density = context.getResources().getDisplayMetrics().density;
		iconWidth = (int) (iconWidth * density);
		iconHeight = (int) (iconHeight * density);
		paint = new Paint();
		paint.setColor(0xFF111111);
		paint.setTextSize(density * 14);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable icon;
		if (Build.VERSION.SDK_INT > 21) {
			icon = context.getResources().getDrawable(drawable, null);
			// For example, width 300, density 2 and a 64 px icon give a left edge of 150 − 64 − 30
			// = 56 and a right edge of 120.
			int w = (int) (width / 2 - iconWidth - 15 * density);
			int h = (height - iconHeight) / 2;
			icon.setBounds(w, h, w + iconWidth, (height + iconHeight) / 2);
			icon.draw(canvas);
		} else {
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
					drawable, null);
			canvas.drawBitmap(bitmap, (int) (width / 2 - iconWidth - 15
					* density), (height - iconHeight) / 2, paint);
		}
		// Same example: x = (300 − 64)/2 + 64 = 182. With 28 px text, the baseline is about 23.9
		// px above the bottom.
		canvas.drawText(word, (width - iconWidth) / 2 + iconWidth, height
				- paint.getTextSize() / 1.171875f, paint);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		height = h;
		width = w;
	}

}
