/*
 * Draws the icon horizontally centred 10 dp below the top, with `word` below it in 12 dp text.
 * Above API 21 the Drawable is given 36 dp bounds; otherwise the decoded Bitmap is drawn unscaled
 * at the same top-left.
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

public class VIWV extends View {
	public int drawable = R.drawable.ic_add_circle;
	Context context;
	float density;
	Paint paint;
	int iconWidth = 36, iconHeight = 36;
	int width, height;// 视图的宽和高
	public String word = "你好";

	public VIWV(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.context = context;
		density = context.getResources().getDisplayMetrics().density;
		iconWidth = (int) (iconWidth * density);
		iconHeight = (int) (iconHeight * density);
		// This view is rendered through a software layer instead of the hardware pipeline.
		super.setLayerType(LAYER_TYPE_SOFTWARE, null);
		paint = new Paint();
		paint.setColor(0xFF000000);
		paint.setTextSize(density * 12);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable icon;
		if (Build.VERSION.SDK_INT > 21) {
			icon = context.getResources().getDrawable(drawable, null);
			int w = (width - iconWidth) / 2;
			int h = (int) (10 * density);
			// The icon spans from 10 dp down to 10 dp + iconHeight. At density 2 that is 20 px to
			// 92 px.
			icon.setBounds(w, h, (width + iconWidth) / 2, (int) (10 * density + iconHeight));
			icon.draw(canvas);
		} else {
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable, null);
			canvas.drawBitmap(bitmap, (width - iconWidth) / 2, (int) (10 * density),
					paint);
		}
		// The baseline sits at 80% of the height, so a 100 px view puts it at 80.
		canvas.drawText(word, width / 2,
				height * 0.8f, paint);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		height = h;
		width = w;
	}

}
