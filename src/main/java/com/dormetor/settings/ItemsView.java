/*
 * Draws a scrollable list of four labelled rows with a chevron icon and a two-line footer, using
 * fields that HomePageFragment's touch listener writes directly. Row text, separators and icons
 * are recorded once into a Picture whenever the size changes, and that Picture is replayed on each
 * draw after the canvas is shifted by scrollY. onDraw clamps scrollY to the list's range and
 * paints the highlight under the finger while isDown is 1, and computeScroll copies positions from
 * the Scroller during a fling.
 */
package com.dormetor.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.R;

public class ItemsView extends View {
    /**
     * Given in dp here and converted to pixels in the constructor.
     */
    int itemHeight = 60;
    public float y;
    /**
     * Set to 1 on press, which highlights the row under y, and to -1 once the gesture ends or
     * drifts too far.
     */
    int isDown;
    int selectedIndex;
    Scroller scroller;
    Paint paint,logoPaint,greyPaint,drawPaint;
    float density;
    float downX,downY;
    Context context;
    Picture picture = new Picture();
    int scrollY,width,height;
    float moveY;
    String[] words;
    public int drawable = R.drawable.ic_chevron_right_yellow;
    public ItemsView(Context context, AttributeSet attrs){
        super(context,attrs,0);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        super.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // With density 2 this gives 120-pixel rows.
        itemHeight = (int)(itemHeight * density);

        paint = new Paint();
        paint.setTextSize(20 * density);
        paint.setAntiAlias(true);

        logoPaint = new Paint();
        logoPaint.setTextSize(14 * density);
        logoPaint.setAntiAlias(true);
        logoPaint.setTextAlign(Paint.Align.CENTER);

        greyPaint = new Paint();
        greyPaint.setColor(0xffffc800);
        greyPaint.setStrokeWidth(2);

        drawPaint = new Paint();
        drawPaint.setColor(0xffffc800);
        drawPaint.setStrokeWidth(4);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);

        scroller = new Scroller(context);
        words = new String[4];
        words[0]="意见反馈";
        words[1]="关于";
        words[2]="服务协议";
        words[3]="隐私政策保护指引";
    }
    @Override
    protected void onDraw(Canvas canvas){
        int itemHeight = this.itemHeight;
        int wordsLen = words.length;
        int scrollY = this.scrollY;
        int height = this.height;

        // Allowed scrollY runs from height minus the list height up to 0. With height 1000 and
        // four 120-pixel rows the lower bound is 520, which is above 0, so the second check pins
        // scrollY to 0 and a short list does not scroll; the clamped value is written back so
        // touch handling continues from it.
        int scrollLengthMin = height - (itemHeight * wordsLen);
        if(scrollY < scrollLengthMin)this.scrollY = scrollLengthMin;
        if(this.scrollY > 0)this.scrollY = 0;
        canvas.translate(0, this.scrollY);

        // Uses the same row formula as ItemsSelected.selected; the rect is in list coordinates
        // because the canvas is already translated.
        int drawi = (int)(y-(float)this.scrollY)/itemHeight;
        boolean b = (isDown == 1) & (drawi < wordsLen);
        if(b)canvas.drawRect(0, drawi * itemHeight, width, (drawi + 1) * itemHeight , greyPaint);


        // The footer lines sit 42 and 14 dp above the bottom and are drawn after the translate, so
        // they move with scrollY.
        canvas.drawText("服务协议 | 隐私政策", width / 2, height - 42 * density , logoPaint);
        canvas.drawText("Copyright ©2017-2021 示例团队 版权所有", width / 2, height - 14 * density , logoPaint);
        // Replaying the recorded rows last puts the text and icons over the highlight.
        picture.draw(canvas);
    }
    @Override
    public void computeScroll() {
        // View calls this while drawing; during a fling each call copies the Scroller's y and
        // schedules another frame, which stops once computeScrollOffset reports that the fling has
        // finished.
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            postInvalidate();
        }
    }

    public void recording(){
        int itemHeight = this.itemHeight;
        Paint paint = this.paint;
        Paint greyPaint = this.greyPaint;
        float density = this.density;
        int width = this.width;
        String[] words = this.words;

        float offset4 = density * 10;
        float offset1 = width * 0.1f;
        // Text starts at 10% of the width with its baseline 60% down the row; separators run from
        // there to the right edge along each row's bottom.
        float offset2 = itemHeight * 0.6f;
        int offset3 = width;
        int len = words.length;

        // The recording is the view's width by one row height per word, so width must already be
        // set, which onSizeChanged ensures.
        Canvas canvas = picture.beginRecording(width, itemHeight * len);
        for(int i=0;i<len;i++){
            String word = words[i];
            canvas.drawText(word, offset1, i * itemHeight + offset2, paint);
            canvas.drawLine(offset1, (i+1) * itemHeight, offset3, (i+1) * itemHeight, greyPaint);

            // Above API 21 the icon is loaded as a Drawable with bounds; otherwise the resource is
            // decoded to a bitmap and drawn at the same spot.
            if(Build.VERSION.SDK_INT > 21){
                Drawable rightIcon = context.getResources().getDrawable(drawable, null);
                float iconSize = 36 * density;
                // A 36 dp icon sits 10 dp from the right edge, centred in its row; with density 2
                // a 120-pixel row and a 72-pixel icon give a top offset of (120 - 72) / 2 = 24.
                rightIcon.setBounds(width - (int)(iconSize + offset4), (int)(itemHeight - iconSize) / 2 + i * itemHeight,  width - (int)(offset4), i * itemHeight + (int)(itemHeight + iconSize) / 2);
                rightIcon.draw(canvas);
            }else{
                Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), drawable, null);
                float iconSize = 36 * density;
                canvas.drawBitmap(iconBitmap, width - (int)(offset4 + iconSize), i * itemHeight + (int)(itemHeight - iconSize) / 2, paint);
            }
        }
        picture.endRecording();
        super.invalidate();
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        // Every row position depends on the width, so each size change records the Picture again.
        width = w;
        height = h;
        recording();

    }
}
