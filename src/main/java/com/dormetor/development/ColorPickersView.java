/*
 * Draws a row showing serial + 1 as text at one eighth of the width, beside a filled rectangle
 * from half to nine tenths of the width painted with the public paint p.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickersView extends View
{
    public Paint paint, p;
    int width, height;
    public int serial;
    float density;
    public ColorPickersView( Context context, AttributeSet attrs ) {
        super( context, attrs ,1);
        density = context.getResources().getDisplayMetrics().density;
        paint = new Paint();
        paint.setTextSize(20 * density);
        paint.setAntiAlias(true);
        p = new Paint();
    }
    @Override
    protected void onDraw( Canvas canvas )
    {
        // Baseline is height/2 plus 8 dp, 0.4 of the 20 dp text size, so the digits sit near the
        // vertical centre.
        canvas.drawText((serial+1)+"", width * 0.125f, height / 2 + 20 * density * .4f, paint);
        canvas.drawRect((float) (width / 2), 0, width * 0.9f, height, p);
    }

    @Override
    protected void onSizeChanged( int width, int height, int oldWidth, int oldHeight )
    {
        // onDraw reads these stored fields, so the size is recorded here.
        this.height = height;
        this.width = width;
    }
}
