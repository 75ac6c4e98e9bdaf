/*
 * Draws a scrollable toolbar. Each size change records the icons into a Picture: the first at the
 * left edge, the rest right to left in 48dp cells from the right edge. onDraw fills the
 * background, circles the pressed cell and replays that Picture. offsetX is set by
 * FolderFragment's touch handler and by computeScroll while a fling runs, and onDraw clamps it to
 * between width - words.length * width / 4 and 0. With 4 words that lower bound is width - width =
 * 0, so the offset stays at 0.
 */
package com.dormetor.folder;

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

public class FolderMenubar extends View {
    String titleWord;
    Scroller scroller;
    int width, height;
    float density;
    int drawable = R.drawable.ic_chevron_left;
    Paint paint, titlePaint;
    Picture picture = new Picture();
    String[] words;
    float offsetX;
    int isDown;
    float downX, downY;
    float touchX, moveX;
    int selectedIndex;
    int[] drawables;
    Paint toolbarPaint, lightPaint;
    Context context;
    public FolderMenubar(Context context, AttributeSet attrs) {
        super(context, attrs, 1);
        this.context = context;
        // Pixels per dp; every cell size below is a multiple of 48 * density.
        density = this.context.getResources().getDisplayMetrics().density;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        paint = new Paint();
        paint.setTextSize(16 * density);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);

        paint = new Paint();
        paint.setTextSize(20 * density);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);

        toolbarPaint = new Paint();
        toolbarPaint.setColor(0xffffc800);

        lightPaint = new Paint();
        lightPaint.setColor(0xffffee00);

        scroller = new Scroller(this.context);

        // Only words.length is read, to set the scroll bounds here and in the fragment's fling.
        words = new String[]{"添加","复制","粘贴","清空"};
        drawables = new int[] {R.drawable.ic_menu, R.drawable.ic_add, R.drawable.ic_folder, R.drawable.ic_autorenew};

    }

    @Override
    protected void onDraw(Canvas canvas) {

        int w = width, i;
        float x1 = 0; float y1 = 0;

        float x = offsetX;
        float min = w - words.length * w / 4;
        if (x < min) offsetX = min;
        if (offsetX > 0) offsetX = 0;
        canvas.translate(offsetX, 0);
        canvas.drawRect(x1, y1, x1 + w, y1 + height, toolbarPaint);
        // A press inside the leftmost 48dp cell lights a circle centred at (24dp, 24dp) behind the
        // first icon.
        boolean drawSelected = (isDown == 1 & 0 < touchX & touchX < 48*density);
        if (drawSelected) {
            canvas.drawCircle(24 * density, 24 * density, 24 * density, lightPaint);
        }
        // Cell index counted from the right edge. With width 1080, density 3 and touchX 1000, i =
        // 0 and the circle centre is at 1080 - 72 = 1008; touchX 50 gives i = 7, so nothing is
        // lit.
        i = (int)((width - touchX) / (48*density));
        drawSelected = isDown == 1 & i < drawables.length;
        if (drawSelected) {
            canvas.drawCircle(x1 + w - 24 * density - i * 48 * density, 24 * density, 24 * density, lightPaint);
        }
        picture.draw(canvas);
    }

    @Override
    public void computeScroll() {
        // While the fling is still running, its current x becomes offsetX and another frame is
        // requested; once it ends, offsetX stays where it stopped.
        if(scroller.computeScrollOffset()){
            this.offsetX = scroller.getCurrX();
            postInvalidate();
        }
    }

    void recording() {
        int i, w;
        float m = density, x1, y1;
        w = width;
        Canvas canvas = picture.beginRecording(w, height);
        // Above API 21 a Drawable is scaled to a 36dp box; otherwise the bitmap is drawn at its
        // own size. y1 = (48 - 36) / 2 dp = 6dp centres the icon vertically.
        if (Build.VERSION.SDK_INT > 21) {
            Drawable img = context.getResources().getDrawable(drawables[0], null);
            x1 = (6 * m) ; y1 = (48 * m - 36 * m) / 2;
            img.setBounds((int) x1, (int) y1, (int) (x1 + 36 * m), (int) (y1 + 36 * m));
            img.draw(canvas);
        }else {
            Bitmap img = BitmapFactory.decodeResource(context.getResources(), drawables[0], null);
            x1 = (6 * m) ; y1 = (48 * m - 36 * m) / 2;
            canvas.drawBitmap(img, (int) x1, (int) y1, paint);
        }

        for (i =  1; i< drawables.length; i++) {
            if (Build.VERSION.SDK_INT > 21) {
                Drawable img = context.getResources().getDrawable(drawables[i], null);
                // Icon i spans from w - 48dp * i + 6dp to w - 48dp * (i - 1) - 6dp, e.g. i = 1
                // covers w - 42dp to w - 6dp.
                x1 = (w + (6 * m) - 48 * m * i); y1 = (48 * m - 36 * m) / 2;
                img.setBounds((int) x1, (int) y1, (int) (w - 6 * m - 48 * m * (i - 1)), (int) (y1 + 36 * m));
                img.draw(canvas);
            }else {
                Bitmap img = BitmapFactory.decodeResource(context.getResources(), drawables[i], null);
                x1 = (w + (6 * m) - 48 * m * i); y1 = (48 * m - 36 * m) / 2;
                canvas.drawBitmap(img, (int) x1, (int) y1, paint);
            }
        }
        picture.endRecording();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The icons are placed relative to the width, so the Picture is recorded again whenever
        // the size changes.
        height = h; width = w;
        recording();
    }
}
