/*
 * Shows a vertical, scrollable list of 144 gradient bars, each a quarter of the view height, with
 * each bar's number drawn near its right edge. Each bar's Shader is made on first draw by
 * MultiGradient.select from the colour array, the view size and the blend mode, then cached by row
 * index. offsetY is the scroll position, set directly or from the Scroller in computeScroll.
 * onDraw clamps offsetY and draws only the rows that can be on screen.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

public class TextGradientView extends View {
    int[] colors;
    int textSize = 40;
    int select = 1;
    int sum = 144;
    Paint paint;
    Paint drawPaint;
    MultiGradient multiGradient;
    int isDown;
    float moveY;
    float y;
    int height;
    int width;
    float offsetY;
    float downX;
    VelocityTracker velocityTracker;
    Scroller scroller;
    Paint greyPaint;
    /**
     * One slot per row, at index row number - 1; the extra last slot is not reached, since rows
     * run from 1 to sum.
     */
    Shader[] shader = new Shader[sum + 1];
    float toolbarH;
    float density;
    float downY;
    float rectH;
    PorterDuff.Mode porterDuff = PorterDuff.Mode.LIGHTEN;

    public TextGradientView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        density = context.getResources().getDisplayMetrics().density;
        height = (int) (height * density);
        textSize = (int) (textSize * density);

        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        drawPaint = new Paint();

        greyPaint = new Paint();
        greyPaint.setColor(0xff777777);
        greyPaint.setStrokeWidth(2);

        multiGradient = new MultiGradient();

        scroller = new Scroller(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (offsetY > 0) offsetY = 0;
        // The lowest offset puts the last row's bottom at the view's bottom; with height 800 the
        // range is [800 - 200*144, 0].
        if (offsetY < height - height / 4 * sum)
            offsetY = height - height / 4 * sum;
        // First visible row, counted from 1. With height 800 and offsetY -450: 450/200 + 1 = 3.25,
        // so row 3 (spanning -50 to 150) comes first. Row 7 still overlaps the bottom edge, hence
        // start + 4.
        int start = (int) (-offsetY / (height / 4) + 1);
        int end = start + 4;
        if (end > sum) end = sum;
        for (int i = start; i <= end; i++) {
            // The cache is keyed only by row, so colors, porterDuff and the size are read when a
            // row is first built.
            if (shader[i - 1] == null) {
                shader[i - 1] = multiGradient.select(i, colors, width, height, porterDuff);
            }
            drawPaint.setShader(shader[i - 1]);
            canvas.drawRect(0, offsetY + height / 4 * (i - 1), width, offsetY + height / 4 * (i), drawPaint);
            canvas.drawText("" + i, width * 0.9f, offsetY + height / 4 * (i - 1) + height / 4 * 0.9f, paint);
            canvas.drawLine(0, offsetY + height / 4 * i, width, offsetY + height / 4 * (i), greyPaint);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            super.postInvalidateDelayed(0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        toolbarH = 48 * density;
        rectH = height / 4;
    }
}
