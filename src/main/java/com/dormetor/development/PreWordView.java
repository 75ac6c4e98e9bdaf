/*
 * Previews the string in writing at the centre of the view, in the style copied from basePaint at
 * a density-scaled size of 120, above a grey line along the bottom edge.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PreWordView extends View {

    Paint paint;
    Paint greyPaint;
    String writing="你好";
    float density;
    Context context;
    int textSize=120;
    float bottom;
    BitmapTextView writingView;
    int viewWidth,viewHeight;
    Paint basePaint;

    public PreWordView(Context context, AttributeSet attrs) {
        super(context, attrs, 1);
        this.context=context;
        density=context.getResources().getDisplayMetrics().density;
        // Baseline offset below the centre, 0.4 of the pixel text size: 120 at density 2 is 240
        // px, so the baseline sits 96 px below the centre.
        bottom= (float) (textSize*0.4*density);

        paint=new Paint();
        paint.setTextSize(textSize*density);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        super.setLayerType(LAYER_TYPE_SOFTWARE,paint);

        greyPaint=new Paint();
        greyPaint.setColor(0xff777777);
        greyPaint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Copies basePaint's settings on each draw, so basePaint must be assigned before the first
        // draw. Size and alignment are set again afterwards because the copy overwrites them.
        paint.set(basePaint);
        paint.setTextSize(textSize*density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(writing,viewWidth/2,viewHeight/2+bottom,paint);
        // Grey divider across the middle 80% of the width, at y = viewHeight.
        canvas.drawLine(viewWidth/10,viewHeight,viewWidth*9/10,viewHeight,greyPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth=w;
        viewHeight=h;
    }
}
