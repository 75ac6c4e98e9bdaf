/*
 * Shows one bitmap scaled to the view's width and placed vertically by scrollY, which onDraw
 * clamps to the image's range and computeScroll can drive from a Scroller.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

public class PictureView extends View {
    Context context;
    Paint paint;
    float density;
    int viewWidth,viewHeight;
    public Bitmap bitmap;

    VelocityTracker velocityTracker;
    float scrollY;
    float touchY;float moveY;
    Scroller scroller;
    public PictureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context=context;
        density=context.getResources().getDisplayMetrics().density;
        paint=new Paint();
        paint.setColor(Color.WHITE);
        scroller=new Scroller(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A recycled bitmap is skipped, which covers the clear button recycling it before the
        // field is reset.
        if(bitmap!=null&&!bitmap.isRecycled()){

            // The scaled copy is rebuilt on every draw from the current bitmap and viewWidth, so
            // the source bitmap stays unscaled.
            Matrix matrix = new Matrix();
            matrix.postScale((float)viewWidth / bitmap.getWidth(),(float) viewWidth / bitmap.getWidth());
            Bitmap bitmap2=Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
            // Clamps scrollY between viewHeight minus the scaled height and 0. With viewHeight
            // 1000 and a 1600-tall image it stays in -600..0. With a 600-tall image the second
            // check wins and sets it to 400, which pins the image to the bottom.
            if(scrollY>0){
                scrollY=0;
            }
            if(scrollY<viewHeight-bitmap2.getHeight()){
                scrollY=viewHeight-bitmap2.getHeight();
            }
            canvas.drawBitmap(bitmap2,(viewWidth-bitmap2.getWidth())/2,scrollY,paint);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            // Keeps redrawing while the scroller still has offsets to give.
            super.postInvalidateDelayed(0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewHeight=h;
        viewWidth=w;
    }
}
