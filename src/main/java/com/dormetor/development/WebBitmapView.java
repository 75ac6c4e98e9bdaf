/*
 * Shows a vertically scrolling four-column grid of images from whichever of nine arrays bitmaps
 * points to. When a network is active, the constructor starts a background thread that downloads
 * every slot of the nine arrays one request at a time and posts a redraw after each. onDraw reads
 * the arrays on the UI thread as they fill and skips null slots, so pending or failed images leave
 * empty cells. mY is the vertical offset, moved by the Scroller through computeScroll and clamped
 * in onDraw; titleSelect and offsetYs keep one saved offset per selectable set.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebBitmapView extends View
{
	/**
	 * Vertical scroll offset: zero at the top and negative when scrolled down, once clamped.
	 */
	float mY;
	int w,h;
	int bh,n;
	String word="你好";
    Bitmap[]bitmaps;
    Matrix matrix;
	/**
	 * Each array's length fixes how many images that set downloads and how many cells it shows.
	 */
	Bitmap[]bitmaps1=new Bitmap[25];
	Bitmap[]bitmaps2=new Bitmap[47];
	Bitmap[]bitmaps3=new Bitmap[54];
	Bitmap[]bitmaps4=new Bitmap[56];
	Bitmap[]bitmaps5=new Bitmap[56];
	Bitmap[]bitmaps6=new Bitmap[124];
	Bitmap[]bitmaps7=new Bitmap[84];
	Bitmap[]bitmaps8=new Bitmap[125];
	Bitmap[]bitmaps9=new Bitmap[125];
	static Bitmap bitmap;
	/**
	 * One saved scroll offset per titleSelect value; eleven slots cover the values 0 to 10.
	 */
	float[]offsetYs=new float[11];
	int heightPixels;
	Scroller scroller;
	float downX,downY;
	float moveY;
	VelocityTracker velocityTracker;
	int isMove;
	int[] selects;
	String path;
	int isDown;
	int select;
	Paint paint,menubarPaint;
	Paint circleLinePaint,circlePaint;
	Paint wordPaint;
	String[]words;
	int lastSelect;
	float density;
	/**
	 * Starts at 1 to match bitmaps=bitmaps1 in the constructor.
	 */
	int titleSelect=1;
	float x,y;
	private Context context;
	public  WebBitmapView(Context context){
		super(context);
		this.context=context;
		density=context.getResources().getDisplayMetrics().density;
		matrix=new Matrix();
		heightPixels=context.getResources().getDisplayMetrics().heightPixels;
		paint=new Paint();
		menubarPaint = new Paint();
		menubarPaint.setColor(0xfffafafa);
		circleLinePaint = new Paint();
		circleLinePaint.setColor(0xffffffff);
		circleLinePaint.setStyle(Paint.Style.STROKE);
		circleLinePaint.setStrokeWidth(1* density);
		circlePaint = new Paint();
		circlePaint.setColor(0xff0097fe);
		wordPaint=new Paint();
		wordPaint.setTextSize(20* density);
		wordPaint.setAntiAlias(true);
		wordPaint.setTextAlign(Paint.Align.CENTER);
		scroller = new Scroller(context);
		selects=new int[1024*1024];
		words=new String[]{"发送","删除"};
		bitmaps=bitmaps1;
		//网络连接
		if(context != null){
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (Build.VERSION.SDK_INT >= 23) {
				Network activeNetwork = connectivityManager.getActiveNetwork();
				if(activeNetwork != null){
					//当前有活动的网络连接
					thread = new Thread(getWebBitmapRunnable);
					thread.start();	
				}
			} else {
				NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
				if (activeNetworkInfo != null){
					//当前有活动的网络连接
					thread = new Thread(getWebBitmapRunnable);
					thread.start();	
				} 
			}
		}
	}
	@Override
	protected void onDraw(Canvas canvas)
	{
		//计算宽高,间距等信息
		n=bitmaps.length/4;
		if(bitmaps.length/4*4<bitmaps.length){
			n+=1;
		}
		// Row pitch is a quarter of the height plus a 2dp gap.
		bh=(int)(h/4+2*density);
		if(mY>0){
			mY=0;
		}
		// This lower bound is applied last, so it wins when the grid is shorter than the view and
		// h-bh*n is positive.
		if(mY<h-bh*n){
			mY=h-bh*n;
		}
		canvas.translate(0,mY);
		// Only rows near the viewport are visited: with h=800, density 2 (bh=204) and mY=-500,
		// startRow is (int)(2.45-1)=1 and endRow is 1+3+3=7. At the top startRow is -1, which the
		// k>=0 check filters out.
		int startRow=(int)(-mY/bh-1);
		int endRow=startRow+h/bh+3;
		canvas.drawARGB(211,255,255,255);
		//列举图片
		for(int i=startRow;i<endRow;i++){
			for(int j=0;j<4;j++){
				int k=i*4+j;
				if(k >= 0 & k < bitmaps.length){
					Bitmap bitmap=bitmaps[k];
					if(bitmaps[k] != null){
					    matrix.reset();
					    // Each frame makes a scaled copy that fills a cell h/4 high and slightly
					    // narrower than w/4 because of the 2dp added to the width; columns then
					    // step by w/4 plus 1dp and rows by bh.
					    matrix.postScale(w/4f/(bitmaps[k].getWidth()+2*density),h/4f/(bitmaps[k].getHeight()));
					    bitmap=Bitmap.createBitmap(bitmaps[k],0,0,bitmaps[k].getWidth(),bitmaps[k].getHeight(),matrix,true);
				        canvas.drawBitmap(bitmap,j*(w/4+density),i*(2*density+h/4),paint);
					}
				}	
			}
		}
	} 
	@Override	
	public void computeScroll()
	{		
		if (scroller.computeScrollOffset())
		{
			mY =scroller.getCurrY();
			// A zero delay makes this a plain redraw request; onDraw then clamps the new offset.
			super.postInvalidateDelayed(0);	
		}
	}	 
	/**
	 * Returns the decoded image, or null when the response code is not 200, the body does not
	 * decode, or an exception is thrown, whose stack trace is printed. Only connecting is bounded,
	 * to 3000 ms.
	 */
	public static Bitmap getWebBitmap(String url){
        Bitmap bm=null;
        try {
            URL iconUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) iconUrl.openConnection();
            conn.setConnectTimeout(3000);
            conn.setDoInput(true);
            int code = conn.getResponseCode();
            if(code == 200){
                InputStream is = conn.getInputStream();
                bm = BitmapFactory.decodeStream(is);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
        }

	Thread thread;
	public Runnable getWebBitmapRunnable = new Runnable(){
		@Override
		public void run()
		{
			// Sets are fetched in order 1 to 9 and file number i goes to index i-1;
			// postInvalidate, callable off the UI thread, requests a redraw after each so images
			// appear as they arrive.
			for(int i=1;i<=bitmaps1.length;i++){
				bitmaps1[i-1] = getWebBitmap("http://www.images.example/图片轻小/1/" + i + ".png" );
				WebBitmapView.super.postInvalidate();
			}
			for(int i=1;i<=bitmaps2.length;i++){
				bitmaps2[i-1] = getWebBitmap("http://www.images.example/图片轻小/2/" + i + ".png" );
				WebBitmapView.super.postInvalidate();
			}
			for(int i=1;i<=bitmaps3.length;i++){
				bitmaps3[i-1] = getWebBitmap("http://www.images.example/图片轻小/3/" + i + ".png" );
				WebBitmapView.super.postInvalidate();
			}
			for(int i=1;i<=bitmaps4.length;i++){
				bitmaps4[i-1] = getWebBitmap("http://www.images.example/图片轻小/4/" + i + ".png" );
				WebBitmapView.super.postInvalidate();
			}
			for(int i=1;i<=bitmaps5.length;i++){
				bitmaps5[i-1] = getWebBitmap("http://www.images.example/图片轻小/5/" + i + ".png" );
				WebBitmapView.super.postInvalidate();
			}
			for(int i=1;i<=bitmaps6.length;i++){
				bitmaps6[i-1] = getWebBitmap("http://www.images.example/图片轻小/6/" + i + ".png" );
				WebBitmapView.super.postInvalidate();
			}
			for(int i=1;i<=bitmaps7.length;i++){
				bitmaps7[i-1] = getWebBitmap("http://www.images.example/图片轻小/7/" + i + ".png" );
				WebBitmapView.super.postInvalidate();
			}
			for(int i=1;i<=bitmaps8.length;i++){
				bitmaps8[i-1] = getWebBitmap("http://www.images.example/图片轻小/8/" + i + ".png" );
				WebBitmapView.super.postInvalidate();
			}
			for(int i=1;i<=bitmaps9.length;i++){
				bitmaps9[i-1] = getWebBitmap("http://www.images.example/图片轻小/9/" + i + ".png" );
				WebBitmapView.super.postInvalidate();
			}
		}
	};

	@Override
	protected void onSizeChanged(int p1, int p2, int p3, int p4)
	{
		// onDraw sizes the cells and clamps scrolling from these values, so the grid has no real
		// layout before the first call.
		h=p2;
		w=p1;
	}
}
