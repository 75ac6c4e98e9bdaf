/*
 * Shows one bitmap scaled to the view's width with its aspect ratio kept, moved vertically by
 * scrollY, which a Scroller can drive through computeScroll.
 */
package com.dormetor.gallery;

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
    float moveY;
    float scrollY;
    public Bitmap bitmap;

    Scroller scroller;
    int viewHeight,viewWidth;

    VelocityTracker velocityTracker;
    float y;

    public PictureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        density = context.getResources().getDisplayMetrics().density;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        scroller = new Scroller(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(bitmap !=null){
            Matrix matrix = new Matrix();
            // Same factor on both axes: a 2000 by 3000 picture in a 1080 wide view becomes 1080 by
            // 1620.
            matrix.postScale(viewWidth / (float)bitmap.getWidth(), viewWidth / (float)bitmap.getWidth());
            Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // scrollY is held between viewHeight minus the scaled height and 0. When the picture
            // is shorter than the view, the second check runs last and sets scrollY to the
            // positive gap, so the picture sits against the bottom edge.
            if(scrollY>0) {
                scrollY = 0;
            }
            if(scrollY < viewHeight - bm.getHeight()) {
                scrollY = viewHeight - bm.getHeight();
            }
            canvas.translate(0,scrollY);
            canvas.drawBitmap(bm,(viewWidth-bm.getWidth())/2,0,paint);
        }

    }


    @Override
    public void computeScroll() {
        // Same fling loop as the grid: each frame copies the scroller's y into scrollY and redraws
        // until the scroller finishes.
        if(scroller.computeScrollOffset()){
            scrollY = scroller.getCurrY();
            super.postInvalidateDelayed(0);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        viewHeight = h;
        viewWidth = w;
    }

}
