/*
 * Draws a two-row toolbar on an amber background. The top 48dp row holds a title and a round
 * button at each corner, and the second 48dp row holds four evenly spaced items, each an icon plus
 * a label. onSizeChanged builds the hit rectangles and records the static icons and labels into a
 * Picture, and setTitleWord stores the title and records again. onDraw clamps the horizontal
 * offset, paints the background, the highlight under the touch and the title, then replays the
 * picture. The touch fields x, y and isDown are only read here, and computeScroll copies the
 * Scroller position into X.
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
import com.dormetor.classGroup.RectF;

public class AToolbar extends View {

    Context context;
    Paint paint,titlePaint,toolbarPaint,lightPaint;
    Scroller scroller;
    float X,moveX;
    float downX,downY;//按下点的位置
    int h,s,w;
    float lineH;

    float density;//密度

    float x,y;
    int isDown;

    /**
     * leftRect and rightRect are the 48dp corner squares and belowRect is the lower row; all three
     * are rebuilt in onSizeChanged.
     */
    RectF leftRect,rightRect,belowRect;//左上肩/右上肩上半圆矩形
    int drawable = R.drawable.ic_chevron_left;
    String titleWord;

    Picture picture = new Picture();

    String[] words;
    int[] drawables;

    public AToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,1);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;

        paint = new Paint();
        paint.setTextSize(density*16);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);

        titlePaint = new Paint();
        titlePaint.setTextSize(density*19);
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(Color.WHITE);

        toolbarPaint = new Paint();
        toolbarPaint.setColor(0xffffc800);
        lightPaint = new Paint();
        lightPaint.setColor(0xFFFFEE00);
        scroller = new Scroller(context);

        words = new String[]{"添加","复制","粘贴","清空"};
        drawables = new int[]{
                R.drawable.ic_home,
                R.drawable.ic_more,
                R.drawable.ic_playlist_add,
                R.drawable.ic_content_copy,
                R.drawable.ic_content_paste,
                R.drawable.ic_delete,
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = this.density;
        int w = this.w;
        // With four labels the lower limit is w - 4*w/4 = 0, so X is clamped to 0.
        if (X<w-words.length*w/4){X = w-words.length*w/4;}
        if (X>0){X = 0;}
        canvas.translate(X,0);

        // Drawn after the translate, so the background moves together with the offset.
        canvas.drawRect(0,0,w,h,toolbarPaint);

        // While a press is inside the left corner square, a 24dp-radius circle centred in that
        // 48dp square lights it up.
        if(isDown==1& leftRect.contains(x,y)){//左上角按钮
            float truePoint = 24*density;
            canvas.drawCircle(truePoint,truePoint,truePoint,lightPaint);
        }
        if(isDown==1& rightRect.contains(x,y)){//右上角按钮
            float turePoint = 24*density;
            canvas.drawCircle(w-turePoint,turePoint,turePoint,lightPaint);
        }

        // The lower-row highlight applies only for y between 48dp and 96dp. The column is
        // (x-X)/(w/4); e.g. w=400, x=250 gives 2, so the strip from 200 to 300 is lit from 48dp
        // down to h.
        if(48*density<y& y<96*density){//主菜单的事件
            int j = (int) (x-X)/(w/4);
            if (isDown==1){
                canvas.drawRect(j*(w/4),48*density,(j+1)*(w/4),h,lightPaint);
            }
        }

        // Starting at 60dp keeps the title clear of the left button, and the baseline of 24dp plus
        // a quarter of lineH places the text around the middle of the top row. lineH is set in
        // recording.
        canvas.drawText(titleWord,60*density,24*density+lineH/4,titlePaint);

        picture.draw(canvas);
    }

    void setTitleWord(String titleWord){
        this.titleWord=titleWord;
        recording();
        super.invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()){
            X = scroller.getCurrX();
            super.postInvalidate();
        }
    }

    void recording(){
        int w = this.w;
        float density = this.density;
        // A fixed line height in dp, scaled by density; only the title baseline uses it.
        lineH = 22.265625f*density;
        Canvas picture = this.picture.beginRecording(w,h);

        // The first drawable is a 36dp icon placed 6dp from the left and centred vertically in the
        // top row: (48-36)/2 = 6dp from the top.
        if(Build.VERSION.SDK_INT>21){
            Drawable ic_account_box = context.getResources().getDrawable(drawables[0],null);
            float left=6*density;
            float top=(48*density-36*density)/2;
            ic_account_box.setBounds((int)left,(int)top,(int)(left+36*density),(int)(top+36*density));
            ic_account_box.draw(picture);
        }else {
            Bitmap ic_account_box = BitmapFactory.decodeResource(context.getResources(),drawables[0],null);
            picture.drawBitmap(ic_account_box,(int)(6*density),(int)((48*density-36*density)/2),paint);
        }
        if(Build.VERSION.SDK_INT>21){//更多
            Drawable ic_more = context.getResources().getDrawable(drawables[1],null);
            // Mirrors the left icon: its right edge sits 6dp inside w and its left edge 36dp
            // before that.
            float left=w-6*density;
            float top=(48*density-36*density)/2;
            ic_more.setBounds((int)(left-36*density),(int)top,(int)(left),(int)(top+36*density));
            ic_more.draw(picture);
        }else {
            Bitmap ic_more = BitmapFactory.decodeResource(context.getResources(),drawables[1],null);
            picture.drawBitmap(ic_more,(int)(w-6*density-36*density),(int)((48*density-36*density)/2),paint);
        }

        // Drawables from index 2 on fill the lower row, one per w/4 column. Six drawables give
        // four icons, matching the four labels. Each icon is 32dp, starts 10dp into its column and
        // has its top at 48 + (48-32)/2 = 56dp.
        for (int i = 0; i < drawables.length-2; i++) {
            if(Build.VERSION.SDK_INT>21){
                Drawable icon = context.getResources().getDrawable(drawables[i+2],null);
                float left=10*density;
                int offset=w/4*i;
                float top=(float) 48*density+((float)48*density-32*density)/2;
                icon.setBounds((int)left+offset,(int)top,(int)(left+32*density)+offset,(int)(top+32*density));
                icon.draw(picture);
            }else {
                Bitmap icon = BitmapFactory.decodeResource(context.getResources(),drawables[i+2],null);
                picture.drawBitmap(icon,(int)(10*density)+i*(w/4),(int)(48*density+(48*density-32*density)/2),paint);
            }
        }
        for (int i = 0; i < words.length; i++) {
            // Labels use the default left alignment and start 46dp into the column, just right of
            // the icon, which ends at 42dp. The baseline is at 48dp + 0.6*48dp = 76.8dp.
            picture.drawText(words[i],w/4*i+46*density,48*density+0.60f*(48*density),paint);
        }

        this.picture.endRecording();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.h = h;
        this.w = w;
        // rightRect depends on w, so the rectangles are rebuilt on every size change; onDraw reads
        // leftRect and rightRect, so it relies on this having run.
        leftRect = new RectF(0,0,48*density,48*density);
        rightRect = new RectF(w-48*density,0,w,48*density);
        belowRect = new RectF(0,48*density,w,96*density);
        recording();
    }
}
