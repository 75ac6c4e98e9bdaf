/*
 * Draws a color picker as stacked horizontal bands for hue, saturation, value and alpha, then a
 * two-part color preview and an opacity slider. The chosen color lives in hue, sat, val and
 * alphaReserve: setColor breaks an ARGB int into them, and getColor builds one back. onSizeChanged
 * lays the bands out at multiples of panelSpacing and must run before onDraw, which reads those
 * rectangles. In each band a marker circle sits in the gap just above it, and onDraw also writes
 * newColor from the current state.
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
import android.view.View;

import com.dormetor.classGroup.Point;
import com.dormetor.classGroup.RectF;

public class ColorAlphaPickerView extends View {
    Paint satPaint;
    Paint valPaint;
    Paint huePaint;
    Paint alphaPaint;
    Paint selectPaint;
    Paint paint;
    Paint circlePaint;
    Paint hueTrackerPaint;
    Paint titlePaint;
    Paint seekBarPaint;
    Paint seekBarCirclePaint;
    Paint greyBarPaint;
    Paint textPaint;
    AlphaPattern alphaPattern;
    RectF hueRect;
    RectF satRect;
    RectF valRect;
    RectF colorAlphaRect;
    RectF rect;
    RectF alphaRect;
    RectF bothColorRect;
    Point point;
    String texts[];
    /**
     * Scaled to 36dp in init, so 72 px at density 2; it sets both band height and gap height.
     */
    float panelSpacing = 36f;
    float density = 1f;
    float circleRadius = 10f;
    /**
     * Slider value from 0 to 255, kept apart from alphaReserve.
     */
    int alpha = 255;
    int maxSize = 255;
    Shader shader;
    /**
     * Alpha value of the selected color.
     */
    int alphaReserve = 255;
    /**
     * Hue value.
     */
    float hue = 0f;
    /**
     * Saturation value.
     */
    float sat = 1f;
    /**
     * Value value.
     */
    float val = 1f;
    PointF startTouchPoint = null;
    /**
     * Shown in the left half of the preview band.
     */
    int color = 0xffffffff;
    int newColor;
    OnColorChangedListener listener;

    public ColorAlphaPickerView(Context context) {
        super(context);
        init();
    }

    public ColorAlphaPickerView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor, so init runs once.
        this(context, attrs, 0);
    }

    public ColorAlphaPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        float density = getContext().getResources().getDisplayMetrics().density;
        this.density = density;
        // Scaled here, once per construction, from density-independent units into pixels.
        circleRadius *= density;
        panelSpacing *= density;
        rect = new RectF();
        point = new Point();
        startTouchPoint = new PointF();
        paint = new Paint();
        circlePaint = new Paint();
        selectPaint = new Paint();
        satPaint = new Paint();
        valPaint = new Paint();
        huePaint = new Paint();
        hueTrackerPaint = new Paint();
        alphaPaint = new Paint();
        alphaPattern = new AlphaPattern();
        seekBarPaint = new Paint();
        greyBarPaint = new Paint();
        circlePaint = new Paint();
        greyBarPaint.setStrokeWidth(5);
        greyBarPaint.setColor(0xffcbcbcb);
        greyBarPaint.setStrokeCap(Paint.Cap.ROUND);
        seekBarPaint.setStrokeWidth(5);
        seekBarPaint.setColor(0xffffc800);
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
        texts = new String[]{"种颜色","组颜色"};
    }

    @Override
    protected void onDraw(Canvas c) {
        Point p = point;
        Shader shader = this.shader;
        Paint paint = this.paint;
        Paint selectPaint = this.selectPaint;
        float radius = circleRadius;
        Paint circlePaint = this.circlePaint;
        c.drawARGB(0x01,0xff,0xff,0xff);
        // Draw the hue color picker.
        RectF r = hueRect;
        if (shader == null) {
            // buildHueColorArray gives 361 stops spread evenly from r.l to r.r, so hue 180 lands
            // at the midpoint.
            Shader shader_ = new LinearGradient(r.l, 0, r.r, 0, buildHueColorArray(), null, Shader.TileMode.CLAMP);
            paint.setShader(shader_);
        }
        c.drawRect(r.l, r.t, r.r, r.b, paint);
        // Hue 90 on a band from 20 to 1020 puts the marker at 20 + 250 = 270.
        p.x = r.l +  (hue * (r.r - r.l) / 360f);
        // Circle center one radius above the band top: 72 - 20 = 52 at density 2, so the circle
        // rests on the band.
        p.y = (panelSpacing - circleRadius);
        int color = (Color.HSVToColor(new float[]{hue, 1f, 1f}));
        circlePaint.setColor(color);
        c.drawCircle(p.x, p.y, radius, circlePaint);

        // Draw the saturation panel.
        r = satRect;
        // The band runs from the pure hue on the left to white on the right, so saturation 1 is at
        // the left edge.
        Shader shader_ = new LinearGradient(r.l, r.t, r.r, r.t, color, 0xffffffff, Shader.TileMode.CLAMP);
        paint.setShader(shader_);
        c.drawRect(r.l, r.t, r.r, r.b, paint);

        // Draw the value panel.
        r = valRect;
        int val1 = Color.HSVToColor(new float[]{hue, sat, 1f});
        // This marker goes above the saturation band, at x = l + (1 - sat) × width, matching the
        // gradient direction.
        p.x= (r.r - r.l) * (1f - sat) + r.l;
        p.y = panelSpacing * 3 - radius;
        circlePaint.setColor(val1);
        c.drawCircle(p.x, p.y, radius, circlePaint);
        // The band runs from full brightness on the left to black on the right; the marker above
        // it uses 1 - val.
        shader_ = new LinearGradient(r.l, r.t, r.r, r.t, val1, 0xff000000, Shader.TileMode.CLAMP);
        paint.setShader(shader_);
        c.drawRect(r.l, r.t, r.r, r.b, paint);

        // Draw the color and alpha panel.
        r = colorAlphaRect;
        AlphaPattern alphaPattern = this.alphaPattern;
        alphaPattern.draw(c, r);
        float[] hsv = new float[]{hue, sat, val};
        int col = Color.HSVToColor(hsv);
        // Same color with alpha 0, the right-hand end of the alpha gradient.
        int col0 = Color.HSVToColor(0, hsv);
        p.x = (r.r - r.l) * (1f - val) + r.l;
        p.y = panelSpacing * 5 - radius;
        circlePaint.setColor(col);
        c.drawCircle(p.x, p.y, radius, circlePaint);
        shader_ = new LinearGradient(r.l, r.t, r.r, r.t, col, col0, Shader.TileMode.CLAMP);
        paint.setShader(shader_);
        c.drawRect(r.l, r.t, r.r, r.b, paint);
        // alphaReserve 255 places the marker at the left edge and 0 places it at the right.
        p.x = ((r.r - r.l) * (1f - alphaReserve / 255f) + r.l);
        p.y = panelSpacing * 7 - radius;
        selectPaint.setColor(col);
        c.drawCircle(p.x, p.y, radius, selectPaint);
        r = bothColorRect;
        alphaPattern.draw(c, r);
        selectPaint.setColor(this.color);
        // The left part ends at r.r / 2 and shows the color field; the right part shows the
        // current HSV color at alphaReserve.
        c.drawRect(r.l, r.t, r.r / 2f, r.b, selectPaint);
        newColor = Color.HSVToColor(alphaReserve, hsv);
        selectPaint.setColor(col);
        selectPaint.setAlpha(alphaReserve);
        c.drawRect(r.r / 2f, r.t, r.r, r.b, selectPaint);
        r = alphaRect;
        // Unlike the bands above, the slider rises left to right: alpha 128 over width 1000 sits
        // about 502 px from r.l.
        p.x = (r.l + (alpha * (r.r - r.l) / 255f));
        c.drawText("不透明度"+"    " +alpha, panelSpacing*2, r.b - panelSpacing, textPaint );
        c.drawLine(r.l, r.b, r.r , r.b, greyBarPaint);
        c.drawLine(r.l, r.b, p.x , r.b, seekBarPaint);
        c.drawCircle(p.x , r.b, circleRadius, seekBarCirclePaint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Insets by circleRadius so markers at either end of a band stay inside the view.
        float left = getPaddingLeft() + circleRadius;
        float right = w - circleRadius - getPaddingRight();
        float spacing = panelSpacing;
        rect.l = left;
        rect.r = right;
        // Bands sit at odd multiples of the spacing, each one spacing tall with a gap above for
        // its marker; at 72 px the hue band spans 72 to 144 and the saturation band 216 to 288.
        hueRect = new RectF(left, spacing, right, spacing * 2);
        satRect = new RectF(left, panelSpacing * 3, right, panelSpacing * 4);
        valRect = new RectF(left, panelSpacing * 5, right, panelSpacing * 6);
        colorAlphaRect = new RectF(left, panelSpacing * 7, right, panelSpacing * 8);
        alphaPattern.setBounds(colorAlphaRect);
        bothColorRect = new RectF(left, panelSpacing * 9, right, panelSpacing * 10);
        alphaRect = new RectF(left, panelSpacing * 11, right, panelSpacing * 12);
    }

    private int[] buildHueColorArray() {
        // One stop per whole degree from 0 to 360 inclusive.
        int[] hue = new int[360 + 1];
        for (int i = 0; i < hue.length; i++) hue[i] = Color.HSVToColor(new float[]{i, 1f, 1f});
        return hue;
    }

    /**
     * Set a OnColorChangedListener to get notified when the color
     * selected by the user has changed.
     *
     * @param listener the listener to notify
     */
    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Get the current color this view is showing.
     *
     * @return the current color.
     */
    public int getColor() {
        return Color.HSVToColor(alphaReserve, new float[]{hue, sat, val});
    }

    /**
     * Set the color the view should show.
     *
     * @param color The color that should be selected.
     */
    public void setColor(int color) {
        setColor(color, false);
    }

    public void setColor(int color, boolean callback) {
        // Splits the color into HSV plus alpha and stores them, calls the listener only when
        // callback is true and a listener is set, then redraws.
        int alpha = Color.alpha(color);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        alphaReserve = alpha;
        hue = hsv[0];
        sat = hsv[1];
        val = hsv[2];
        if (callback && listener != null) {
            listener.onColorChanged(Color.HSVToColor(alpha, new float[]{hue, sat, val}));
        }
        invalidate();
    }

    public interface OnColorChangedListener {
        /**
         * Called when the color has been changed.
         *
         * @param color The color that was set.
         */
        void onColorChanged(int color);
    }


}
