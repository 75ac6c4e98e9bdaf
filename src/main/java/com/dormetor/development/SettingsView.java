/*
 * Draws the settings screen: a fixed toolbar, a list of three text rows that scrolls vertically,
 * and below the rows a seek bar with its numeric value num. The unchanging parts (row texts,
 * divider lines, the toolbar background and its icon) are recorded once into two Pictures by
 * recording(), which onSizeChanged calls. onDraw replays those Pictures and draws the parts that
 * change: highlight, number, bar and slider. The fields y, isDown, scrollY and num are written by
 * the fragment's touch listener, and scroller drives flings through computeScroll. The rects are
 * null until onSizeChanged has run, so drawing depends on it.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.R;
import com.dormetor.classGroup.RectF;

public class SettingsView extends View {
    int width, height;
    float density;

    int itemHeight = 60, circleRadius = 15;

    String[] texts;

    RectF seekBarRect;
    Paint colorBarPaint, greyBarPaint, circlePaint;

    int maxSize = 400, minSize = 0, num;

    android.graphics.Paint paint, drawPaint, greyPaint;

    android.graphics.Picture picture = new Picture(), toolPicture = new Picture();

    public int toolDrawable = R.drawable.ic_chevron_left;

    public float y;
    int selectedItem, isDown;

    Context context;

    Scroller scroller;
    float downX, downY, moveY;//屏幕上下滑动距离
    int scrollY;//屏幕滚动的距离
    RectF settingsRectF, toolRectF;

    public SettingsView(Context context) {
        super(context);

        this.context = context;

        density = context.getResources().getDisplayMetrics().density;

        // Renders in a software layer, so the recorded Pictures are replayed on a software canvas.
        super.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Converts the row height from dp to pixels, truncated to int; e.g. 60 at density 2.75
        // gives 165.
        itemHeight *= density;

        paint = new Paint();
        paint.setTextSize(20 * density);
        paint.setAntiAlias(true);

        greyPaint = new Paint();
        greyPaint.setColor(0xffffC800);
        greyPaint.setStrokeWidth(2);

        //工具栏背景
        drawPaint = new Paint();
        drawPaint.setColor(0xffffC800);

        //灰色进度条
        greyBarPaint = new Paint();
        greyBarPaint.setStrokeWidth(5);
        greyBarPaint.setColor(0xffCBCBCB);
        greyBarPaint.setStrokeCap(Paint.Cap.ROUND);

        //彩色进度条
        colorBarPaint = new Paint();
        colorBarPaint.setStrokeWidth(5);
        colorBarPaint.setColor(0xffffC800);
        colorBarPaint.setStrokeCap(Paint.Cap.ROUND);

        //半透明圆点
        circlePaint = new Paint();
        circlePaint.setColor(0x80ffC800);
        circlePaint.setStrokeWidth(circleRadius);

        scroller = new Scroller(context);

        texts = new String[] {"字偏大置", "字偏小置", "边框空值"};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = this.itemHeight;
        int itemSum = texts.length;

        // Inverse of the fragment's touch mapping: num goes linearly from l at minSize to r at
        // maxSize.
        float circleX = seekBarRect.l + (num - minSize) * (seekBarRect.r - seekBarRect.l) / (maxSize - minSize);
        // The bar and slider sit in the middle of the row occupied by seekBarRect.
        float circleY = seekBarRect.b - itemHeight/2;

        int tempH = itemHeight * itemSum;
        // Keeps scrollY between height - list height - top and 0; e.g. height 400, list 360 and
        // top 96 allow -56..0, while a list shorter than the screen gets a positive limit that the
        // next line forces to 0.
        if (scrollY < height - tempH - settingsRectF.t)
            scrollY = (int) (height - tempH - settingsRectF.t);
        if (scrollY > 0) scrollY = 0;

        canvas.drawARGB(255, 255, 255, 255);

        canvas.translate(0, scrollY);

        // Row under the stored touch y in list coordinates, or -1 when y is over the toolbar.
        int temp = (int) (y - scrollY - settingsRectF.t) / itemHeight;
        if (y < settingsRectF.t) temp = -1;

        // 用色块标出按下的条目
        if ((isDown == 1) & (temp >= 0) & (temp < itemSum))
            canvas.drawRect(0, settingsRectF.t + itemHeight * temp,
                    width, settingsRectF.t + itemHeight * (temp + 1), greyPaint);

        // Row content was recorded shifted down 48 dp, so the rows start below the toolbar.
        picture.draw(canvas);

        canvas.drawText("    " + num, width * 4 / 5, toolRectF.b + itemSum * itemHeight - itemHeight/2 + 5.6f * density, paint);
        canvas.drawLine(seekBarRect.l, circleY, seekBarRect.r, circleY, greyBarPaint);//  绘制灰色的进度条
        canvas.drawLine(seekBarRect.l, circleY, circleX, circleY, colorBarPaint);//  绘制已经完成的进度条
        canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);// 绘制滑块

        // The toolbar is drawn unscrolled and last, so it stays on top of any rows scrolled
        // beneath it.
        canvas.translate(0, -scrollY);
        toolPicture.draw(canvas);
    }

    @Override
    public void computeScroll() {
        // While a fling runs, copies its current position into scrollY and asks for another frame,
        // which calls this again.
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            postInvalidate();
        }
    }

    /**
     * Needs width and toolRectF to be set first, so it is called from onSizeChanged and again on
     * every size change.
     */
    public void recording() {
        int itemHeight = this.itemHeight;
        float density = this.density;
        int width = this.width;
        int itemSum = texts.length;

        //draw
        Canvas canvas = picture.beginRecording(1, 1);
        canvas.translate(0, 48 * density);

        for (int i = 0; i < itemSum; i++) {
            canvas.drawText(texts[i], 0.1f * width, itemHeight * i + itemHeight * 0.6f, paint);
            canvas.drawLine(0.1f * width, itemHeight * (i + 1), width, itemHeight * (i + 1), greyPaint);
        }
        picture.endRecording();

        //toolbar
        canvas = toolPicture.beginRecording(1, 1);
        canvas.drawRect(0, 0, toolRectF.r, toolRectF.b, drawPaint);

        // The getDrawable(id, theme) path draws the icon into a 36 dp square at 6 dp from the left
        // and (48 - 36) / 2 = 6 dp from the top, centred in the 48 dp toolbar; the other path
        // decodes a bitmap at the same corner.
        if (Build.VERSION.SDK_INT > 21) {
            Drawable drawable = context.getResources().getDrawable(toolDrawable, null);
            drawable.setBounds((int)(6.0f * density), (int)((48 * density - 36 * density)/2),
                    (int)(6.0f * density + 36 * density), (int)((48 * density - 36 * density)/2 + 36 * density));

            drawable.draw(canvas);
        } else
            canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), toolDrawable, null),
                    (int) (6.0f * density), (int) ((48 * density - 36 * density)/2), paint);

        toolPicture.endRecording();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //当窗口大小改变时,变量重新获得新值
        this.width = w;
        this.height = h;

        // The bar's upper limit follows the width; e.g. w = 1080 gives maxSize 270.
        maxSize = w / 4;

        toolRectF = new RectF(0, 0, w, 48 * density);
        settingsRectF = new RectF(0, 48 * density, w, h);
        // The bar takes the row just after the list, inset 15 dp on each side, in unscrolled
        // coordinates.
        seekBarRect = new RectF(15 * density, 48 * density + texts.length * itemHeight,
                w - 15 * density, 48 * density + (texts.length + 1) * itemHeight);

        recording();
    }
}
