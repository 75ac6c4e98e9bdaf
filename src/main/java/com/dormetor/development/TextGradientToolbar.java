/*
 * Draws a horizontally scrollable strip: one return icon followed by eight text labels, each label
 * in a slot w/5 wide. The icon and labels are recorded into a Picture whenever the size changes.
 * That Picture is replayed on each draw after the canvas is shifted by the scroll offset X. X can
 * be set directly or advanced by the Scroller through computeScroll, and onDraw clamps it into
 * range before use. When isDown is 1, the slot under the tap position x is highlighted behind the
 * labels, using the same slot formula that TextGradientSelected.selected uses.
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

public class TextGradientToolbar extends View {
    int s;
    public String[] words;
    float moveX;
    float downX;
    float downY;
    /**
     * Horizontal scroll offset in pixels; it is zero or negative once onDraw has clamped it.
     */
    float X;
    int isDown;
    int w;
    int h;
    float density;
    Paint lightPaint;
    Paint paint;
    Paint toolbarPaint;
    Context context;
    Scroller scroller;
    int drawable = R.drawable.ic_return;
    /**
     * Tap position in view coordinates, read here and in TextGradientSelected to find the touched
     * slot.
     */
    float x;
    Picture picture = new Picture();

    public TextGradientToolbar(Context context) {
        super(context);
        this.context = context;
        density = this.context.getResources().getDisplayMetrics().density;

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * density);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        toolbarPaint = new Paint();
        toolbarPaint.setColor(0x00ffffff);

        lightPaint = new Paint();
        lightPaint.setColor(0xffffee00);

        scroller = new Scroller(context);

        words = new String[]{"着色器", "刷新颜色", "亮", "暗", "叠底", "滤色", "混合", "叠加"};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The content runs words.length slots past the icon's half slot. With w = 1000 and eight
        // words, length = 1000 - 1600 = -600, so X is held in [-700, 0]. At X = -700 the last
        // label, centred at 1600, sits at 900 on screen.
        int length = w - words.length * w / 5;
        if (X < length - w / 10) X = length - w / 10;
        if (X > 0) X = 0;
        canvas.translate(X, 0);
        canvas.drawARGB(255, 250, 250, 250);

        //第几个触屏
        int selectedIndex = (int) (x - X + w / 10);
        selectedIndex /= (w / 5);
        if (isDown == 1) {
            // Drawn before the picture so the labels stay on top; it spans half a slot on each
            // side of the slot centre k*w/5.
            canvas.drawRect(selectedIndex * (w / 5) - w / 10, 1, selectedIndex * (w / 5) + w / 10, h, lightPaint);
        }
        picture.draw(canvas);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            X = scroller.getCurrX();
            postInvalidate();
        }
    }

    void recording() {
        int width = this.w;
        float density = this.density;
        // Recorded without the scroll offset; onDraw applies X through the canvas translation
        // before replaying it.
        Canvas canvas = picture.beginRecording(width, h);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getResources().getDrawable(this.drawable, null);
            // Centres a 32dp icon in the first w/10 pixels, the visible half of slot 0, and
            // centres it vertically in the view.
            float left = (width / 10 - 32 * density) / 2f;
            int top = (int) (h - 32 * density) / 2;
            int right = (int) (left + 32 * density);
            int bottom = (int) ((h - 32 * density) / 2f + 32 * density);
            drawable.setBounds((int) left, top, right, bottom);
            drawable.draw(canvas);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable, null);
            int left = (int) ((width / 10 - 32 * density) / 2f);
            int top = (int) ((h - 32 * density) / 2f);
            canvas.drawBitmap(bitmap, left, top, paint);
        }
        for (int i = 0; i < words.length; i++) {
            // Label i is centred at slot i+1, so words[0] sits at slot 1; the baseline is set
            // 5.6dp below the vertical middle.
            canvas.drawText(words[i], (width / 5) * i + width / 5, h / 2 + 5.6f * density, paint);
        }
        picture.endRecording();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // w and h must be set before recording(), which reads both for the picture size and the
        // layout.
        this.h = h;
        this.w = w;
        recording();
    }

}
