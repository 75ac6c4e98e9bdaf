/*
 * Draws a row of five equal cells, each with a 32 dp icon near the top and a label near the
 * bottom, and highlights the cell under x when isDown is 1. The icons and labels are recorded into
 * a Picture on each size change. onDraw clamps the offset mX, translates, paints the highlight and
 * replays the Picture, while computeScroll moves mX from scroller during its animation.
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
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.R;

public class Menubar extends View {

    float mX;
    float x;
    float moveX;
    float downX;
    float downY;
    int isDown;
    VelocityTracker velocityTracker;
    Picture picture = new Picture();

    Paint paint;
    Paint toolbarPaint;
    Paint lightPaint;
    Scroller scroller;

    int width;
    int height;

    String[] words;
    /**
     * recording() indexes this with the indices of words, so it must be at least as long as words;
     * entry i is drawn above words[i].
     */
    int[] drawables;
    int s;
    float density;

    Context context;

    public Menubar(Context context) {
        super(context);

        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density; // 屏幕密度

        // Renders this view in software, so the Picture replay in onDraw runs on a software
        // canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        paint = new Paint();
        paint.setTextSize(12f * density);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);

        toolbarPaint = new Paint();

        lightPaint = new Paint();
        lightPaint.setColor(0xFFFFEE00);

        scroller = new Scroller(context);

        words = new String[]{"全屏", "刷新渐变", "保存发送", "保存图片", "图片库"};
        drawables = new int[]{R.drawable.ic_crop_free_yellow, R.drawable.ic_autorenew_yellow,
                R.drawable.ic_share_yellow, R.drawable.ic_flip_yellow, R.drawable.ic_insert_photo_yellow};
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int wordsWidth = width / 5;
        // mX may range from width minus the content width up to 0; with the five labels set in the
        // constructor the content width, 5 * width / 5, equals width, so mX is pinned to 0.
        if (mX < (width - (words.length * width / 5))) {
            mX = width - (words.length * width / 5);
        }
        if (mX > 0) {
            mX = 0;
        }
        canvas.translate(mX, 0);
        // The cast applies before the division, so x - mX is truncated and then divided by the
        // cell width; with width = 1000, mX = 0 and x = 450 the index is 2 and the band covers 400
        // to 600.
        int isDown = (int) (x - mX) / wordsWidth;
        if (this.isDown == 1) {
            canvas.drawRect(wordsWidth * isDown, 0, wordsWidth * (isDown + 1), height, lightPaint);
        }

        picture.draw(canvas);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // While the scroller animates, its current x becomes mX and another frame is
            // requested, repeating until it finishes.
            mX = scroller.getCurrX();
            super.postInvalidate();
        }
    }

    void recording() {
        Canvas c;
        c = picture.beginRecording(width, height);
        int imageWidth = width / 5;
        for (int i = 0; i < words.length; i++) {
            // Above API 21 each icon is a Drawable bounded to a 32 dp square; otherwise the
            // decoded bitmap is drawn at its own size from the same top-left corner.
            if (Build.VERSION.SDK_INT > 21) {
                Drawable drawable = context.getResources().getDrawable(drawables[i], null);
                // The left edge is the cell start plus half the spare width and the top is 10 dp;
                // with imageWidth = 200 and density 2, icon 1 spans x 268 to 332 and y 20 to 84.
                drawable.setBounds(imageWidth * i + (int) (imageWidth - 32f * density) / 2, (int) (10f * density), imageWidth * i + (int) ((imageWidth - 32f * density) / 2 + 32f * density), (int) (10f * density + 32f * density));
                drawable.draw(c);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawables[i], null);
                c.drawBitmap(bitmap, imageWidth * i + (int) (imageWidth - 32f * density) / 2, (int) (10f * density), paint);
            }
        }
        for (int i = 0; i < words.length; i++) {


            // Each label is centred in its cell, width / 10 being half a cell, with its baseline
            // at 80% of the height, below the icons.
            c.drawText(words[i], ((width / 5) * i) + (width / 10), height * 0.8f, paint);
        }

        picture.endRecording();
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        height = h;
        width = w;
        // Re-recording keeps the cell layout in the Picture matched to the new width and height.
        recording();
    }

}
