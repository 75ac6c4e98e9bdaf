/*
 * Draws a horizontally scrolling strip of word labels split into cells a quarter of the view wide,
 * with a return icon in the first cell. onSizeChanged records the icon and labels once into a
 * Picture. onDraw replays it under a horizontal offset mX, which is first clamped to the strip's
 * length, and highlights the cell under the finger. The offset comes from the outside touch
 * position fields or from the Scroller during a fling. ToolbarSelected reads x, mX and w to turn a
 * tap into a cell index.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.R;

public class Toolbar extends View {

    Scroller scroller;
    Paint paint;
    Paint toolbarPaint;
    Paint lightPaint;
    float density;
    Context context;
    int w;
    int h;

    float x;//实时X坐标;底部为实时Y坐标
    float downY;
    float downX;
    float mX;
    float moveX;
    int isDown;//小于0,没有被按下.大于0,被按下

    int isSelect;//被选中的状态(bottom)

    int s;//被选中的Toolbar index值

    /**
     * Icon resource recorded into the first cell by recording(); changing it has no effect until
     * the next recording.
     */
    int drawable = R.drawable.ic_return;

    Picture picture = new Picture();

    String[] words;//ToolbarView

    VelocityTracker velocityTracker;

    public Toolbar(Context context) {
        super(context);
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
        this.paint=new Paint();
        paint.setTextSize(14*density);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        this.toolbarPaint=new Paint();
        toolbarPaint.setColor(0xffffffff);

        this.lightPaint=new Paint();
        lightPaint.setColor(0xffffee00);

        scroller = new Scroller(context);
        this.words = new String[]{
                "文字渐变组合",
                "渐变组合",
                "文字相册拍照",
                "插入相册拍照",
                "文字图片",
                "插入图片",
                "文字着色器",
                "着色器",
                "字形状",
                "设置"
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = this.w;
        int len = words.length;

        // bX is the most negative offset, which puts the strip's right end at the view's right
        // edge: with w = 1080 and ten labels, cw = 270, content width = 270 + 2700 = 2970, and bX
        // = 1080 - 2700 - 270 = -1890.
        float cw = w/4;
        float x = mX;
        float bX = w-(len*w/4)-cw;
        if (x<bX){
            this.mX = bX;
            x=mX;
        }
        // A positive offset would pull the strip's left end away from the view's left edge, so it
        // is pinned to 0.
        if (x>0) this.mX=0;

        canvas.translate(mX,0f);

        canvas.drawRect(0,24*density,cw+(len*w/4),h, this.toolbarPaint);

        // The cast applies before the division, so the index is the integer cell under the finger:
        // x = 500, mX = -300, w = 1080 gives 800 / 270 = 2.
        int index = (int) (this.x - mX) / (w / 4);

        // The highlight covers only the bottom 48 dp of the pressed cell.
        if (isDown==1) canvas.drawRect(index*cw,h-(48*density),(index+1)*cw,h,lightPaint);


        this.picture.draw(canvas);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()){
            mX=scroller.getCurrX();
            super.postInvalidate();
        }
    }

    void recording(){
        int w = this.w;
        float cw = 16.40625f*density;
        float h = this.h;
        float h12 = this.h/2;
        Canvas canvas = this.picture.beginRecording(1,1);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable d = context.getResources().getDrawable(drawable,null);

            // The 32 dp icon is centred in a 48 dp slot: with density 3 and h = 144, the bounds
            // are 24, 24, 120, 120.
            int l = (int) (density*48-(32*density))/2;
            int t = (int) (h-(32*density))/2;

            int r = (int) ((density*48-(32*density))/2+(32*density));
            int b = (int) ((h-(32*density))/2 + (32*density));

            d.setBounds(l,t,r,b);
            d.draw(canvas);
        }else{
            Bitmap b = BitmapFactory.decodeResource(context.getResources(), drawable, null);
            float x1 = density*48-(32*density);
            canvas.drawBitmap(b , (int) x1/2,(int)(h-(32*density))/2, paint);
        }

        for (int i1 = 0; i1 < this.words.length; i1++) {//绘画Toolbar word
            // Labels are centre-aligned, and each sits a quarter width plus 48 dp further right,
            // so label i falls in cell i + 1: with w = 1080 and density 3, label 0 is centred at
            // 414, inside cell 1 (270 to 540).
            canvas.drawText(words[i1],(w/4)+(i1* (w / 4 )+ (density*48)) , h12 + (cw)/4, this.paint);
        }

        this.picture.endRecording();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.h=h;
        this.w = w;
        // Label and icon positions depend on both dimensions, so the Picture is recorded again for
        // the new size.
        recording();
    }
}
