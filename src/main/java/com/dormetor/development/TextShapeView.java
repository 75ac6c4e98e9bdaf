/*
 * Draws one effect tile. Each onDraw hands the tile's position and the view's own paint to
 * MultiWordShape, draws the position plus one in the middle, then resets the paint and draws a
 * grey line along the bottom edge.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TextShapeView extends View {

    int w, h;
    Context context;
    Paint paint;
    Paint greyPaint;
    MultiWordShape multiWordShape;

    int sel;
    int textSize = 120;
    float density;

    public TextShapeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.context = context;
        density  = context.getResources().getDisplayMetrics().density;

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize*density);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // A software layer makes blur, emboss and shadow effects on this paint rasterise on the
        // CPU.
        super.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);

        greyPaint = new Paint();
        greyPaint.setColor(0xff777777);
        greyPaint.setStrokeWidth(2);

        multiWordShape = new MultiWordShape();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        double dTextsize = textSize;
        double dDensity = density;

        multiWordShape.selectFunction(sel, paint);
        // The baseline sits 0.4 of the scaled text size below the middle, which roughly centres
        // the digits; at density 2 the size is 240 px and the baseline lands 96 px below h/2.
        canvas.drawText(""+(sel+1), w/2, h/2+(float)((dTextsize *0.4)*dDensity), paint);

        // The paint persists between draws, so these resets keep one draw's effect from leaking
        // into the next.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(0,0,0,0);
        paint.setMaskFilter(null);

        canvas.drawLine(w/10, h, w*9/10, h, greyPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int wOld, int hOld) {
        this.w = w;
        this.h = h;
    }
}
