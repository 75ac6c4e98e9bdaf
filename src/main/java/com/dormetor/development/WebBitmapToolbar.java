/*
 * Draws a horizontally scrolling toolbar strip of cells, each a quarter of the view's width: a
 * return icon recorded into a Picture at the start, then the ten labels. X holds the horizontal
 * offset, which computeScroll copies from the Scroller and onDraw clamps; x and isDown, which this
 * class only reads, pick the highlighted cell. The Picture is recorded in onSizeChanged, so the
 * icon is drawn only after the first size change.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.R;

public class WebBitmapToolbar extends View
{
	int h,w;
	String[]words={"1","2","3","4","5","6","7","8","9","刷新"};
	float density;
	Paint paint;
	Paint toolbarPaint,lightPaint;
	Scroller scroller;
	float downX,downY;
	float x;
 	float X;
	int isDown;
	float moveX;
	int s;
	String word="刷新";
	Context context;
	Picture picture = new Picture();
	int drawable=R.drawable.ic_return;
	int drawable1=R.drawable.ic_cancel_dark;
	public WebBitmapToolbar(Context context){
		super(context);
		this.context=context;
		DisplayMetrics metric=context.getResources().getDisplayMetrics();
		density=metric.density;
		// A software layer makes onDraw, including the Picture playback, render on a software
		// canvas.
		super.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint=new Paint();
		paint.setTextSize(14* density);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		toolbarPaint=new Paint();
        toolbarPaint.setColor(0xfffafafa);
		lightPaint=new Paint();
		lightPaint.setColor(0xffffee00);
		scroller=new Scroller(context);
	}
	@Override
	protected void onDraw(Canvas canvas)
	{
		// Example with w=400: d=100 and total=1000, so the strip is 1100 wide and X is clamped to
		// [-700, 0], letting the last cell reach the right edge.
		int d=w / 4;
		int total=words.length * w / 4;
		if (X < w - total - d)
		{
			X = w - total - d;
		}
		if (X > 0)
		{
			X = 0;
		}
		canvas.translate(X, 0);
		canvas.drawRect(0, 0, total + d, h, toolbarPaint);
		// The cast applies before the division; with x=230 and X=-150 the touch falls in cell
		// 380/100=3, the same index the selector computes.
		int  k = (int) (x - X) / d;
		if(isDown == 1){
			canvas.drawRect(k * d, 1, d * k + d, h, lightPaint);
		}
		picture.draw(canvas);	
		for(int i=0;i<words.length;i++){
			String s=words[i];
			// Label i sits in cell i+1, 48dp right of that cell's left edge, which leaves cell 0
			// to the icon; the baseline is 18dp above the bottom.
			canvas.drawText(s, i * d + d + 12 * 4 * density, h - 18 * density, paint);
		}
	}
	@Override
	public void computeScroll()
	{
		if (scroller.computeScrollOffset())
		{
			// The offset is only copied here; onDraw clamps it on the redraw that postInvalidate
			// requests.
			X = scroller.getCurrX();
			super.postInvalidate();
		}
	}
	// Records the return icon into the picture drawn at the toolbar's start
	void recording(){
		// The icon is a 3a = 36dp square, centered in the first 48dp and in the height; the
		// older-API branch draws the decoded bitmap at the same top-left without scaling.
		float a=12*density;
		Canvas canvas = picture.beginRecording(w, h);
		if(Build.VERSION.SDK_INT > 21){
			Drawable drawable=context.getResources().getDrawable(this.drawable,null);
			drawable.setBounds((int)((4*12*density-3*a)/2),(int)((h-3*a)/2),(int)((4*12*density-3*a)/2+3*a),(int)((h-3*a)/2+3*a));
			drawable.draw(canvas);
		}else{
			Bitmap bitmap=BitmapFactory.decodeResource(context.getResources(),drawable,null);
			canvas.drawBitmap(bitmap,(int)((4*12*density-3*a)/2),(int)((h-3*a)/2),paint);
		}
		picture.endRecording();
	}
	@Override
	protected void onSizeChanged(int p1, int p2, int p3, int p4)
	{
		h=p2;
		w=p1;
		// Recording needs the final height, so the picture is rebuilt on each size change.
		recording();
	}
}
