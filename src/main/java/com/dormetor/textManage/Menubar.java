/*
 * Draws a horizontally scrollable yellow bar of four labelled icons, one per quarter of the view's
 * width. onSizeChanged stores the size and records the icons and labels once into a Picture.
 * onDraw clamps the scroll offset X, paints the background, highlights the quarter under x while
 * isDown is 1, and then replays the Picture. computeScroll copies the Scroller's position into X.
 * x, isDown and s are not set in this class; s is written by MenuSelected.
 */
package com.dormetor.textManage;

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
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.R;

public class Menubar extends View {
    /**
     * Holds the icons and labels drawn at the current size, and is re-recorded whenever the size
     * changes.
     */
    Picture picture = new Picture();
    int w;
    int h;
    String words[];
    int drawables[];
    Paint paint;
    Paint toolbarPaint;
    Paint lightPaint;
    float moveX;
    float x;
    float density;
    Context context;
    Scroller scroller;
    /**
     * Only the value 1 draws the highlight.
     */
    int isDown;
    int s;
    float X;

    public Menubar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        this.paint = new Paint();
        paint.setTextSize(16 * density);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        toolbarPaint = new Paint();
        lightPaint = new Paint();
        toolbarPaint.setColor(0xffffc800);
        lightPaint.setColor(0xffffee00);
        scroller = new Scroller(context);
        words = new String[]{"添加","复制","粘贴", "清空"};
        drawables = new int[]{R.drawable.ic_playlist_add, R.drawable.ic_content_copy, R.drawable.ic_content_paste, R.drawable.ic_delete};
    }


    @Override
    protected void onDraw(Canvas canvas) {

        int width1 = w;
        // The lower bound is w - words.length * w / 4; with four words that is w - w = 0, so
        // together with the upper bound X is held at 0.
        if(X < width1 - words.length * width1 / 4 ){
            X =  width1 - words.length * width1 / 4;
        }
        if(X > 0){
            X = 0;
        }
        canvas.translate(X, 0);
        canvas.drawRect(0, 0, words.length * width1 / 4, h, toolbarPaint);
        // Uses the same slot formula as MenuSelected.selected, so the highlighted quarter matches
        // the action that runs.
        int index =(int)(x - X) / (width1 / 4);
        if (isDown == 1) {
            canvas.drawRect(index * (width1 / 4), 0, (index + 1) * (width1 / 4), h, lightPaint);
        }
        picture.draw(canvas);
    }

    @Override
    public void computeScroll(){
        if(scroller.computeScrollOffset()){
            X = scroller.getCurrX();
            super.postInvalidate();
        }
    }

    void recording() {
        float density1 = density;
        int width2 = w;
        int height2 = h;
        Canvas canvas = picture.beginRecording(width2, height2);
        for (int i = 0; i < words.length; i++) {
            // Above API 21, icons are drawn as Drawables scaled to 32 dp squares; otherwise each
            // resource is decoded to a bitmap and drawn at its own size. Each icon sits 10 dp from
            // its slot's left edge and is centred vertically.
            if(Build.VERSION.SDK_INT > 21) {
                Drawable drawable = context.getResources().getDrawable(drawables[i], null);
                drawable.setBounds((int) (density1 * 10) + width2 / 4 * i, (int) ((height2 - density1 * 32) / 2), (int) (density1 * 10 + density1 * 32) + width2 / 4 * i, (int) ((height2 - density1 * 32) / 2 + density1 * 32));
                drawable.draw(canvas);
            }else{
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawables[i], null);
                canvas.drawBitmap(bitmap, (int) (density1 * 10) + width2 / 4 * i, (int) ((height2 - density1 * 32) / 2), paint);
            }
        }
        for (int i = 0; i < words.length; i++) {
            // Labels start 46 dp into their slot, just right of the 10 + 32 dp icon, with the
            // baseline at 60% of the height.
            canvas.drawText(words[i], width2 / 4 * i + density1 * 46, height2 * 0.6f, paint);
        }
        picture.endRecording();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // recording reads w and h, so both are stored before it runs.
        this.h = h;
        this.w = w;
        recording();
    }
}
