/*
 * Draws a horizontally scrollable strip: an icon in the leading eighth of the width, then one
 * centred label per entry in words, spaced a quarter of the view width apart. The icon and labels
 * are recorded once into a Picture on each size change. onDraw then only clamps the offset X,
 * translates, optionally paints a yellow highlight band and replays that Picture. computeScroll
 * advances X while scroller runs, and the clamp in onDraw keeps X inside the content.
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

public class GradientToolbar extends View {
    /**
     * Holds what recording() draws; it stays empty until the first onSizeChanged.
     */
    Picture picture = new Picture();

    Paint paint;
    Paint toolbarPaint;
    Paint lightPaint;
    public Scroller scroller;
    /**
     * onDraw paints the highlight band only when this equals 1.
     */
    public int isDown;
    public float downX;
    public float downY;
    public float moveX;
    public float X;
    public float x;

    int drawable = R.drawable.ic_return;
    public int h;
    public int w;
    public String[] words;
    Context context;
    public int s;
    float density;

    public GradientToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 1);

        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density; // 屏幕密度

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * density); //文字大小
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        toolbarPaint = new Paint();
        toolbarPaint.setColor(0x00FFFFFF);
        lightPaint = new Paint();
        lightPaint.setColor(0xFFFFEE00);

        scroller = new Scroller(context);
        words = new String[]{"着色器", "刷新颜色", "亮", "暗", "叠底", "滤色", "混合", "叠加"};
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The content is (w * words.length) / 4 + w / 8 wide, and the lowest X brings its right
        // edge to the view's right edge; with w = 800 and eight words the content is 1700 wide, so
        // X stays in [-900, 0].
        if (X < (w - ((w * words.length) / 4) - (w / 8))) {
            X = (w - ((w * words.length) / 4) - (w / 8));
        }
        if (X > 0) {
            X = 0;
        }
        canvas.translate(X, 0);
        // toolbarPaint has zero alpha, so this rectangle paints nothing visible.
        canvas.drawRect(0, 0, ((w * words.length) / 4) + (w / 8), h, toolbarPaint);
        if (isDown == 1) {
            // x is moved into content space by subtracting X, shifted by w / 8 and snapped to a
            // multiple of w / 4, and the band spans w / 8 either side of that multiple; with w =
            // 800, X = 0 and x = 300 this gives (300 + 100) / 200 = 2, a band from 300 to 500
            // around the label centred at 400.
            canvas.drawRect((((int) (x - X + (w / 8))) / (w / 4)) * (w / 4) - (w / 8), 1,
                    (((int) (x - X + (w / 8))) / (w / 4)) * (w / 4) + (w / 8), h, lightPaint);
        }
        picture.draw(canvas);
    }

    @Override
    public void computeScroll() {
        // Each animation step copies the scroller's current x into X and requests another frame,
        // which calls computeScroll again until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            X = scroller.getCurrX();
            super.postInvalidate();
        }
    }

    void recording() {
        float density = this.density;
        Canvas c;
        c = picture.beginRecording(w, h);
        // Above API 21 the icon is a Drawable bounded to a 32 dp square; otherwise the decoded
        // bitmap is drawn at its own size from the same top-left corner.
        if (Build.VERSION.SDK_INT > 21) {
            // This local w is one eighth of the view width, the strip holding the icon, and
            // shadows the field only inside this block.
            int w = this.w / 8;

            Drawable drawable = context.getResources().getDrawable(this.drawable, null);
            // Centres the 32 dp square in the strip: with w = 100, h = 120 and density 2 the
            // bounds run from 18,28 to 82,92.
            drawable.setBounds((int) ((w - 32F * density) / 2), (int) ((h - 32F * density) / 2), (int) ((w - 32F * density) / 2 + 32F * density), (int) ((h - 32F * density) / 2 + 32F * density));
            drawable.draw(c);
        } else {
            int w = this.w / 8;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable, null);
            c.drawBitmap(bitmap, (int) ((w - 32F * density) / 2), (int) ((h - 32F * density) / 2), paint);
        }

        for (int i = 0; i < words.length; i++) {


            // Here w is the field again, so label i is centred at (i + 1) * w / 4, with its
            // baseline 5.6 dp below the vertical middle.
            c.drawText(words[i], ((w / 4) * i) + (w / 4), h / 2 + 5.6f * density, paint);
        }

        picture.endRecording();
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        this.h = h;
        this.w = w;
        // Re-recording keeps the Picture's positions matched to the new w and h.
        recording();
    }
}
