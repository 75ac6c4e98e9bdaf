/*
 * Changes one drawing attribute of a caller-supplied Paint, chosen by an integer code, and returns
 * nothing. The codes fall into bands: 1-11 roughen the outline, 12-19 set fill/stroke style and
 * width, 20-35 set or clear a drop shadow, 36-39 round corners, 40-46 dash the outline, 47-62
 * stamp small shapes along it, 63 clears the path effect, 64-79 apply blur mask filters and 80-82
 * apply emboss. Each code touches only its own attributes and leaves the rest of the Paint as
 * earlier calls set it, so a look is built up by calling repeatedly with different codes. Code 0
 * and any value outside 0-82, negative ones included, change nothing.
 */
package com.dormetor.development;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.DiscretePathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;

/**
 * Has no fields; all state lives in the Paint passed to selectFunction, so one instance can serve
 * any number of paints.
 */
public class MultiWordShape
{


	/**
	 * Mutates paint in place, so the caller must keep or copy its own Paint if the previous
	 * settings are still needed; a null paint fails on the first Paint call for every code except
	 * 0 and the unmatched ones.
	 */
	void selectFunction(int shape, Paint paint) {

		// Scratch buffer filled by Color.RGBToHSV in cases 27-34 as {hue 0-360, saturation 0-1,
		// value 0-1}; the other cases ignore it.
		float[] hsv = new float[3];

		switch (shape) {
			// Explicit no-op, behaving the same as an unmatched code.
			case 0: {
				break;
			}

			// DiscretePathEffect takes (segment length, deviation); cases 1-3 keep segments at 1
			// and raise deviation, 4-7 raise segment length with deviation 1, 8-11 raise both
			// together, and each replaces any path effect already on the paint.
			case 1: {
				paint.setPathEffect(new DiscretePathEffect(1, 5));  // Average distance between each point
																	// = 1, Roughness offsets = 5
				break;
			}
			case 2: {
				paint.setPathEffect(new DiscretePathEffect(1, 10));
				break;
			}
			case 3: {
				paint.setPathEffect(new DiscretePathEffect(1, 20));
				break;
			}
			case 4: {
				paint.setPathEffect(new DiscretePathEffect(5, 1));
				break;
			}
			case 5: {
				paint.setPathEffect(new DiscretePathEffect(10, 1));
				break;
			}
			case 6: {
				paint.setPathEffect(new DiscretePathEffect(20, 1));
				break;
			}
			case 7: {
				paint.setPathEffect(new DiscretePathEffect(40, 1));
				break;
			}
			case 8: {
				paint.setPathEffect(new DiscretePathEffect(2, 2));
				break;
			}
			case 9: {
				paint.setPathEffect(new DiscretePathEffect(5, 5));
				break;
			}
			case 10: {
				paint.setPathEffect(new DiscretePathEffect(10, 10));
				break;
			}
			case 11: {
				paint.setPathEffect(new DiscretePathEffect(20, 20));
				break;
			}

			case 12: {
				// A stroke is centred on the outline, so FILL_AND_STROKE with width 10 grows the
				// filled shape by 5 pixels on every side.
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setStrokeWidth(10);
				break;
			}
			case 13: {
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setStrokeWidth(20);
				break;
			}
			case 14: {
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setStrokeWidth(40);
				break;
			}

			case 15: {
				// STROKE draws only the outline, leaving the interior unpainted.
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(1);
				break;
			}
			case 16: {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(5);
				break;
			}
			case 17: {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(10);
				break;
			}
			case 18: {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(20);
				break;
			}

			case 19: {
				// Width is reset to 0 as well, so cases 57 and 59, which switch to STROKE without
				// setting a width, draw hairline outlines after this code.
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(0);
				break;
			}

			case 20: {
				// Shadows. radius = how blurry the shadow will be. dx, dy, color.
				paint.setShadowLayer(10, 10, 10, paint.getColor());
				break;
			}

			case 21: {
				// A blur radius of 1 gives an almost sharp offset copy, against the softer 10, 20
				// and 40 radii in the neighbouring cases.
				paint.setShadowLayer(1, 10, 10, paint.getColor());
				break;
			}

			case 22: {
				paint.setShadowLayer(20, 10, 10, paint.getColor());
				break;
			}

			case 23: {
				paint.setShadowLayer(20, 20, 20, paint.getColor());
				break;
			}

			case 24: {
				paint.setShadowLayer(10, 20, 20, paint.getColor());
				break;
			}

			case 25: {
				paint.setShadowLayer(20, 40, 40, paint.getColor());
				break;
			}

			case 26: {
				paint.setShadowLayer(40, 40, 40, paint.getColor());
				break;
			}

			case 27: {
				// Splits the ARGB int into channels; for 0xFF3366CC this gives R=51, G=102, B=204,
				// and the shift below yields alpha 255.
				int color = paint.getColor();
				int R = (color >> 16) & 0xff;
				int G = (color >> 8) & 0xff;
				int B = (color) & 0xff;
				// The unsigned shift keeps alpha in 0-255; a signed shift of an opaque colour
				// would give -1.
				color = (color >>> 24);    // This is the alpha in ARGB.
				// For R=51, G=102, B=204 this yields about {220, 0.75, 0.8}, so forcing saturation
				// to 0.5 below gives a paler blue of the same hue and brightness.
				Color.RGBToHSV(R, G, B, hsv);
				hsv[1] = (float)0.5;
				// Passing the extracted alpha back in keeps the shadow as opaque or translucent as
				// the original paint colour.
				int diffus = Color.HSVToColor(color, hsv);
				paint.setShadowLayer(10, 10, 10, diffus);
				break;
			}

			case 28: {
				int color = paint.getColor();
				int R = (color >> 16) & 0xff;
				int G = (color >> 8) & 0xff;
				int B = (color) & 0xff;
				color = (color >>> 24);    // This is the alpha in ARGB.
				Color.RGBToHSV(R, G, B, hsv);
				// Saturation 1.0 makes the shadow the most vivid form of the paint's hue; a grey
				// paint has saturation 0 and hue 0, so it produces a fully saturated red.
				hsv[1] = (float)1.0;
				int diffus = Color.HSVToColor(color, hsv);
				paint.setShadowLayer(10, 10, 10, diffus);
				break;
			}

			case 29: {
				int color = paint.getColor();
				int R = (color >> 16) & 0xff;
				int G = (color >> 8) & 0xff;
				int B = (color) & 0xff;
				color = (color >>> 24);    // This is the alpha in ARGB.
				Color.RGBToHSV(R, G, B, hsv);
				// Fixing value at 0.5 gives a darker shadow of the same hue and saturation.
				hsv[2] = (float)0.5;
				int diffus = Color.HSVToColor(color, hsv);
				paint.setShadowLayer(10, 10, 10, diffus);
				break;
			}

			case 30: {
				int color = paint.getColor();
				int R = (color >> 16) & 0xff;
				int G = (color >> 8) & 0xff;
				int B = (color) & 0xff;
				color = (color >>> 24);    // This is the alpha in ARGB.
				Color.RGBToHSV(R, G, B, hsv);
				// Value 1.0 gives the brightest variant of the hue.
				hsv[2] = (float)1.0;
				int diffus = Color.HSVToColor(color, hsv);
				paint.setShadowLayer(10, 10, 10, diffus);
				break;
			}

			case 31: {
				// Cases 31-34 repeat the colour changes of 27-30 but move the shadow 20 pixels
				// right and down instead of 10.
				int color = paint.getColor();
				int R = (color >> 16) & 0xff;
				int G = (color >> 8) & 0xff;
				int B = (color) & 0xff;
				color = (color >>> 24);    // This is the alpha in ARGB.
				Color.RGBToHSV(R, G, B, hsv);
				hsv[1] = (float)0.5;
				int diffus = Color.HSVToColor(color, hsv);
				paint.setShadowLayer(10, 20, 20, diffus);
				break;
			}

			case 32: {
				int color = paint.getColor();
				int R = (color >> 16) & 0xff;
				int G = (color >> 8) & 0xff;
				int B = (color) & 0xff;
				color = (color >>> 24);    // This is the alpha in ARGB.
				Color.RGBToHSV(R, G, B, hsv);
				hsv[1] = (float)1.0;
				int diffus = Color.HSVToColor(color, hsv);
				paint.setShadowLayer(10, 20, 20, diffus);
				break;
			}

			case 33: {
				int color = paint.getColor();
				int R = (color >> 16) & 0xff;
				int G = (color >> 8) & 0xff;
				int B = (color) & 0xff;
				color = (color >>> 24);    // This is the alpha in ARGB.
				Color.RGBToHSV(R, G, B, hsv);
				hsv[2] = (float)0.5;
				int diffus = Color.HSVToColor(color, hsv);
				paint.setShadowLayer(10, 20, 20, diffus);
				break;
			}

			case 34: {
				int color = paint.getColor();
				int R = (color >> 16) & 0xff;
				int G = (color >> 8) & 0xff;
				int B = (color) & 0xff;
				color = (color >>> 24);    // This is the alpha in ARGB.
				Color.RGBToHSV(R, G, B, hsv);
				hsv[2] = (float)1.0;
				int diffus = Color.HSVToColor(color, hsv);
				paint.setShadowLayer(10, 20, 20, diffus);
				break;
			}

			case 35: {
				// A zero radius removes the shadow layer, so this undoes every shadow set by cases
				// 20-34.
				paint.setShadowLayer(0, 0, 0, 0x00000000);    // No shadow.
				break;
			}

			case 36: {
				// CornerPathEffect replaces sharp corners with arcs of the given radius; it
				// replaces any roughening or dashing already on the paint rather than adding to
				// it.
				paint.setPathEffect(new CornerPathEffect(5));
				break;
			}

			case 37: {
				paint.setPathEffect(new CornerPathEffect(10));
				break;
			}

			case 38: {
				paint.setPathEffect(new CornerPathEffect(20));
				break;
			}

			case 39: {
				paint.setPathEffect(new CornerPathEffect(40));
				break;
			}

			case 40: {
				float [] intervals = new float[4];
				// Intervals alternate on and off lengths: 10 drawn, 10 skipped, then a zero-length
				// dash and gap that add nothing, so the pattern repeats every 20 units.
				intervals[0] = 10; intervals[1] = 10;  intervals[2] = 0; intervals[3] = 0;
				float dashes = 0;  // Phase. Intervals are drawing and non-drawing, repeated.
				DashPathEffect e = new DashPathEffect(intervals, dashes);
				// Dashes are applied to the outline, so style is forced to STROKE with width 5 for
				// them to show as separate segments.
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(5);
				paint.setPathEffect(e);
				break;
			}

			case 41: {
				float [] intervals = new float[4];
				// 20 on, 10 off gives a 30-unit period.
				intervals[0] = 20; intervals[1] = 10;  intervals[2] = 0; intervals[3] = 0;
				float dashes = 0;
				DashPathEffect e = new DashPathEffect(intervals, dashes);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(5);
				paint.setPathEffect(e);
				break;
			}

			case 42: {
				float [] intervals = new float[4];
				// 40 on, 10 off gives a 50-unit period.
				intervals[0] = 40; intervals[1] = 10;  intervals[2] = 0; intervals[3] = 0;
				float dashes = 0;
				DashPathEffect e = new DashPathEffect(intervals, dashes);  // Same 10 space, not a multi-interval space.
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(5);
				paint.setPathEffect(e);
				break;
			}

			case 43: {
				float [] intervals = new float[4];
				// 80 on, 10 off gives a 90-unit period, so the line looks almost continuous.
				intervals[0] = 80; intervals[1] = 10;  intervals[2] = 0; intervals[3] = 0;
				float dashes = 0;
				DashPathEffect e = new DashPathEffect(intervals, dashes);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(5);
				paint.setPathEffect(e);
				break;
			}

			case 44: {
				// Cases 44-46 keep the 40-on/10-off dashes of case 42 and roughen each dash: first
				// with segment 1 and deviation 5, then 5/5, then 10/1.
				DiscretePathEffect e1 = new DiscretePathEffect(1,5);
				float [] intervals = new float[4];
				intervals[0] = 40; intervals[1] = 10;  intervals[2] = 0; intervals[3] = 0;
				float dashes = 0;
				DashPathEffect e2 = new DashPathEffect(intervals, dashes);
				ComposePathEffect e12 = new ComposePathEffect(e1,e2);  // The inner effect (e2) is applied first,
																		// then the outer effect (e1) to its result.
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(5);
				paint.setPathEffect(e12);
				break;
			}

			case 45: {
				DiscretePathEffect e1 = new DiscretePathEffect(5,5);
				float [] intervals = new float[4];
				intervals[0] = 40; intervals[1] = 10;  intervals[2] = 0; intervals[3] = 0;
				float dashes = 0;
				DashPathEffect e2 = new DashPathEffect(intervals, dashes);
				ComposePathEffect e12 = new ComposePathEffect(e1,e2);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(5);
				paint.setPathEffect(e12);
				break;
			}

			case 46: {
				DiscretePathEffect e1 = new DiscretePathEffect(10,1);
				float [] intervals = new float[4];
				intervals[0] = 40; intervals[1] = 10;  intervals[2] = 0; intervals[3] = 0;
				float dashes = 0;
				DashPathEffect e2 = new DashPathEffect(intervals, dashes);
				ComposePathEffect e12 = new ComposePathEffect(e1,e2);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(5);
				paint.setPathEffect(e12);
				break;
			}

			// PathDashPathEffect is to string along your own icon as the path for the shape effect.
			case 47: {
				// A circle of radius 10 is stamped every 20 units along the path, so neighbouring
				// circles just touch; ROTATE turns each stamp to follow the path direction.
				Path scribble = new Path();
				scribble.addCircle(0, 0, 10, Path.Direction.CCW);
				DiscretePathEffect d1 =  new DiscretePathEffect(1,5);
				PathDashPathEffect p1 = new PathDashPathEffect(scribble, 20, 0, PathDashPathEffect.Style.ROTATE);
				// The stamping runs first and the roughening is then applied to the stamped
				// circles; style is left as is, so the circles are filled or outlined according to
				// earlier codes.
				ComposePathEffect allEffect = new ComposePathEffect(d1,p1);
				paint.setPathEffect(allEffect);
				break;
			}

            case 48: {
                Path scribble = new Path();
                scribble.addCircle(0, 0, 10, Path.Direction.CCW);
                // Cases 48-52 keep the same circles and vary only the roughening, from segment 1
                // with deviation 10, 20 and 40 up to 5/5 and 10/10.
                DiscretePathEffect d1 =  new DiscretePathEffect(1,10);
				PathDashPathEffect p1 = new PathDashPathEffect(scribble, 20, 0, PathDashPathEffect.Style.ROTATE);
				ComposePathEffect allEffect = new ComposePathEffect(d1,p1);
				paint.setPathEffect(allEffect);
				break;
			}

            case 49: {
                Path scribble = new Path();
                scribble.addCircle(0, 0, 10, Path.Direction.CCW);
                DiscretePathEffect d1 = new DiscretePathEffect(1, 20);
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 20, 0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect allEffect = new ComposePathEffect(d1, p1);
                paint.setPathEffect(allEffect);
                break;
            }

            case 50: {
                Path scribble = new Path();
                scribble.addCircle(0, 0, 10, Path.Direction.CCW);
                DiscretePathEffect d1 = new DiscretePathEffect(1, 40);
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 20, 0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect allEffect = new ComposePathEffect(d1, p1);
                paint.setPathEffect(allEffect);
                break;
            }

            case 51: {
                Path scribble = new Path();
                scribble.addCircle(0, 0, 10, Path.Direction.CCW);
                DiscretePathEffect d1 = new DiscretePathEffect(5, 5);
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 20, 0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect allEffect = new ComposePathEffect(d1, p1);
                paint.setPathEffect(allEffect);
                break;
            }

            case 52: {
                Path scribble = new Path();
                scribble.addCircle(0, 0, 10, Path.Direction.CCW);
                DiscretePathEffect d1 = new DiscretePathEffect(10, 10);
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 20, 0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect allEffect = new ComposePathEffect(d1, p1);
                paint.setPathEffect(allEffect);
                break;
            }

            case 53: {
                Path scribble = new Path();
                // Cases 53-56 double the circle radius to 20 and the spacing to 40, keeping the
                // circles touching.
                scribble.addCircle(0, 0, 20, Path.Direction.CCW);
                DiscretePathEffect d1 = new DiscretePathEffect(1, 5);
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 40, 0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect allEffect = new ComposePathEffect(d1, p1);
                paint.setPathEffect(allEffect);
                break;
            }

            case 54: {
                Path scribble = new Path();
                scribble.addCircle(0, 0, 20, Path.Direction.CCW);
                DiscretePathEffect d1 = new DiscretePathEffect(1, 10);
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 40, 0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect allEffect = new ComposePathEffect(d1, p1);
                paint.setPathEffect(allEffect);
                break;
            }

            case 55: {
                Path scribble = new Path();
                scribble.addCircle(0, 0, 20, Path.Direction.CCW);
                DiscretePathEffect d1 = new DiscretePathEffect(1, 20);
				PathDashPathEffect p1 = new PathDashPathEffect(scribble, 40, 0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect allEffect = new ComposePathEffect(d1, p1);
                paint.setPathEffect(allEffect);
                break;
            }

            case 56: {
                Path scribble = new Path();
                scribble.addCircle(0, 0, 20, Path.Direction.CCW);
                DiscretePathEffect d1 = new DiscretePathEffect(1, 40);
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 40, 0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect allEffect = new ComposePathEffect(d1, p1);
                paint.setPathEffect(allEffect);
                break;
            }

            case 57: {
                Path scribble = new Path();
                // Radius 5 spaced 10 apart, with STROKE so each circle shows as a ring.
                scribble.addCircle(0, 0, 5, Path.Direction.CCW);
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 10, 0, PathDashPathEffect.Style.ROTATE);
                paint.setPathEffect(p1);
                paint.setStyle(Paint.Style.STROKE);
                break;
            }

            case 58: {
                Path scribble = new Path();
                scribble.addCircle(0, 0, 10, Path.Direction.CCW);
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 20, 0, PathDashPathEffect.Style.ROTATE);
                paint.setPathEffect(p1);
                break;
            }

            case 59: {
                Path scribble = new Path();
                scribble.addCircle(0, 0, 10, Path.Direction.CCW);
                // MORPH bends each stamp to the curve of the path instead of only rotating it.
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 20, 0, PathDashPathEffect.Style.MORPH);
                paint.setPathEffect(p1);
                paint.setStyle(Paint.Style.STROKE);
                break;
            }

            case 60: {
                Path scribble = new Path();
                // The square spans 0-5 from its origin rather than being centred on it, so the
                // stamps sit to one side of the path, unlike the circles centred at 0,0.
                scribble.addRect(0, 0, 5, 5, Path.Direction.CCW);
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 10, 0, PathDashPathEffect.Style.ROTATE);
                paint.setPathEffect(p1);
                break;
            }

            case 61: {
                Path scribble = new Path();
                scribble.addRect(0, 0, 10, 10, Path.Direction.CCW);
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 20, 0, PathDashPathEffect.Style.ROTATE);
                paint.setPathEffect(p1);
                break;
            }

            case 62: {
                Path scribble = new Path();
                // A 20-unit square with advance 40 leaves a 20-unit gap between stamps.
                scribble.addRect(0, 0, 20, 20, Path.Direction.CCW);
                PathDashPathEffect p1 = new PathDashPathEffect(scribble, 40, 0, PathDashPathEffect.Style.ROTATE);
                paint.setPathEffect(p1);
                break;
            }

			case 63: {
				// Clears any roughening, corner, dash or stamp effect; style, width, shadow and
				// mask filter stay as they are.
				paint.setPathEffect(null);
				break;
			}

			case 64:		{
				// Mask filters are kept separately from path effects and shadows, so these combine
				// with them; SOLID keeps the interior solid and blurs only outside the edge by the
				// given radius.
				BlurMaskFilter blur = new BlurMaskFilter(5,  BlurMaskFilter.Blur.SOLID);
				paint.setMaskFilter(blur);
				break;
			}

			case 65:		{
				BlurMaskFilter blur = new BlurMaskFilter(10,  BlurMaskFilter.Blur.SOLID);
				// Cases 65-67 raise the SOLID blur radius to 10, 20 and 40.
				paint.setMaskFilter(blur);
				break;
			}

			case 66:		{
				BlurMaskFilter blur = new BlurMaskFilter(20,  BlurMaskFilter.Blur.SOLID);
				paint.setMaskFilter(blur);
				break;
			}

			case 67:		{
				BlurMaskFilter blur = new BlurMaskFilter(40,  BlurMaskFilter.Blur.SOLID);
				paint.setMaskFilter(blur);
				break;
			}

			case 68:		{
				// NORMAL blurs across the edge both inside and outside.
				BlurMaskFilter blur = new BlurMaskFilter(5,  BlurMaskFilter.Blur.NORMAL);
				paint.setMaskFilter(blur);
				break;
			}

			case 69:		{
				BlurMaskFilter blur = new BlurMaskFilter(10,  BlurMaskFilter.Blur.NORMAL);
				paint.setMaskFilter(blur);
				break;
			}

			case 70:		{
				BlurMaskFilter blur = new BlurMaskFilter(20,  BlurMaskFilter.Blur.NORMAL);
				paint.setMaskFilter(blur);
				break;
			}

			case 71:		{
				BlurMaskFilter blur = new BlurMaskFilter(40,  BlurMaskFilter.Blur.NORMAL);
				paint.setMaskFilter(blur);
				break;
			}

			case 72:		{
				// OUTER draws only the blur outside the edge and leaves the interior empty.
				BlurMaskFilter blur = new BlurMaskFilter(5,  BlurMaskFilter.Blur.OUTER);
				paint.setMaskFilter(blur);
				break;
			}

			case 73:		{
				BlurMaskFilter blur = new BlurMaskFilter(10,  BlurMaskFilter.Blur.OUTER);
				paint.setMaskFilter(blur);
				break;
			}

			case 74:		{
				BlurMaskFilter blur = new BlurMaskFilter(20,  BlurMaskFilter.Blur.OUTER);
				paint.setMaskFilter(blur);
				break;
			}

			case 75:		{
				BlurMaskFilter blur = new BlurMaskFilter(40,  BlurMaskFilter.Blur.OUTER);
				paint.setMaskFilter(blur);
				break;
			}

			case 76:		{
				// INNER blurs only inside the edge, keeping the outline crisp.
				BlurMaskFilter blur = new BlurMaskFilter(5,  BlurMaskFilter.Blur.INNER);
				paint.setMaskFilter(blur);
				break;
			}

			case 77:		{
				BlurMaskFilter blur = new BlurMaskFilter(10,  BlurMaskFilter.Blur.INNER);
				paint.setMaskFilter(blur);
				break;
			}

			case 78:		{
				BlurMaskFilter blur = new BlurMaskFilter(20,  BlurMaskFilter.Blur.INNER);
				paint.setMaskFilter(blur);
				break;
			}

			case 79:		{
				BlurMaskFilter blur = new BlurMaskFilter(40,  BlurMaskFilter.Blur.INNER);
				paint.setMaskFilter(blur);
				break;
			}

			case 80:		{
				// Light comes from direction {1,1,1} with ambient 1 and specular 1; cases 80-82
				// differ only in the blur radius (5, 10, 20) that sets how wide the raised bevel
				// is.
				EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1,1,1}, 1, 1, 5);
				paint.setMaskFilter(emboss);
				break;
			}

			case 81:		{
				EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1,1,1}, 1, 1, 10);
				paint.setMaskFilter(emboss);
				break;
			}

			case 82:		{
				// No code sets the mask filter to null, so a blur or emboss stays until another
				// code in 64-82 replaces it.
				EmbossMaskFilter emboss = new EmbossMaskFilter(new float[] {1,1,1}, 1, 1, 20);
				paint.setMaskFilter(emboss);
				break;
			}

		}


	}



}
