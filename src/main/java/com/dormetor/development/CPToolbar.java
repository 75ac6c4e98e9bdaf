/*
 * Draws a horizontally scrollable bar with a return icon at the left and labels spaced a quarter
 * of the width apart. onSizeChanged stores the size and records the icon and labels into a
 * Picture. onDraw clamps the offset mX, shifts the canvas by it, fills the background, highlights
 * the cell under x while isDown is 1, and replays the Picture. computeScroll copies Scroller X
 * positions into mX.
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
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.R;

public class CPToolbar extends View {
    Paint toolbarPaint;
    Paint lightPaint;
    Paint paint;
    Scroller scroller;
    VelocityTracker velocityTracker;
    float moveX;
    float mX;
    String[] words;
    float x;
    int width;
    int h;
    Picture picture = new Picture();
    float density;
    Context context;
    int drawable = R.drawable.ic_return;
    float downX;
    float downY;
    int isDown;
    int select;
    int isSelect;
    public CPToolbar(Context context) {
        super(context);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        paint = new Paint();
        paint.setTextSize(14 * density);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        toolbarPaint = new Paint();
        toolbarPaint.setColor(0x00ffffff);
        lightPaint = new Paint();
        lightPaint.setColor(0xffffee00);
        scroller = new Scroller(context);
        words = new String[]{"随选","随选不透明","随选半透明","随选浅","随选深"};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = this.width;
        // Leftmost allowed offset; multiplication runs before division, so five labels at width
        // 1080 give 1080 - 1350 - 270 = -540, keeping mX within -540 to 0.
        float wordBuret = width - words.length*width / 4 - width / 4;
        if(mX < wordBuret)
            mX = wordBuret;
        if(mX > 0)
            mX = 0;
        canvas.translate(mX,0);
        canvas.drawARGB(255,250,250,250);
        // Cell index of x in scrolled content: x 300 with mX -540 gives 840 / 270 = 3.
        int select = (int) (x - mX) / (width / 4);
        if(isDown == 1)
            canvas.drawRect(select * (width / 4),1, (select + 1) * (width / 4), h, lightPaint);
        picture.draw(canvas);
    }
    @Override
    public void computeScroll() {
        if(scroller.computeScrollOffset()) {
            mX = scroller.getCurrX();
            super.postInvalidate();
        }
    }
    void recording() {
        int w = width;
        float density = this.density;
        Canvas canvas = picture.beginRecording(w, h);
        if (Build.VERSION.SDK_INT > 21) {
            Drawable drawableReturn = context.getResources().getDrawable(drawable, null);
            // Centers a 32dp icon in a 48dp-wide slot and in the bar's height.
            drawableReturn.setBounds((int) ((48 * density - 32 * density) / 2), (int) ((h - 32 * density) / 2), (int) (32 * density + (48 * density - 32 * density) / 2), (int) (32 * density + (h - 32 * density) / 2));
            drawableReturn.draw(canvas);
        } else {
            Bitmap bitmapReturn = BitmapFactory.decodeResource(context.getResources(), drawable, null);
            canvas.drawBitmap(bitmapReturn, (int) ((48 * density - 32 * density) / 2), (int) ((h - 32 * density) / 2), paint);
        }
        for (int i = 0; i < words.length; i++)
            canvas.drawText(words[i], (w / 4) * (i + 1) + 48 * density, h / 2 + 5.6f * density, paint);
        picture.endRecording();
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.h = h;
        this.width = w;
        // Re-recorded whenever the size changes, since every position depends on w and h.
        recording();
    }
}
