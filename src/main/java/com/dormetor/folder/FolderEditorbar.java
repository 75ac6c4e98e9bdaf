/*
 * Draws a strip of icon-and-label buttons, each one fifth of the view wide and centred as a group.
 * Icons and labels are recorded into a Picture whenever the size changes and replayed on every
 * draw, shifted by the scroll offset X. While the Scroller runs, computeScroll takes X from it.
 * While isDown is 1, the slot under x is filled with lightPaint first. FolderEditorSelected reads
 * x, X, w and words to find the tapped slot.
 */
package com.dormetor.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.R;

public class FolderEditorbar extends View {
	
	int h ;int w ;
	float density;
	Picture picture = new Picture();
	Paint paint;
	Paint toolbarPaint;
	Paint lightPaint;
	int[] drawables;
	
	Scroller scroller;
	
	public String[] words;
	
	Context context;
	
	public FolderEditorbar(Context context, AttributeSet a){

		super(context, a, 0);
		
		this.context = context;
		
		density = context.getResources().getDisplayMetrics().density;
		
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		paint = new Paint();paint.setTextSize(12*density);paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		
		toolbarPaint = new Paint();
		toolbarPaint.setColor(Color.WHITE);
		
		lightPaint = new Paint();
		lightPaint.setColor(0xffffEE00);
		
		scroller = new Scroller(context);
		
		words = new String[]{
			"重名", "删除", "取消"};
		drawables = new int[]{
			R.drawable.ic_low_priority, R.drawable.ic_delete_yellow,
			R.drawable.ic_cancel_yellow
			};
	}
	int selectedIndex ;
	int isDown ;
	@Override
	protected void onDraw(Canvas canvas){
		
		// X is kept between w minus the content width and 0; when three slots fit, w=1000 gives a
		// lower bound of 400, so X ends up 0.
		if(X<w-words.length*w/5){X=w-words.length*w/5;}
		
		if(X>0)X=0;
		
		canvas.translate(X,0);
		
		int index = (int)(x-X);
		
		index/=w/5;
		
		if(isDown==1)canvas.drawRect(index*(w/5),0,(index+1)*(w/5),h,lightPaint);
		
		picture.draw(canvas);
	}
	
	float downX;
	float downY;
	float moveX;
	float x;
	float X;
	
	@Override
	public void computeScroll(){
		
		// Each frame copies the scroller's current position into X and requests another redraw
		// until the scroll finishes.
		if(scroller.computeScrollOffset()){
			
			X = scroller.getCurrX();
			
			postInvalidate();
		}
	}
	void recording(){
		
		float d = density;
		
		int size = 0;
		
		int w = this.w;
		int len = drawables.length;
		
		Canvas c = picture.beginRecording(w, h);
		
		if(Build.VERSION.SDK_INT>21){
			Drawable drawable = null;
			for(int i = 0; i < len; i++){
				
				drawable = context.getResources().getDrawable(drawables[i],null);
				
				size = w/5*len;
				
				// Each icon is 36dp square, 10dp from the top and centred in its slot; with
				// w=1000, density 2 and three icons, icon i spans 264+200i to 336+200i.
				int left = (w-size)/2 + (int)((w/5-36*d)/2)+w/5*i;
				int top = (int)(10*d);
				int right = (w-size)/2 + (int)((w/5-36*d)/2+36*d) + w/5*i;
				int bottom = (int)(10*d+36*d);
				
				drawable.setBounds(left, top, right, bottom);
				
				drawable.draw(c);
			}
		}else{
			Bitmap bitmap = null;
			for(int i = 0; i < len; i++){
				
				bitmap = BitmapFactory.decodeResource(context.getResources(),drawables[i],null);
				
				int left = (w-w/5*len)/2 + (int)((w/5-36*d))/2 + w/5*i;
				int top = (int)(10*d);
				
				c.drawBitmap(bitmap, left, top, paint);
			}
		}
		
		len = words.length;
		
		for (int i = 0; i < len; i++)
		{
			String s = words[i];
			
			// w/10 is half a slot, and the paint is centre-aligned, so each label sits under the
			// middle of its slot at 80% of the height.
			float x = w/10+(w-w/5*len)/2 + w/5*i;
			
			float y = h*0.8f;
			
			c.drawText(s,x,y, paint);
		}
		
		
		picture.endRecording();	
	}
	@Override
	protected void onSizeChanged(int w,int h,int w0,int h0){
		
		this.h = h;this.w = w;
		
		recording();
	}
}
