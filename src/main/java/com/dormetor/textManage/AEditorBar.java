/*
 * Draws a horizontal bar of five equal columns, each an icon above a text label, which can be
 * shifted sideways by X and which highlights the column under a press. Icons and labels are
 * recorded once into a Picture whenever the size changes, so onDraw only clamps the offset, paints
 * the highlight and replays that recording. The touch fields x and isDown are only read here.
 * computeScroll copies the Scroller position into X while a scroll is running.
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
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.dormetor.R;

public class AEditorBar extends View {

    Context context;
    Paint paint,toolbarPaint,lightPaint;
    Scroller scroller;
    float X,moveX;
    float downX,downY;//按下点的位置
    int h,s,w;

    float density;//密度

    float x;
    int isDown;
    int drawable = R.drawable.ic_chevron_left;

    Picture picture = new Picture();

    String[] words;
    int[] drawables;

    public AEditorBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,1);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;

        paint = new Paint();
        paint.setTextSize(density*12);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);

        toolbarPaint = new Paint();
        toolbarPaint.setColor(Color.WHITE);
        lightPaint = new Paint();
        lightPaint.setColor(0xFFFFEE00);
        scroller = new Scroller(context);

        words = new String[]{"编辑","重写","复制","删除","取消"};
        drawables = new int[]{
                R.drawable.ic_edit_yellow,
                R.drawable.ic_low_priority,
                R.drawable.ic_content_copy_yellow,
                R.drawable.ic_delete_yellow,
                R.drawable.ic_cancel_yellow,
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // X is kept between w - words.length*w/5 and 0. With five labels the lower limit works out
        // to 0 (w=500: 500 - 5*500/5 = 0), so the bar stays unshifted.
        if (X<w-words.length*w/5){X = w-words.length*w/5;}
        if (X>0){X = 0;}
        canvas.translate(X,0);

        // Column under the touch: X is subtracted to move x into bar coordinates, then integer
        // division by the column width; e.g. w=500, x=230, X=0 gives 230/100 = 2.
        int j = (int) (x-X)/(w/5);

        if (isDown==1){
            // The highlight is painted before the recorded picture, so icons and labels stay on
            // top of it.
            canvas.drawRect(j*(w/5),0,(j+1)*(w/5),h,lightPaint);
        }

        picture.draw(canvas);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()){
            X = scroller.getCurrX();
            postInvalidate();
        }
    }

    void recording(){
        int w = this.w;
        float density = this.density;
        Canvas picture = this.picture.beginRecording(1,1);

        for (int i = 0; i < words.length; i++) {
            // Above API 21 each icon is a Drawable scaled into a 36dp square. Older versions
            // decode the bitmap and draw it at its own size, with only its left edge placed as if
            // it were 36dp wide.
            if(Build.VERSION.SDK_INT>21){
                Drawable icon = context.getResources().getDrawable(drawables[i],null);
                float d = 36*density;
                // Centres the icon in its column, 10dp from the top; e.g. density 2 and w=500 give
                // column 100 and d=72, so bounds i*100+14 to i*100+86, top 20, bottom 92.
                icon.setBounds(i*(w/5)+(int)(w/5-d)/2,(int)(10*density),i*(w/5)+(int)(d+(w/5-d)/2), (int)(10*density+d));
                icon.draw(picture);
            }else {
                Bitmap icon = BitmapFactory.decodeResource(context.getResources(),drawables[i],null);
                picture.drawBitmap(icon,(w/5*i)+(int)(w/5-36*density)/2,(int)(10*density),paint);
            }
        }
        for (int i = 0; i < words.length; i++) {
            // Paint.Align.CENTER centres each label on its column middle (w/10), with the baseline
            // at 80% of the height.
            picture.drawText(words[i],w/5*i+w/10,h*0.8f,paint);
        }

        this.picture.endRecording();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.h = h;
        this.w = w;
        // recording reads w and h, so both are stored before it runs.
        recording();
    }
}
