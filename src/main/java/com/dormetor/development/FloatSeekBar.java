/*
 * Draws a horizontal slider showing num within min..max as a grey track, a red filled part and a
 * translucent red knob, under a label made of texts[sel] followed by the value. The view only
 * draws. num and sel are set from outside, and onSizeChanged must run before onDraw because it
 * builds the Rect r that gives the track ends.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dormetor.classGroup.Rect;

public class FloatSeekBar extends View {
    public Rect r;
    public float SEPX, SEPY;
    /**
     * circleRadius and spacing start as dp values and are scaled to pixels in the constructor;
     * spacing is also the track's y position.
     */
    int w, h, isDown, circleRadius = 15, spacing = 20, max = 100, min = 1, sel;
    float density, x, num;
    Paint colorBarPaint, greyBarPaint, circlePaint, titlePaint, textPaint, paint;

    Context context;
    String[] texts;

    public FloatSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        circleRadius *= density;
        spacing *= density;
        colorBarPaint = new Paint();
        greyBarPaint = new Paint();
        circlePaint = new Paint();
        greyBarPaint.setStrokeWidth(5);
        greyBarPaint.setColor(0xffcbcbcb);
        greyBarPaint.setStrokeCap(Paint.Cap.ROUND);
        colorBarPaint.setStrokeWidth(5);
        colorBarPaint.setColor(0xffFF0000);
        colorBarPaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setColor(Color.argb(128, 255, 0, 0));
        circlePaint.setStrokeWidth(circleRadius);

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(0xffFFFFFF);
        titlePaint.setTextSize(20 * density);
        titlePaint.setTextAlign(Paint.Align.LEFT);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        num = min;
        texts = new String[]{"种颜色", "组颜色"};
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect r = this.r;
        int spacing = this.spacing;
        // Maps num linearly onto the track. With min 1, max 100, r.l 15 and r.r 785, num 50.5
        // gives 15 + 49.5 * 770 / 99 = 400.
        float progressX = r.l + ((num - min) * (r.r - r.l) / (max - min));

        float y = spacing;
        // The label sits left at 15 dp, with its baseline at h / 2.75.
        canvas.drawText(texts[sel] + "    " + num, 15f * density, h / 2.75f, titlePaint);
        canvas.drawLine(r.l, y, r.r, y, greyBarPaint);

        canvas.drawLine(r.l, y, progressX, y, colorBarPaint);
        // circleRadius / 2 is integer division, so an odd radius loses half a pixel.
        canvas.drawCircle(progressX, y, circleRadius / 2, circlePaint);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.w = w;
        this.h = h;
        // Rect takes the right edge first, so the bar spans from the radius to w minus the radius.
        r = new Rect(w - circleRadius, 0, circleRadius, h);
    }

}
