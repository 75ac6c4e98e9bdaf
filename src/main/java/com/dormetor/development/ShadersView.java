/*
 * Draws numbered color swatches under a sideways-scrolling text toolbar with a return icon.
 * recording() renders the toolbar into picture and the swatches into pickersPicture, and onDraw
 * only clamps mX and mY and replays both, so new colors, words or sizes show only after
 * recording(). Outside touch code writes the public offsets, x, y and isDown, and computeScroll
 * advances the offsets during a fling. colors must be set before the first layout, because
 * onSizeChanged calls recording(), which reads colors.length.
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
import android.view.View;
import android.widget.Scroller;

import com.dormetor.R;

public class ShadersView extends View {
    public int s;
    public float x,y;
    public int w, h;
    public float rectHeight;
    public float toolbarHeight;
    public float mX, mY;
    public float downX, downY;
    public float moveX, moveY;
    public int isDown;
    Paint paint, colourPaint;
    Paint toolbarPaint, lightPaint;
    Picture picture = new Picture();
    Picture pickersPicture = new Picture();
    int drawable = R.drawable.ic_return;
    public String word;
    public float density;
    public Scroller scroller;
    public String[] words;
    Context context;
    public int[] colors;
    /**
     * ShadersPickerFragment reads this as the bColors slot to overwrite.
     */
    public int selectRect;
    public ShadersView(Context context) {
        super(context);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(14*density);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        colourPaint = new Paint();
        colourPaint.setColor(Color.BLACK);
        colourPaint.setTextSize(20*density);
        colourPaint.setAntiAlias(true);
        colourPaint.setTextAlign(Paint.Align.CENTER);
        toolbarPaint = new Paint();
        toolbarPaint.setColor(Color.WHITE);
        lightPaint = new Paint();
        lightPaint.setColor(0xffffee00);
        scroller = new Scroller(context);

        words = new String[]{
                "一种颜色",
                "两种颜色",
                "渐变颜色",
                "随选颜色",
                "四种颜色",
                "八合颜色",
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clamps mX to [w - words.length*w/4 - w/8, 0]: w 800 with 6 words gives -500 to 0.
        if (mX < w - words.length * w / 4 - w / 8) {
            mX = w - words.length * w / 4 - w / 8;
        }
        if (mX > 0) mX = 0;
        // When the list is shorter than the view this minimum is positive, and the next check pins
        // mY to 0.
        if (mY < h - rectHeight*colors.length - toolbarHeight) {
            mY = h - rectHeight*colors.length - toolbarHeight;
        }
        if (mY > 0) mY = 0;
        canvas.drawARGB(255, 250, 250, 250);
        canvas.translate(0, mY);
        pickersPicture.draw(canvas);
        // This cancels mY and adds mX, so the toolbar stays at the top, scrolls sideways and draws
        // over the swatches.
        canvas.translate(mX, -mY);
        canvas.drawRect(0, 0, (words.length+1) * w / 4, toolbarHeight, toolbarPaint);
        if (isDown == 1 & y < toolbarHeight) {
            // center of the toolbar item under the finger
            int center = (int) (x - mX + w / 8) / (w / 4) * (w / 4);
            // center snaps to a multiple of w/4, matching the word centers: w 800, x 330, mX 0
            // gives (430 / 200) * 200 = 400, lighting 300 to 500.
            canvas.drawRect(center - w / 8, 1, center + w / 8, toolbarHeight, lightPaint);
        }
        picture.draw(canvas);
    }

    @Override
    public void computeScroll() {
        // While a fling runs, its position is copied into the offsets and another redraw is posted
        // so the animation keeps stepping.
        if (scroller.computeScrollOffset()) {
            mX = scroller.getCurrX();
            mY = scroller.getCurrY();
            super.postInvalidateDelayed(0);
        }
    }

    public void recording(){
        Canvas pcanvas;
        pcanvas = picture.beginRecording(1,1);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable d = context.getResources().getDrawable(drawable, null);
            // A 32 dp icon centered in the leftmost w/8 and vertically in the toolbar.
            d.setBounds((int) ((w / 8 - 32 * density) / 2), (int) ((toolbarHeight - 32 * density) / 2), (int) ((w / 8 - 32 * density) / 2 + 32 * density), (int) ((toolbarHeight - 32 * density) / 2 + 32 * density));
            d.draw(pcanvas);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable, null);
            pcanvas.drawBitmap(bitmap, (int) ((w / 8 - 32 * density) / 2), (int) ((toolbarHeight - 32 * density) / 2), paint);
        }
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            // Word i is centered at w/4*(i+1); the 5.6 dp drop puts the 14 dp text near
            // mid-height.
            pcanvas.drawText(word, w / 4 * i + w / 4, toolbarHeight / 2 + 5.6f * density, paint);
        }
        picture.endRecording();
        pcanvas = pickersPicture.beginRecording(1,1);
        pcanvas.translate(0, toolbarHeight);
        for (int i = 0; i < colors.length; i++) {
            colourPaint.setColor(colors[i]);
            // Number and block share colors[i]: the number is at w/8 and the block spans w/2 to
            // 0.9w.
            pcanvas.drawText((i + 1) + "", w * 0.125f, (rectHeight * i + rectHeight / 2) + 20 * density * 0.4f, colourPaint);
            pcanvas.drawRect(w / 2, rectHeight * i, w * 0.9f, rectHeight * (i + 1), colourPaint);
        }
        pickersPicture.endRecording();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.h = h;
        this.w = w;
        // Every recorded position depends on w, so a size change must re-record.
        toolbarHeight = 48 * density;
        rectHeight = 60 * density;
        recording();
    }
}
