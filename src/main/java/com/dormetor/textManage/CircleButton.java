/*
 * Draws a round amber button with an icon, sized from the width recorded in onSizeChanged.
 * drawable is public, so a caller can swap the icon, and the new one is loaded on the next draw.
 */
package com.dormetor.textManage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dormetor.R;

public class CircleButton extends View {

    int w,h;
    Context context;
    Paint paint;
    float density;

    //按钮的图标
    public int drawable = R.drawable.ic_crop_free;

    public CircleButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,1);

        this.context=context;
        density = context.getResources().getDisplayMetrics().density;

        paint=new Paint();
        paint.setColor(0xffffc800);
        paint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is centred and its radius is half the width, so only the width sets its size.
        canvas.drawCircle(w/2,h/2,w/2,paint);
        // Above API 21 the icon bounds run from 6dp to the centre plus 24dp; e.g. density 2 and a
        // 96px square give 12 to 96.
        if(Build.VERSION.SDK_INT>21){
            Drawable drawable = context.getResources().getDrawable(this.drawable,null);
            float left=6*density;
            float top=6*density;
            drawable.setBounds((int)left,(int)top,(int)(w/2+24*density),(int)(h/2+24*density));
            drawable.draw(canvas);
        }else {
            // Older versions decode the bitmap on every draw and draw it at its own size, 6dp from
            // the top-left corner.
            Bitmap editBitmap = BitmapFactory.decodeResource(context.getResources(),this.drawable,null);
            canvas.drawBitmap(editBitmap,(int)(6*density),(int)(6*density),paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.h=h;
        this.w=w;
    }
}
