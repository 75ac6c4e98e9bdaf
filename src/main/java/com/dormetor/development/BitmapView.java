/*
 * Shows a vertically scrollable grid of PNG images, four per row, loaded from classpath resources
 * under the "/picture轻小/" folder, below a fixed top strip. onSizeChanged sets the cell size from
 * the view size and records the strip's icon and labels into a Picture. onDraw then clamps the
 * scroll offset, decodes and scales only the rows near the visible area, paints them, and covers
 * the strip area before replaying the Picture. computeScroll feeds Scroller positions into
 * offsetY, and initBitmapsRunnable fills every slot of the current array in order, invalidating
 * after each image.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.R;

import java.io.IOException;
import java.io.InputStream;

public class BitmapView extends View {
    static Bitmap bitmap;
    Matrix matrix;
    Paint paint;
    Paint wordPaint;
    Paint circlePaint;
    Paint circleLinePaint;
    Paint menubarPaint;
    VelocityTracker velocityTracker;
    float moveY;
    Scroller scroller;
    /**
     * Array that is drawn and filled, set to bitmaps1 in the constructor; its length decides the
     * image and row count, and each slot stays null until its image is decoded.
     */
    Bitmap[] bitmaps;
    Bitmap[] bitmaps1 = new Bitmap[40];
    Bitmap[] bitmaps2 = new Bitmap[47];
    Bitmap[] bitmaps3 = new Bitmap[54];
    Bitmap[] bitmaps4 = new Bitmap[56];
    Bitmap[] bitmaps5 = new Bitmap[56];
    Bitmap[] bitmaps6 = new Bitmap[124];
    Bitmap[] bitmaps7 = new Bitmap[84];
    Bitmap[] bitmaps8 = new Bitmap[125];
    Bitmap[] bitmaps9 = new Bitmap[125];
    int[] selects;
    float toolbarHeight;
    float offsetY;
    String path;
    float downX;
    float downY;
    float x;
    float y;
    int width;
    int viewHeight;
    int bitmapHeight;
    float density;
    private Context context;
    int isDown;
    int select;
    int isMove;
    int lastSelect;
    Picture picture = new Picture();
    int drawable = R.drawable.ic_return;
    int lineSum;
    String[] words;
    String word = "你好";
    float[] offsetYs = new float[11];
    int titleSelect = 1;
    public BitmapView(Context context) {
        super(context);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        matrix = new Matrix();
        // The strip is 48dp tall, for example 96 px at density 2, and starting offsetY there puts
        // the first row just under it.
        offsetY = toolbarHeight = 48 * density;
        paint = new Paint();
        menubarPaint = new Paint();
        menubarPaint.setColor(0xfffafafa);
        circleLinePaint = new Paint();
        circleLinePaint.setColor(0xffffffff);
        circleLinePaint.setStyle(Paint.Style.STROKE);
        circleLinePaint.setStrokeWidth(density * 1);
        circlePaint = new Paint();
        circlePaint.setColor(0xff0097fe);
        wordPaint = new Paint();
        wordPaint.setTextSize(15 * density);
        wordPaint.setAntiAlias(true);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        selects = new int[4 * 1024 * 256];
        words = new String[]{"1"};
        bitmaps = bitmaps1;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        int bitmapLength = bitmaps.length;
        // Ceiling division, so 47 images give 11 full rows plus one partial row, 12 in all.
        if (bitmaps.length % 4 == 0)
            lineSum = bitmapLength / 4;
        else lineSum = bitmapLength / 4 + 1;
        // Upper clamp: the first row never moves below the strip.
        if (offsetY > toolbarHeight)
            offsetY = toolbarHeight;
        // Lower clamp: the last row's bottom lines up with the view's bottom; with viewHeight
        // 1600, bitmapHeight 400, 10 rows and a 96 px strip, the minimum is -2304. When the rows
        // are shorter than the view this bound is above toolbarHeight and wins, so the grid sits
        // against the bottom.
        if (offsetY < viewHeight - lineSum * bitmapHeight + toolbarHeight)
            offsetY = viewHeight - lineSum * bitmapHeight + toolbarHeight;
        // First row to draw, one row above the first visible one: offsetY -2304 with bitmapHeight
        // 400 gives 5.76 - 1, truncated to 4. bitmapHeight must be non-zero by here, which
        // onSizeChanged provides.
        int startLine = (int) (-offsetY / bitmapHeight - 1);
        if (startLine < 0)
            startLine = 0;
        // Visible row count plus three rows of margin, for example 4 + 4 + 3 = 11, capped at
        // lineSum.
        int endLine = startLine + viewHeight / bitmapHeight + 3;
        if (endLine > lineSum)
            endLine = lineSum;
        canvas.drawARGB(0xd3,0xff,0xff,0xff);
        for (int y = startLine; y < endLine; y++)
            for (int x = 0; x < 4; x++) {
                int select = y * 4 + x;
                if (select < 0 | select >= bitmaps.length)
                    continue;
                // Images are loaded and scaled lazily the first time they become visible.
                if (bitmaps[select]==null) {
                    // File names are 1-based, so slot 0 loads "1.png".
                    InputStream inputStream = BitmapView.class.getResourceAsStream("/picture轻小/" + (select + 1) + ".png");
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    try { inputStream.close(); } catch (IOException e) { e.printStackTrace(); }
                    matrix.reset();
                    // Scales each image into a quarter-width cell one bitmapHeight tall, with 2dp
                    // added to the source size; width 1080 at density 2 makes a 200 px wide image
                    // 270 / 204 times larger, about 265 px.
                    matrix.postScale(width / 4.0F / (bitmap.getWidth() + 2 * density), bitmapHeight / (bitmap.getHeight() + 2 * density));
                    bitmaps[select] = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                if (bitmaps[select]==null)
                    continue;
                canvas.drawBitmap(bitmaps[select],x*(width / 4),offsetY + y * bitmapHeight, paint);
            }
        // Painted after the grid so rows scrolled upward are hidden behind the strip, then the
        // recorded icon and labels go on top.
        canvas.drawRect(-1,-1,width,toolbarHeight, menubarPaint);
        picture.draw(canvas);
    }
    @Override
    public void computeScroll() {
        // While a scroll animation runs, copies the current Y into offsetY and asks for a redraw;
        // onDraw clamps the value.
        if(scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            super.postInvalidateDelayed(0);
        }
    }
    void recording() {
        int w = width;
        float density = this.density;
        float h = 17.578125f * density;
        Canvas canvas = picture.beginRecording(w, viewHeight);
        // Above SDK 21 the icon is drawn as a Drawable with 32dp-wide bounds; otherwise it is
        // decoded as a Bitmap and drawn at its own size.
        if (Build.VERSION.SDK_INT > 21) {
            Drawable drawableReturn = context.getResources().getDrawable(drawable, null);
            // Centers the 32dp icon in the first fifth of the width: 1080 px at density 2 gives
            // (216 - 64) / 2 = 76.
            float left = w / 5 - 32 * density;
            left /= 2;
            int top = (int) (16 * density) / 2;
            drawableReturn.setBounds((int) (left), top, (int) (left + 32 * density), (int) (40 * density));
            drawableReturn.draw(canvas);
        } else {
            Bitmap bitmapReturn = BitmapFactory.decodeResource(context.getResources(), drawable, null);
            canvas.drawBitmap(bitmapReturn, (int) (w / 5 - 32 * density) / 2, (int) (16 * density) / 2, paint);
        }
        for (int i = 0; i < words.length; i++)
            canvas.drawText(words[i], 48 * density + w / 5 * (i + 1), h / 5 + 24 * density, wordPaint);
        picture.endRecording();
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // viewHeight leaves out the strip, and a quarter of it per row puts four rows on screen at
        // a time.
        viewHeight = (int) (h - toolbarHeight);
        bitmapHeight = viewHeight/4;
        width = w;
        recording();
    }
    /**
     * Loads every image in order, replacing any slots already decoded by onDraw, and shares the
     * matrix field with it.
     */
    public Runnable initBitmapsRunnable = new Runnable() {
        @Override
        public void run() {
            Bitmap bitmap;
            InputStream inputStream;
            for (int i = 1; i <= bitmaps.length; i++) {
                inputStream = BitmapView.class.getResourceAsStream("/picture轻小/" + i + ".png");
                bitmap = BitmapFactory.decodeStream(inputStream);
                try { inputStream.close(); } catch (IOException e) { e.printStackTrace(); }
                matrix.reset();
                matrix.postScale(width / 4.0F / (bitmap.getWidth() + 2 * density), bitmapHeight / (bitmap.getHeight() + 2 * density));
                bitmaps[i - 1] = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                invalidate();
            }
        }
    };
}
