/*
 * A view drawn on a software layer that fills its whole area with the shader returned by
 * multiGradient.select for index sel, using the colors array and PorterDuff mode held in fields.
 * It then prints sel near the lower right corner and draws a line along the bottom edge. Width and
 * height come only from onSizeChanged.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class AutoDrawView extends View {
	int w, h;
	int textSize = 40;
	int sel = 1;
	Paint paint;
	Paint greyPaint;
	Paint drawPaint;
	MultiGradient multiGradient;
	PorterDuff.Mode pd;
	float density;
	int [] colors;
	public AutoDrawView (Context c, AttributeSet a) {
		super (c, a, 0);
		
		DisplayMetrics dm = c.getResources ().getDisplayMetrics ();
		density = dm.density;
		h = (int)(h*density);
		// Text size is scaled by screen density: 40 becomes 80 on a density-2 screen.
		textSize = (int)(textSize*density);
		
		super.setLayerType (View.LAYER_TYPE_SOFTWARE, null);
		
		paint = new Paint ();
		paint.setTextSize (textSize);
		paint.setAntiAlias (true);
		paint.setTextAlign (Paint.Align.CENTER);
		
		drawPaint = new Paint ();
		greyPaint = new Paint ();
		greyPaint.setColor (0xff777777);
		greyPaint.setStrokeWidth (2);
		
		multiGradient = new MultiGradient ();
	}
	
	@Override
	protected void onDraw (Canvas canvas) {
		// The shader is rebuilt on every draw from the current sel, colors, size and mode, so
		// changing those fields and invalidating is enough to show a new gradient.
		drawPaint.setShader (multiGradient.select (sel, colors, w, h, pd));
		canvas.drawRect (0, 0, w, h, drawPaint);
		
		canvas.drawText ("" + sel, w*0.9f, h*0.9f, paint);
		canvas.drawLine (0, h, w, h, greyPaint);
	}
	
    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh) {
    	this.w = w;
    	this.h = h;
    }
}
