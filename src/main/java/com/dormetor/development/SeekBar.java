/*
 * Draws a horizontal slider that shows num between minSize 25 and maxSize 100, with a title made
 * of one of two labels plus the current value. onSizeChanged builds the track rect r that onDraw
 * reads, so the view must be sized before it draws. selectedIndex picks the label and may only be
 * 0 or 1.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dormetor.classGroup.Rect;

public class SeekBar extends View {
    int selectedIndex;
    public float SEPX,SEPY;
    Paint greyBarPaint,colorBarPaint,circlePaint,titlePaint,textPaint;
    int viewWidth,viewHeight;
    float density;
    int circleRadius=15,spacing=20;
    public Rect r;
    int num;
    float downUpX;
    float lastX,lastY,touchX;
    int isDown;
    int maxSize=100,minSize=25;
    String[] texts;
    Paint paint;
    public SeekBar(Context context, AttributeSet attrs ) {
        super(context, attrs,0);
        density=context.getResources().getDisplayMetrics().density;
        // The compound assignment truncates back to int: 15 at density 2.75 becomes 41.
        circleRadius*=density;
        spacing*=density;

        colorBarPaint=new Paint();
        greyBarPaint =new Paint();
        circlePaint=new Paint();
        greyBarPaint.setStrokeWidth(5);
        greyBarPaint.setColor(0xffcbcbcb);
        greyBarPaint.setStrokeCap(Paint.Cap.ROUND);

        colorBarPaint.setStrokeWidth(5);
        colorBarPaint.setColor(0xffffc800);
        colorBarPaint.setStrokeCap(Paint.Cap.ROUND);

        circlePaint.setColor(0x80ffc800);
        circlePaint.setStrokeWidth(circleRadius);

        titlePaint=new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(0xffffffff);
        titlePaint.setTextSize(20*density);
        titlePaint.setTextAlign(Paint.Align.LEFT);

        textPaint =new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(14*density);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Starts at the minimum, so the knob begins at the left end of the track.
        num=minSize;
        texts=new String[]{"种颜色","组颜色"};
        paint=new Paint();

    }


    @Override
    public void onDraw(Canvas canvas) {

        Rect rect= r;
        float y=spacing;
        // Maps num linearly onto the track: minSize gives rect.l, maxSize gives rect.r, and 50
        // lands a third of the way along.
        float x= rect.l+(num-minSize)*(rect.r-rect.l)/(maxSize -minSize);
        // The title is placed at a fixed offset of 60 by 54 density-scaled units.
        canvas.drawText(texts[selectedIndex]+"    "+num,10*6*density,10*5.4f*density,titlePaint);
        canvas.drawLine(rect.l,y,rect.r,y,greyBarPaint);
        canvas.drawLine(rect.l,y,x,y,colorBarPaint);
        // The knob radius is half of circleRadius, drawn in the half-transparent circlePaint
        // colour.
        canvas.drawCircle(x,y,circleRadius/2,circlePaint);
    }







    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth=w;
        viewHeight=h;
        // Rebuilt on every size change so the track follows the new size; onDraw reads its l and r
        // as the ends of the track.
        r=new Rect( w-circleRadius,0,circleRadius,h);
    }




}
