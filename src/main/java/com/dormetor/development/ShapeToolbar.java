/*
 * A horizontally scrolling strip of text labels with a return icon at its left end, drawn at a
 * quarter of the view width per cell. The icon and all labels are recorded once into a Picture by
 * recording() whenever the size changes. onDraw replays that Picture shifted by the scroll offset
 * X, which it first clamps. Before the replay it draws a highlight behind the touched cell, and
 * after it a highlight and label for the selected cell. computeScroll feeds X from the Scroller
 * while a fling runs.
 */
package com.dormetor.development;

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

public class ShapeToolbar extends View {

    public ShapeToolbar(Context c, AttributeSet a) {
        super(c, a);
        context = c;
        density = context.getResources().getDisplayMetrics().density;
        // All drawing of this view goes through a software layer, including replay of the recorded
        // Picture.
        super.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(density * 12);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        toolbarPaint = new Paint();
        // Alpha is zero, so the full-width background rectangle drawn with this paint is
        // transparent.
        toolbarPaint.setColor(0x00FFFFFF);
        lightPaint = new Paint();
        lightPaint.setColor(0xFFFFEE00);
        scroller = new Scroller(context);
        words = new String[] {"描边宽度", "内空描边宽度",
                "离散路径", "段长", "偏差", "圆滑路径半径",
                "阴影", "模糊半径", "横向偏移距离", "纵向偏移距离", "阴影光度", "阴影暗度",
                "边缘圆形", "边缘正方形", "外光", "内外光", "内空外光", "内光",
                "浮雕遮罩滤镜", "半径", "环境光", "炫光"};
    }

    Context context;
    float density;
    Paint paint;
    Paint toolbarPaint;
    Paint lightPaint;
    Scroller scroller;
    String[] words;
    /**
     * Horizontal scroll offset in pixels; onDraw keeps it between minScrollX and 0.
     */
    public float X;
    float downX;
    float downY;
    float moveX;
    public int isDown;
    int h;
    public int w;
    String word = "";
    /**
     * Selected cell index; 0 and below draw no selection.
     */
    public int select;
    /**
     * Last touch x in view coordinates, used to find the highlighted cell.
     */
    public float x;

    Picture picture = new Picture();
    int drawable = R.drawable.ic_return;
    @Override
    protected void onDraw(Canvas canvas) {
        int sum = words.length;
        int width = w;
        float scrollX = X;
        // keep the scroll offset within the content bounds
        float minScrollX = width - sum * width / 4 - width / 8;
        if (scrollX < minScrollX) {
            X = minScrollX;
        }
        // Example: with w = 400 and 22 words the content is 22*100 + 50 = 2250 px wide, so X is
        // held between 400 - 2250 = -1850 and 0.
        if (X > 0) {
            X = 0;
        }
        canvas.translate(X, 0f);
        canvas.drawRect(0, 0, sum * width / 4 + width / 8, h, toolbarPaint);

        // Maps the touch into content coordinates and divides by the cell width w/4, where cell k
        // is centred at k*(w/4). Example: w = 400, X = -100, x = 130 gives (130 + 100 + 50) / 100
        // = 2.
        int index = (int) (x - X + width / 8) / (width / 4);
        if (isDown == 1) {
            canvas.drawRect(index * (width / 4) - width / 8, 1, index * (width / 4) + width / 8, h, lightPaint);
        }
        // The Picture is replayed after the touch highlight so the labels stay visible on top of
        // it.
        picture.draw(canvas);
        if (select > 0) {
            canvas.drawRect(select * (width / 4) - width / 8, 1, select * (width / 4) + width / 8, h, lightPaint);
            canvas.drawText(word, select * (width / 4), h/2 + density * 5.6f, paint);
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the fling is still running, and postInvalidate
        // schedules another draw, which calls computeScroll again until the fling ends.
        if (scroller.computeScrollOffset()) {
            X = scroller.getCurrX();
            postInvalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.h = h;
        this.w = w;
        // w and h must be stored before recording, because the Picture size and the icon and label
        // positions all derive from them.
        recording();
    }

    void recording() {
        float density = this.density;
        int w = this.w;
        Canvas canvas = picture.beginRecording(w, h);
        // Above Lollipop the vector-capable getDrawable(id, theme) is used; otherwise the resource
        // is decoded as a bitmap.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getResources().getDrawable(this.drawable, null);
            // The icon is a 32 dp square centred horizontally within the first w/8 and vertically.
            // Example: w = 1080, density 3 gives (135 - 96) / 2 = 19, so the icon spans 19..115.
            drawable.setBounds((int) ((w / 8 - 32 * density) / 2), (int) ((h - 32 * density) / 2),
                    (int) ((w / 8 - 32 * density) / 2 + 32 * density) ,
                    (int) ((h-32 * density) / 2 + 32 * density));
            drawable.draw(canvas);
        } else {
            Bitmap returnBm = BitmapFactory.decodeResource(context.getResources(), this.drawable, null);
            canvas.drawBitmap(returnBm, (int) ((w / 8 - 32 * density) / 2), (int) ((h-32 * density) / 2), paint);
        }
        for (int p = 0; p < words.length; p ++) {
            // Label p is centred at (p + 1)*(w/4), one cell right of the icon, on a baseline 5.6
            // dp below mid-height.
            canvas.drawText(words[p], p * (w / 4) + w / 4, h/2 + 5.6f * density, paint);
        }
        picture.endRecording();
    }
}
