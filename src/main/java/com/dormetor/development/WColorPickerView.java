/*
 * Draws a stacked colour picker and holds its current choice as hue, saturation, value and alpha
 * (hue, sat, val, colorAlpha). setColor splits an ARGB int into those fields and redraws; getColor
 * rebuilds the int from them. onSizeChanged builds the bar rectangles and must run before onDraw,
 * which reads them. onDraw paints, top to bottom, a hue bar, a saturation bar, a value bar, an
 * alpha bar over a checker pattern, and a swatch comparing the old and new colours. Each bar has a
 * circle indicator placed from the current fields.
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

public class WColorPickerView extends View {
	
	/**
	 * Only setColor(color, true) calls this listener, and only when it is non-null.
	 */
	OnColorChangedListener listener;
	
	Point indicatorPoint;
	RectF boundsRect;
	/**
	 * Both values start in dp and init multiplies them by density. panelSpacing is both the height
	 * of each bar and the unit of the vertical layout.
	 */
	float panelSpacing=36, circleRadius=10;
	/**
	 * color is the old colour for the left half of the swatch; -1 is opaque white. colorAlpha is
	 * the edited alpha, from 0 to 255. onDraw rewrites newColor on every draw.
	 */
	int colorAlpha=255, color=-1, newColor, alpha=255;
	float hue=0, sat=1, val=1, density=1;
	RectF hueRect, satRect, valRect, alphaRect, colorAlphaRect, bothColorRect;
	
	AlphaPattern alphaPattern;
	Shader shader;
	
	Paint paint, circlePaint, selectPaint, satPaint, valPaint, huePaint, hueTrackerPaint, alphaPaint, greyBarPaint, seekBarPaint, seekBarCirclePaint;
	Paint titlePaint, textPaint;
	String[] texts;
	
	PointF startTouchPoint = null;
	
	public static interface OnColorChangedListener {
        void onColorChanged(int color);
    }
	
	int maxSize=255;
	
	private void init() {
		
		// Radius and spacing are scaled once here, so init must not run twice on one instance.
		density=getContext().getResources().getDisplayMetrics().density;
		
		circleRadius*=density;
		panelSpacing*=density;
		
		boundsRect=new RectF();
		indicatorPoint=new Point();
		
		startTouchPoint = new PointF();
		
		paint=new Paint();
		circlePaint=new Paint();
		selectPaint=new Paint();
		satPaint=new Paint();
		valPaint=new Paint();
		huePaint=new Paint();
		hueTrackerPaint=new Paint();
		alphaPaint=new Paint();
		
		alphaPattern=new AlphaPattern();
		
		seekBarPaint=new Paint();
		greyBarPaint=new Paint();
		circlePaint=new Paint();
		
		greyBarPaint.setStrokeWidth(5);
		greyBarPaint.setColor(0xFFCBCBCB);
		greyBarPaint.setStrokeCap(Paint.Cap.ROUND);
		
		seekBarPaint.setStrokeWidth(5);
		seekBarPaint.setColor(0xFFFFC800);
		seekBarPaint.setStrokeCap(Paint.Cap.ROUND);
		
		circlePaint.setColor(0x80FFC800);
		circlePaint.setStrokeWidth(circleRadius);
		
		seekBarCirclePaint=new Paint();
		seekBarCirclePaint.setColor(0x80FFC800);
		
		titlePaint = new Paint();
		titlePaint.setAntiAlias(true);
		titlePaint.setColor(0xFF111111);
		titlePaint.setTextSize(20 * density);
		titlePaint.setTextAlign(Paint.Align.LEFT);
		
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(19 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		
		alpha=maxSize;
		
		texts=new String[]{"种颜色", "组颜色"};
	}
	
	public WColorPickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public WColorPickerView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		init();
	}
	
	public WColorPickerView(Context context) {
		super(context);
		init();
	}
	
	protected void onDraw(Canvas canvas) {
		Point p=indicatorPoint;
		Shader shader=this.shader;
		Paint paint=this.paint, selectPaint=this.selectPaint;
		float circleRadius=this.circleRadius;
		Paint circlePaint=this.circlePaint;
		int color;
		
		canvas.drawARGB(1, 255, 255, 255);
		
		RectF r=hueRect;
		if (shader==null) {
			// The 361 hue colours are passed with null positions, so they are spread evenly from
			// the left edge to the right edge.
			shader=new LinearGradient(r.l, 0, r.r, 0, buildHueColorArray(), null, Shader.TileMode.CLAMP);
			paint.setShader(shader);
		}
		canvas.drawRect(r.l, r.t, r.r, r.b, paint);
		// Maps hue 0..360 across the bar: with a width of 360 px and hue 180, the circle sits 180
		// px from the left, one radius above the bar.
		p.x=r.l+hue*(r.r-r.l)/360;
		p.y=panelSpacing-this.circleRadius;
		color=Color.HSVToColor(new float[]{hue, 1, 1});
		circlePaint.setColor(color);
		canvas.drawCircle(p.x, p.y, circleRadius, circlePaint);
		
		r=satRect;
		// The bar runs from the fully saturated colour on the left to white on the right, so the
		// indicator below is placed at (1 - sat).
		paint.setShader(new LinearGradient(r.l, r.t, r.r, r.t, color, 0xFFFFFFFF, Shader.TileMode.CLAMP));
		canvas.drawRect(r.l, r.t, r.r, r.b, paint);
		r=valRect;
		color=Color.HSVToColor(new float[]{hue, sat, 1});
		// Uses valRect's width, which equals satRect's width. The y value puts the circle just
		// above the saturation bar at 3 * panelSpacing.
		p.x = r.l+(1-sat)*(r.r-r.l);
		p.y=panelSpacing*3-circleRadius;
		circlePaint.setColor(color);
		canvas.drawCircle(p.x, p.y, circleRadius, circlePaint);
		paint.setShader(new LinearGradient(r.l, r.t, r.r, r.t, color, 0xFF000000, Shader.TileMode.CLAMP));
		canvas.drawRect(r.l, r.t, r.r, r.b, paint);
		
		r=colorAlphaRect;
		alphaPattern.draw(canvas, r);
		float[] hsv=new float[]{hue, sat, val};
		color=Color.HSVToColor(hsv);
		// The same HSV colour with alpha 0, so this bar fades from opaque to transparent over the
		// checker pattern.
		int acolor=Color.HSVToColor(0, hsv);
		p.x=r.l+(1-val)*(r.r-r.l);
		p.y=panelSpacing*5-circleRadius;
		circlePaint.setColor(color);
		canvas.drawCircle(p.x, p.y, circleRadius, circlePaint);
		paint.setShader(new LinearGradient(r.l, r.t, r.r, r.t, color, acolor, Shader.TileMode.CLAMP));
		canvas.drawRect(r.l, r.t, r.r, r.b, paint);
		// Opaque (255) puts the circle at the left edge and 0 at the right. With a width of 300
		// and colorAlpha 128, it sits about 149.4 px from the left.
		p.x = r.r-r.l-((colorAlpha*(r.r-r.l))/255.0f)+r.l;
		p.y=panelSpacing*7-circleRadius;
		selectPaint.setColor(color);
		canvas.drawCircle(p.x, p.y, circleRadius, selectPaint);
		
		
		r=bothColorRect;
		alphaPattern.draw(canvas, r);
		// Left part shows the old colour from the color field; the right part shows the colour
		// being edited with colorAlpha applied.
		selectPaint.setColor(this.color);
		canvas.drawRect(r.l, r.t, r.r/2, r.b, selectPaint);
		newColor=Color.HSVToColor(colorAlpha, hsv);
		selectPaint.setColor(color);
		selectPaint.setAlpha(colorAlpha);
		canvas.drawRect(r.r/2, r.t, r.r, r.b, selectPaint);
	}
	
	/**
	 * Bars sit on odd multiples of panelSpacing (1, 3, 5, 7, 9), so the row above each one holds
	 * its indicator circle. At density 2, panelSpacing is 72, so the hue bar spans y 72..144 and
	 * the saturation bar spans 216..288. The horizontal inset of circleRadius keeps circles at the
	 * ends on screen.
	 */
	protected void onSizeChanged(int w, int h, int oldW, int oldH) {
		float x1=panelSpacing;
		RectF rect=boundsRect;
		rect.l=circleRadius+getPaddingLeft();
		rect.r=w-circleRadius-getPaddingRight();
		
		hueRect=new RectF(rect.l, x1, rect.r, x1+panelSpacing);
		satRect=new RectF(rect.l, 3*panelSpacing, rect.r, 4*panelSpacing);
		valRect=new RectF(rect.l, 5*panelSpacing, rect.r, 6*panelSpacing);
		colorAlphaRect=new RectF(rect.l, 7*panelSpacing, rect.r, 8*panelSpacing);
		alphaPattern.setBounds(colorAlphaRect);
		bothColorRect=new RectF(rect.l, 9*panelSpacing, rect.r, 10*panelSpacing);
	}
	
	private int[] buildHueColorArray() {
		// One entry for each whole degree from 0 to 360 inclusive, so the gradient ends back on
		// the starting red.
		int[] hue=new int[361];
		int count=0;
		for (int i=0, step=1; i<hue.length; i+=step, count++)
			hue[count]=Color.HSVToColor(new float[]{i, 1, 1});
		
		return hue;
	}
	
	public void setOnColorChangedListener(OnColorChangedListener listener) {
		this.listener=listener;
	}
	
	public int getColor() {
		// Built from the HSV fields and colorAlpha, not from newColor, so it is correct even
		// before the first draw.
		return Color.HSVToColor(colorAlpha, new float[]{hue, sat, val});
	}
	
	public void setColor(int color) {
		setColor(color, false);
	}
	
	public void setColor(int color, boolean callback) {
		int alpha=Color.alpha(color);
		float[] hsv=new float[3];
		Color.colorToHSV(color, hsv);
		colorAlpha=alpha;
		hue=hsv[0];
		sat=hsv[1];
		val=hsv[2];
		if (callback&&listener!=null) {
			// The listener gets the colour rebuilt from HSV, not the argument itself.
			listener.onColorChanged(Color.HSVToColor(alpha, new float[]{hue, sat, val}));
		}
		invalidate();
	}
	
}
