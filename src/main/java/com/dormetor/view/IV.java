/*
 * Draws the `drawable` resource centred in the view. Above API 21 it sets the Drawable's bounds to
 * a 36 dp square around the centre. Otherwise it decodes a Bitmap on each draw and places its
 * top-left where a 36 dp icon would be centred.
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

public class IV extends View {
	public int drawable = R.drawable.ic_chevron_left;
	Context context;
	Paint paint;
	int iconWidth = 36, iconHeight = 36;
	int width, height;// 视图的宽和高
	String word = "你好";
	float density;

	public IV(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.context = context;
		density = context.getResources().getDisplayMetrics().density;
		// Converts dp to px, truncating. At density 1.5 this gives 54.
		iconWidth = (int) (iconWidth * density);
		iconHeight = (int) (iconHeight * density);
		paint = new Paint();
		// The paint is only passed to drawBitmap on the older branch, so it must be opaque.
		paint.setColor(0xFFFFC800);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable icon;
		if (Build.VERSION.SDK_INT > 21) {
			// The resource is looked up again on every draw.
			icon = context.getResources().getDrawable(drawable, null);
			int w = (width - iconWidth) / 2;
			int h = (height - iconHeight) / 2;
			// For example, width 100 with a 72 px icon gives left 14 and right 86.
			icon.setBounds(w, h, (width + iconWidth) / 2, (height + iconHeight) / 2);
			icon.draw(canvas);
		} else {
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable, null);
			// The bitmap is drawn at its decoded size and is not scaled to iconWidth.
			canvas.drawBitmap(bitmap, (width - iconWidth) / 2, (height - iconHeight) / 2, paint);
		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		height = h;
		width = w;
	}

}
