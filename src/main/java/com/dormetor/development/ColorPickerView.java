/*
 * Draws a stack of horizontal bars for hue, saturation, value and transparency, each with a circle
 * marker. Below them, a preview strip shows the old color beside the current pick. The pick is
 * kept as hue, sat, val and colorAlpha: setColor splits an ARGB int into those fields and getColor
 * rebuilds the int. Touch handling lives in ColorPickerFragment, which writes the fields and calls
 * invalidate. onSizeChanged must run before onDraw, because it creates the rectangles the drawing
 * reads.
 */
package com.dormetor.development;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.dormetor.classGroup.Point;
import com.dormetor.classGroup.RectF;

/**
 * Color picker with hue, saturation, value and transparency bars
 * and a preview of the old and the new color.
 */
public class ColorPickerView extends View
{
    /**
     * Notified when the picked color changes
     */
    public interface OnColorChangedListener
    {
        void onColorChanged(int newColor);
    }
    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }
    /**
     * Vertical layout unit, scaled to pixels in init. Bar k occupies 2k-1 to 2k times this value,
     * e.g. at density 2 the hue bar spans y 72 to 144 and the saturation bar 216 to 288.
     */
    float panelSpacing = 36;
    float circleRadius = 10.f;
    int colorAlpha = 0xff;
    float hue = 0.f;
    float sat = 1.f;
    float val = 1.f;
    PointF startTouchPoint = null;
    Point p;
    Shader s;
    Paint paint;
    Paint p2;

    Paint satPaint;
    Paint valPaint;
    Paint huePaint;
    Paint hueTrackerPaint;
    Paint alphaPaint;
    Paint seekBarPaint;
    Paint greyBarPaint;
    Paint circlePaint;
    Paint textPaint;
    Paint titlePaint;
    Paint seekBarCirclePaint;
    AlphaPattern alphaPattern;
    RectF bounds;
    /**
     * Color view components
     */
    RectF hueRect;
    RectF satRect;
    RectF valRect;
    RectF alphaRect;
    RectF colorAlphaRect;
    /**
     * Old and new color preview
     */
    RectF bothColorRect;

    OnColorChangedListener listener;
    /**
     * color fills the old-color half of the preview; newColor is recomputed from the current pick
     * on each draw.
     */
    int color = Color.WHITE, alpha = 0xFF;
    int newColor;  // the new color container
    String[] texts;
    int maxSize = 255;
    float density = 1.f;
    public ColorPickerView(Context context) { super(context); init(); }
    public ColorPickerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init()
    {
        // Sizes are given in dp and multiplied by density here, so running init a second time on
        // one view would scale them twice.
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        density = metrics.density;
        circleRadius *= density;
        panelSpacing *= density;
        bounds = new RectF();
        p = new Point();
        startTouchPoint = new PointF();

        paint = new Paint();
        p2 = new Paint();
        satPaint = new Paint();
        valPaint = new Paint();
        huePaint = new Paint();
        hueTrackerPaint = new Paint();
        alphaPaint = new Paint();
        alphaPattern = new AlphaPattern();
        seekBarPaint = new Paint();
        greyBarPaint = new Paint();
        circlePaint = new Paint();

        greyBarPaint.setStrokeWidth(5.f);
        greyBarPaint.setColor(0xffcbcbcb);
        greyBarPaint.setStrokeCap(Paint.Cap.ROUND);
        seekBarPaint.setStrokeWidth(5.f);
        seekBarPaint.setColor(0xffffC800);
        seekBarPaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setColor(0x80ffc800);
        circlePaint.setStrokeWidth(circleRadius);
        seekBarCirclePaint = new Paint();
        seekBarCirclePaint.setColor(0x80ffc800);
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(0xff111111);
        titlePaint.setTextSize(20 * density);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(19 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);

        alpha = maxSize;
        texts = new String[]{"种颜色", "组颜色"};
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        float panelSpacing = this.panelSpacing;
        // All bars share these left and right edges, inset by circleRadius plus padding so a
        // marker at either end fits inside the view.
        bounds.l = circleRadius + getPaddingLeft();
        bounds.r = w - circleRadius - getPaddingRight();

        hueRect = new RectF(bounds.l,
                panelSpacing,
                bounds.r,
                2 * panelSpacing);

        satRect = new RectF(bounds.l,
                3 * panelSpacing,
                bounds.r,
                4 * panelSpacing);

        valRect = new RectF(bounds.l,
                5 * panelSpacing,
                bounds.r,
                6 * panelSpacing);

        colorAlphaRect = new RectF(bounds.l,
                7 * panelSpacing,
                bounds.r,
                8 * panelSpacing);
        alphaPattern.setBounds(colorAlphaRect);
        bothColorRect = new RectF(bounds.l,
                9 * panelSpacing,
                bounds.r,
                10 * panelSpacing);
    }
    @Override
    protected void onDraw(Canvas canvas) {

        Point p = this.p;
        Shader s =this.s;
        Paint paint = this.paint;
        Paint p2 = this.p2;
        float circleRadius = this.circleRadius;
        Paint circlePaint = this.circlePaint;
        canvas.drawARGB(0xF5, 0xF5, 0xF5, 0xF5);
        RectF rect = hueRect;
        if (s == null) {
            // The hue bar uses the 361 evenly spaced stops from buildHueColorArray.
            s = new LinearGradient(rect.l, 0,
                    rect.r, 0, buildHueColorArray(), null, Shader.TileMode.CLAMP);
            paint.setShader(s);
        }
        canvas.drawRect(rect.l,rect.t, rect.r,rect.b,paint);

        // Each marker is centred circleRadius above the top of its bar. The hue marker sits
        // hue/360 of the way across, e.g. hue 90 on a 1000 px span is 250 px in.
        p.x = rect.l + (rect.r - rect.l) * hue / 360f;
        p.y = this.panelSpacing - this.circleRadius;
        int color = Color.HSVToColor(new float[]{hue, 1f, 1f});
        circlePaint.setColor(color);
        canvas.drawCircle( p.x, p.y, circleRadius, circlePaint);
        rect = satRect;
        // Saturation bar runs from the pure hue at the left to white, matching sat = 1 - pos/span
        // in the fragment.
        s = new LinearGradient(rect.l, rect.t,
                rect.r, rect.t, color, 0xffffffff, Shader.TileMode.CLAMP);
        paint.setShader(s);
        canvas.drawRect(rect.l,rect.t,rect.r,rect.b,paint);
        rect = valRect;
        color = Color.HSVToColor(new float[]{hue, sat, 1f});

        // All bars share l and r, so this saturation marker can take its x from valRect.
        p.x = rect.l + (rect.r-rect.l)*(1f-sat);
        p.y = this.panelSpacing * 3 - this.circleRadius;
        circlePaint.setColor(color);
        canvas.drawCircle( p.x, p.y, circleRadius, circlePaint);
        s = new LinearGradient(rect.l, rect.t,
                rect.r, rect.t, color, 0xff000000, Shader.TileMode.CLAMP);
        paint.setShader(s);
        canvas.drawRect(rect.l,rect.t,rect.r,rect.b,paint);
        rect = colorAlphaRect;
        alphaPattern.draw(canvas, rect);
        float[] hsv = new float[]{hue, sat, val};
        color = Color.HSVToColor(hsv);
        // acolor has the same hue, sat and val with alpha 0, forming the transparent end of the
        // transparency bar drawn over alphaPattern.
        int acolor = Color.HSVToColor(0, hsv);
        p.x = rect.l + (rect.r-rect.l)*(1f-val);
        p.y = this.panelSpacing * 5 - this.circleRadius;
        circlePaint.setColor(color);
        canvas.drawCircle( p.x, p.y, circleRadius, circlePaint);
        s = new LinearGradient(rect.l, rect.t,
                rect.r, rect.t, color, acolor, Shader.TileMode.CLAMP);
        paint.setShader(s);
        canvas.drawRect(rect.l,rect.t,rect.r,rect.b,paint);
        // Marker x is l + span * (1 - colorAlpha/255): colorAlpha 255 puts it at the left edge and
        // 0 at the right.
        p.x= rect.r - rect.l - (rect.r-rect.l)*colorAlpha/255f + rect.l;
        p.y = this.panelSpacing * 7 - this.circleRadius;
        p2.setColor(color);
        canvas.drawCircle( p.x, p.y, circleRadius, p2);

        rect = bothColorRect;
        alphaPattern.draw(canvas, rect);

        // The left preview part, up to rect.r / 2, shows the old color; the right part shows the
        // pick with colorAlpha applied.
        p2.setColor(this.color);
        canvas.drawRect(rect.l,rect.t, (rect.r)/2f ,rect.b,p2);
        newColor = Color.HSVToColor(colorAlpha, hsv);
        p2.setColor(color);
        p2.setAlpha(colorAlpha);
        canvas.drawRect( (rect.r ) / 2f , rect.t,rect.r,rect.b,p2);
    }

    private int[] buildHueColorArray()
    {
        // Stop i is hue i at full saturation and value, so stops 0 and 360 are both red.
        int[] hue = new int[361];
        for (int i = 0; i < hue.length; i++) {
            hue[i] = Color.HSVToColor(new float[]{i, 1f, 1f});
        }
        return hue;
    }
    /**
     * Get the currently selected color
     *
     * @return The ARGB value of the currently selected color
     */
    public int getColor() {
        // E.g. colorAlpha 128, hue 0, sat 1, val 1 gives 0x80FF0000.
        return Color.HSVToColor(colorAlpha, new float[]{hue, sat, val});
    }
    /**
     * Set the color for this color picker.
     *
     * @param color The color to set
     */
    public void setColor(int color) {
        setColor(color, false);
    }
    /**
     * Set the color for this color picker
     *
     * @param color The color to set
     * @param callback If true, the callback for the color change
     *                 will be fired
     */
    public void setColor(int color, boolean callback)
    {
        // E.g. 0x80FF0000 gives colorAlpha 128, hue 0, sat 1, val 1. A grey has sat 0, so its hue
        // comes back as 0.
        int alpha = Color.alpha(color);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        colorAlpha = alpha;
        hue = hsv[0];
        sat = hsv[1];
        val = hsv[2];
        // The listener is called only on request, so the one-argument overload never notifies it.
        if (callback && listener != null)
        {
            listener.onColorChanged(Color.HSVToColor(alpha,new float[]{hue, sat, val}));
        }
        invalidate();
    }
}
