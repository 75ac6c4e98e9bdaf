/*
 * A custom view that draws a toolbar of quarter-width cells that can scroll sideways. onDraw
 * clamps the horizontal offset X and draws the background and a highlight under the touched cell.
 * It then replays a Picture holding a return icon, which is recorded again on every size change.
 * In selection mode it covers the top band and draws two labels. computeScroll moves X along a
 * running Scroller animation and redraws until the animation ends.
 */
package com.dormetor.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Scroller;

import com.dormetor.R;

@SuppressLint("ViewConstructor")
public class GToolbar extends View {
    String word="全选";
    Context context;
    float density;
    Paint toolbarPaint;
    Paint lightPaint;
    Paint paint;

    int w,h;
    Picture picture=new Picture();
    int drawable =R.drawable.ic_return;
    int drawable1 =R.drawable.ic_cancel_dark;

    Scroller scroller;
    float X;
    int s;
    float x;
    float downX;
    float moveX;
    float downY;
    int isDown;
    int isSelect;
    String[] words;

    public GToolbar(Context context) {
        super(context);
        this.context=context;
        density=context.getResources().getDisplayMetrics().density;
        // The view draws into a software layer, so the recorded Picture is replayed on a software
        // canvas.
        super.setLayerType(LAYER_TYPE_SOFTWARE,null);
        paint=new Paint();
        paint.setTextSize(14*density);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        toolbarPaint=new Paint();
        toolbarPaint.setColor(0xfffafafa);
        lightPaint=new Paint();
        lightPaint.setColor(0xffffee00);
        scroller=new Scroller(context);
        words=new String[]{"删除"};
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        float offsetX=this.X;
        // The content is one w/4 cell per word plus one more, and X is kept between w minus that
        // width and 0. With w = 1080 and one word, the lower bound is 1080 - 270 - 270 = 540,
        // which the next check then forces to 0, so a single word never scrolls.
        if(offsetX<w-words.length* w /4-w /4){
            offsetX=w-words.length* w /4-w /4;
            this.X=offsetX;
        }
        if(offsetX>0){
            this.X=offsetX=0;
        }
        canvas.translate(offsetX,0);//滑动的实现
        canvas.drawRect(0,0,w,h,toolbarPaint);
        // Converts the touch x into content coordinates and then into a cell index by integer
        // division. For example, with w = 1080, x = 300 and offset 0, the index is 1. The
        // highlight starts 24dp below the top.
        int selectedIndex=(int)(x-offsetX)/(w/4);
        if(isDown==1) {
            canvas.drawRect(selectedIndex * (w / 4), 24 * density, (selectedIndex + 1) * (w / 4), h, lightPaint);
        }
        picture.draw(canvas);
        // Selection mode paints over the top 72dp, including the part of the recorded icon inside
        // that band. The two labels are centred 48dp from each edge, with their baseline at 54dp.
        if(isSelect==1){
            canvas.drawRect(0,0,w,72*density,toolbarPaint);
            canvas.drawText("取消",48*density,54*density,paint);
            canvas.drawText(word,w-48*density,54*density,paint);
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller is running, each call copies its current x into X and asks for
        // another redraw, which calls this again until the animation finishes.
        if(scroller.computeScrollOffset()){
            X=scroller.getCurrX();
            super.postInvalidate();
        }
    }


    /**
     * Records the return icon at 36dp square. It is centred in a 48dp-wide cell and centred
     * vertically in the height below the top 24dp; for h = 80dp, its top lands at (80 - 24 - 36) /
     * 2 + 24 = 34dp. Versions above Lollipop draw the resource as a Drawable, and older ones
     * decode it as a bitmap.
     */
    void recording(){
        float density=this.density;
        Canvas canvas=picture.beginRecording(w,h);
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable=context.getResources().getDrawable(this.drawable,null);
            drawable.setBounds((int)((48*this.density-36*density)/2),(int)((h-24*density-36*density)/2+24*density),(int) ((48*this.density-36*density)/2+36*density),(int) ((h-24*density-36*density)/2+24*density+36*density));
            drawable.draw(canvas);
        }else {
            bitmap= BitmapFactory.decodeResource(context.getResources(),this.drawable,null);
            canvas.drawBitmap(bitmap,(int)((48*this.density-36*density)/2),(int)((h-24*density-36*density)/2+24*density),paint);
        }
        picture.endRecording();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // The size is stored before recording, because the icon's vertical position depends on h.
        this.h=h;
        this.w=w;
        recording();
    }
}
