/*
 * Applies one of 83 numbered text effects, 0 to 82, to the paint owned by the development
 * fragment's bitmap text view, then redraws the shape fragment's preview and re-records the text.
 * It is called from the adapter's tile click, which passes the tile position straight through as
 * the selection. Each case changes only the paint properties it names, so effects build on one
 * another: for example, picking a stroke style after a blur keeps the blur. Case 0 resets path
 * effect, style, shadow and mask filter together, while cases 35 and 63 each clear just one of
 * them.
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

import com.dormetor.MainActivity;

/**
 * Holds no state: each call builds its effect objects fresh and writes them into the shared paint,
 * so one instance serves every tile.
 */
public class TextShapeSelected {

    /**
     * The chain behind m must already be built (development fragment, its toolbar selection, shape
     * fragment and bitmap text view). A selection outside 0 to 82 matches no case but still
     * triggers the redraw and re-record at the end.
     */
    void selectFunction(int selection, MainActivity m){
        // Scratch space for the shadow cases 27 to 34: index 0 is hue, 1 is saturation, 2 is
        // value.
        float[] hsv = new float[3];
        // A new empty path on each call, so the addCircle or addRect of cases 47 to 62 never adds
        // to a shape left over from an earlier selection.
        Path path = new Path();

        PreWordView pwv = m.developmentFragment.toolbarSelected.shapeFragment.preWordView;

        // This is the bitmap text view's own paint object, so every change below shows in its
        // text.
        Paint wPaint = m.developmentFragment.bitmapTextView.wPaint;
        BitmapTextView bitmapTextView = m.developmentFragment.bitmapTextView;

        switch (selection){
            case 0:         // Fill
                // Stroke width is not reset here, so a width set by cases 12 to 18 or 40 to 46
                // carries into a later stroke style that does not set its own, such as case 57.
                wPaint.setPathEffect(null);
                wPaint.setStyle(Paint.Style.FILL);
                wPaint.setShadowLayer(0,0,0,0);
                wPaint.setMaskFilter(null);
                break;
            case 1:         // Jagged, small
                // DiscretePathEffect(segmentLength, deviation) cuts the outline into pieces of the
                // first length and shifts each piece randomly by up to the second. Cases 1 to 3
                // keep 1-unit pieces and raise the deviation to 5, 10 and 20 for rougher edges.
                wPaint.setPathEffect(new DiscretePathEffect(1.0f ,5.0f));
                break;
            case 2:         // Jagged, medium
                wPaint.setPathEffect(new DiscretePathEffect(1.0f ,10.0f));
                break;
            case 3:         // Jagged, big
                wPaint.setPathEffect(new DiscretePathEffect(1.0f ,20.0f));
                break;
            case 4:
                // Cases 4 to 7 flip the ratio: pieces 5 to 40 long with only 1 unit of jitter, so
                // curves turn into straight chords rather than rough edges.
                wPaint.setPathEffect(new DiscretePathEffect(5.0f ,1.0f));
                break;
            case 5:
                wPaint.setPathEffect(new DiscretePathEffect(10.0f ,1.0f));
                break;
            case 6:
                wPaint.setPathEffect(new DiscretePathEffect(20.0f ,1.0f));
                break;
            case 7:
                wPaint.setPathEffect(new DiscretePathEffect(40.0f ,1.0f));
                break;
            case 8:
                // Cases 8 to 11 grow length and deviation together, from 2 up to 20.
                wPaint.setPathEffect(new DiscretePathEffect(2.0f ,2.0f));
                break;
            case 9:
                wPaint.setPathEffect(new DiscretePathEffect(5.0f ,5.0f));
                break;
            case 10:
                wPaint.setPathEffect(new DiscretePathEffect(10.0f ,10.0f));
                break;
            case 11:
                wPaint.setPathEffect(new DiscretePathEffect(20.0f ,20.0f));
                break;
            case 12:
                // FILL_AND_STROKE centres the stroke on the outline, so a width of 10 fattens each
                // glyph by about 5 on every side; cases 13 and 14 double the width each time.
                wPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                wPaint.setStrokeWidth(10);
                break;
            case 13:
                wPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                wPaint.setStrokeWidth(20);
                break;
            case 14:
                wPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                wPaint.setStrokeWidth(40);
                break;
            case 15:
                // STROKE alone leaves glyph interiors empty, giving outlines from hairline width 1
                // up to 20 in cases 15 to 18.
                wPaint.setStyle(Paint.Style.STROKE);
                wPaint.setStrokeWidth(1);
                break;
            case 16:
                wPaint.setStyle(Paint.Style.STROKE);
                wPaint.setStrokeWidth(5);
                break;
            case 17:
                wPaint.setStyle(Paint.Style.STROKE);
                wPaint.setStrokeWidth(10);
                break;
            case 18:
                wPaint.setStyle(Paint.Style.STROKE);
                wPaint.setStrokeWidth(20);
                break;
            case 19:
                // Back to a plain fill with width zero, undoing cases 12 to 18 without touching
                // path effect, shadow or mask filter.
                wPaint.setStyle(Paint.Style.FILL);
                wPaint.setStrokeWidth(0);
                break;
            case 20:
                // setShadowLayer(radius, dx, dy, color) draws a blurred copy shifted right and
                // down. The color is read from the paint now, so the shadow keeps the text color
                // it had at selection time.
                wPaint.setShadowLayer(10,10,10,wPaint.getColor());
                break;
            case 21:
                // A radius of 1 with a 10 offset gives an almost sharp copy, unlike the soft 10
                // and 20 radii around it.
                wPaint.setShadowLayer(1,10,10,wPaint.getColor());
                break;
            case 22:
                wPaint.setShadowLayer(20,10,10,wPaint.getColor());
                break;

            case 23:
                // Cases 23 to 26 pair larger offsets of 20 or 40 with blur radii from 10 to 40.
                wPaint.setShadowLayer(20,20,20,wPaint.getColor());
                break;
            case 24:
                wPaint.setShadowLayer(10,20,20,wPaint.getColor());
                break;
            case 25:
                wPaint.setShadowLayer(20,40,40,wPaint.getColor());
                break;

            case 26:
                wPaint.setShadowLayer(40,40,40,wPaint.getColor());
                break;
            case 27:
                // Cases 27 to 34 give the shadow a recolored version of the text color: the int is
                // split into its red, green and blue bytes, converted to HSV, and one channel is
                // overwritten.
                int colorint = wPaint.getColor();
                // Uses the ARGB layout: bits 16 to 23 are red, 8 to 15 green and 0 to 7 blue. For
                // 0xFF3366CC this gives R 51, G 102 and B 204, which become hue 220, saturation
                // 0.75 and value 0.8.
                int R = (colorint >>16) & 0xff;
                int G = (colorint >>8) & 0xff;
                int B = (colorint >>0) & 0xff;
                Color.RGBToHSV(R,G,B,hsv);
                // Saturation 0.5 keeps hue and brightness, so the example's 0.75 drops and the
                // shadow becomes a paler blue.
                hsv[1] = 0.5f;
                // The unsigned shift keeps alpha in 0 to 255; a signed shift of an opaque color
                // would give -1 instead of 255.
                wPaint.setShadowLayer(10, 10, 10, Color.HSVToColor(colorint >>> 24, hsv));
                break;
            case 28:
                colorint = wPaint.getColor();
                R = (colorint >>16) & 0xff;
                G = (colorint >>8) & 0xff;
                B = (colorint >>0) & 0xff;
                Color.RGBToHSV(R,G,B,hsv);
                // Full saturation gives the purest form of the text's hue; in the example, 0.75
                // rises to 1.0.
                hsv[1] = 1.0f;
                wPaint.setShadowLayer(10, 10, 10, Color.HSVToColor(colorint >>> 24, hsv));
                break;
            case 29:
                colorint = wPaint.getColor();
                R = (colorint >>16) & 0xff;
                G = (colorint >>8) & 0xff;
                B = (colorint >>0) & 0xff;
                Color.RGBToHSV(R,G,B,hsv);
                // Fixes brightness at 0.5: darker than the example's 0.8, but brighter than the
                // text itself when the text's value is below 0.5.
                hsv[2] = 0.5f;
                wPaint.setShadowLayer(10, 10, 10, Color.HSVToColor(colorint >>> 24, hsv));
                break;
            case 30:
                colorint = wPaint.getColor();
                R = (colorint >>16) & 0xff;
                G = (colorint >>8) & 0xff;
                B = (colorint >>0) & 0xff;
                Color.RGBToHSV(R,G,B,hsv);
                // Full value gives the brightest shade for the text's hue and saturation.
                hsv[2] = 1.0f;
                wPaint.setShadowLayer(10, 10, 10, Color.HSVToColor(colorint >>> 24, hsv));
                break;
            case 31:
                colorint = wPaint.getColor();
                R = (colorint >>16) & 0xff;
                G = (colorint >>8) & 0xff;
                B = (colorint >>0) & 0xff;
                Color.RGBToHSV(R,G,B,hsv);
                hsv[1] = 0.5f;
                // Cases 31 to 34 repeat the four recolorings of cases 27 to 30 with the offset
                // doubled to 20.
                wPaint.setShadowLayer(10, 20, 20, Color.HSVToColor(colorint >>> 24, hsv));
                break;
            case 32:
                colorint = wPaint.getColor();
                R = (colorint >>16) & 0xff;
                G = (colorint >>8) & 0xff;
                B = (colorint >>0) & 0xff;
                Color.RGBToHSV(R,G,B,hsv);
                hsv[1] = 1.0f;
                wPaint.setShadowLayer(10, 20, 20, Color.HSVToColor(colorint >>> 24, hsv));
                break;
            case 33:
                colorint = wPaint.getColor();
                R = (colorint >>16) & 0xff;
                G = (colorint >>8) & 0xff;
                B = (colorint >>0) & 0xff;
                Color.RGBToHSV(R,G,B,hsv);
                hsv[2] = 0.5f;
                wPaint.setShadowLayer(10, 20, 20, Color.HSVToColor(colorint >>> 24, hsv));
                break;
            case 34:
                colorint = wPaint.getColor();
                R = (colorint >>16) & 0xff;
                G = (colorint >>8) & 0xff;
                B = (colorint >>0) & 0xff;
                Color.RGBToHSV(R,G,B,hsv);
                hsv[2] = 1.0f;
                wPaint.setShadowLayer(10, 20, 20, Color.HSVToColor(colorint >>> 24, hsv));
                break;
            case 35:        // Plain
                // Radius 0 removes the shadow layer, undoing any of cases 20 to 34 while leaving
                // path effect and mask filter in place.
                wPaint.setShadowLayer(0,0,0,0);
                break;
            case 36:
                // CornerPathEffect rounds each sharp corner of the outline with an arc of the
                // given radius, 5 to 40 across cases 36 to 39. Like every setPathEffect call, it
                // replaces any jagged, dashed or stamped effect set earlier rather than adding to
                // it.
                wPaint.setPathEffect(new CornerPathEffect(5.0f));
                break;
            case 37:
                wPaint.setPathEffect(new CornerPathEffect(10.0f));
                break;
            case 38:
                wPaint.setPathEffect(new CornerPathEffect(20.0f));
                break;
            case 39:
                wPaint.setPathEffect(new CornerPathEffect(40.0f));
                break;
            case 40:
                // Intervals alternate on and off lengths and must be even in count. Here the
                // pattern is 10 on, 10 off, then a zero on and a zero off, so it still repeats
                // every 20 units. Cases 41 to 43 lengthen the dash to 20, 40 and 80 with the same
                // 10 gap.
                DashPathEffect dashPathEffect1 = new DashPathEffect(new float[]{10,10,0,0},0);
                // Each dash case also switches to a 5-wide stroke, so the dashes are drawn as
                // lines along the outline.
                wPaint.setStyle(Paint.Style.STROKE);
                wPaint.setStrokeWidth(5.0f);
                wPaint.setPathEffect(dashPathEffect1);
                break;
            case 41:
                DashPathEffect dashPathEffect2 = new DashPathEffect(new float[]{20,10,0,0},0);
                wPaint.setStyle(Paint.Style.STROKE);
                wPaint.setStrokeWidth(5.0f);
                wPaint.setPathEffect(dashPathEffect2);
                break;
            case 42:
                DashPathEffect dashPathEffect3 = new DashPathEffect(new float[]{40,10,0,0},0);
                wPaint.setStyle(Paint.Style.STROKE);
                wPaint.setStrokeWidth(5.0f);
                wPaint.setPathEffect(dashPathEffect3);
                break;
            case 43:
                DashPathEffect dashPathEffect4 = new DashPathEffect(new float[]{80,10,0,0},0);
                wPaint.setStyle(Paint.Style.STROKE);
                wPaint.setStrokeWidth(5.0f);
                wPaint.setPathEffect(dashPathEffect4);
                break;
            case 44:
                DiscretePathEffect dj5 = new DiscretePathEffect(1.0f, 5.0f);
                DashPathEffect db5 = new DashPathEffect(new float[]{40,10,0,0},0);
                // ComposePathEffect(outer, inner) runs the inner effect first. The outline is
                // dashed 40 on and 10 off, then each dash is jittered in 1-unit pieces by up to 5.
                // Cases 45 and 46 keep this dash and change only the jitter.
                ComposePathEffect cj5b = new ComposePathEffect(dj5,db5);

                wPaint.setStyle(Paint.Style.STROKE);
                wPaint.setStrokeWidth(5.0f);
                wPaint.setPathEffect(cj5b);
                break;
            case 45:
                DiscretePathEffect dJ5 = new DiscretePathEffect(5.0f, 5.0f);
                DashPathEffect dB5 = new DashPathEffect(new float[]{40,10,0,0},0);
                ComposePathEffect CJ5B = new ComposePathEffect(dJ5,dB5);

                wPaint.setStyle(Paint.Style.STROKE);
                wPaint.setStrokeWidth(5.0f);
                wPaint.setPathEffect(CJ5B);
                break;
            case 46:
                DiscretePathEffect DJ5 = new DiscretePathEffect(10.0f, 1.0f);
                DashPathEffect DB5 = new DashPathEffect(new float[]{40,10,0,0},0);
                ComposePathEffect DJ5B = new ComposePathEffect(DJ5,DB5);

                wPaint.setStyle(Paint.Style.STROKE);
                wPaint.setStrokeWidth(5.0f);
                wPaint.setPathEffect(DJ5B);
                break;
            case 47:
                //Circle small jagged 5
                path.addCircle(0,0,10, Path.Direction.CCW);
                DiscretePathEffect DJ6 = new DiscretePathEffect(1.0f, 5.0f);
                // PathDashPathEffect(shape, advance, phase, style) stamps the shape along the
                // outline every advance units. A circle of radius 10 is 20 across, so stamps
                // placed every 20 just touch, and ROTATE turns each stamp to follow the outline.
                // The jitter is the outer effect, so the stamped circles themselves get roughened.
                PathDashPathEffect dc6 = new PathDashPathEffect(path,20,0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect DJ5C5_6 = new ComposePathEffect(DJ6, dc6);

                wPaint.setPathEffect(DJ5C5_6);
                break;
            case 48:    // Circle small jagged 10
                path.addCircle(0,0,10, Path.Direction.CCW);
                DiscretePathEffect Dj6 = new DiscretePathEffect(1.0f, 10.0f);
                PathDashPathEffect Dc6 = new PathDashPathEffect(path,20,0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect Dj10C5_6 = new ComposePathEffect(Dj6, Dc6);

                wPaint.setPathEffect(Dj10C5_6);
                break;
            case 49:    // Circle small jagged 20
                path.addCircle(0,0,10, Path.Direction.CCW);
                DiscretePathEffect dJ6 = new DiscretePathEffect(1.0f, 20.0f);
                PathDashPathEffect DC6 = new PathDashPathEffect(path,20,0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect DJ20C5_6 = new ComposePathEffect(dJ6, DC6);

                wPaint.setPathEffect(DJ20C5_6);
                break;
            case 50:    // Circle small jagged 40
                path.addCircle(0,0,10, Path.Direction.CCW);
                DiscretePathEffect JD6 = new DiscretePathEffect(1.0f, 40.0f);
                PathDashPathEffect gC6 = new PathDashPathEffect(path,20,0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect DJ40C5_6 = new ComposePathEffect(JD6, gC6);

                wPaint.setPathEffect(DJ40C5_6);
                break;
            case 51:    // Circle small jagged 5 large
                path.addCircle(0,0,10, Path.Direction.CCW);
                // Cases 51 and 52 use longer pieces, 5 and 10, with equal deviation, so each
                // circle is roughened more coarsely than in cases 47 to 50.
                DiscretePathEffect JD7 = new DiscretePathEffect(5.0f, 5.0f);
                PathDashPathEffect gC7 = new PathDashPathEffect(path,20,0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect DJ5C5_7 = new ComposePathEffect(JD7, gC7);

                wPaint.setPathEffect(DJ5C5_7);
                break;
            case 52:    // Circle small jagged 10 large
                path.addCircle(0,0,10, Path.Direction.CCW);
                DiscretePathEffect JD8 = new DiscretePathEffect(10.0f, 10.0f);
                PathDashPathEffect gC8 = new PathDashPathEffect(path,20,0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect DJ10C5_8 = new ComposePathEffect(JD8, gC8);

                wPaint.setPathEffect(DJ10C5_8);
                break;
            case 53:    // Circle Large jagged 5
                // Cases 53 to 56 double both radius and advance to 20 and 40, so the larger
                // circles still just touch.
                path.addCircle(0,0,20, Path.Direction.CCW);
                DiscretePathEffect j10 = new DiscretePathEffect(1.0f, 5.0f);
                PathDashPathEffect cE10 = new PathDashPathEffect(path,40,0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect DJ5C20_10 = new ComposePathEffect(j10, cE10);

                wPaint.setPathEffect(DJ5C20_10);
                break;
            case 54:    // Circle Large jagged 10
                path.addCircle(0,0,20, Path.Direction.CCW);
                DiscretePathEffect D11 = new DiscretePathEffect(1.0f, 10.0f);
                PathDashPathEffect it11 = new PathDashPathEffect(path,40,0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect DJ10C20_11 = new ComposePathEffect(D11, it11);

                wPaint.setPathEffect(DJ10C20_11);
                break;
            case 55:    // Circle Large jagged 20
                path.addCircle(0,0,20, Path.Direction.CCW);
                DiscretePathEffect D12 = new DiscretePathEffect(1.0f, 20.0f);
                PathDashPathEffect d12 = new PathDashPathEffect(path,40,0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect DJ20C20_12 = new ComposePathEffect(D12, d12);

                wPaint.setPathEffect(DJ20C20_12);
                break;
            case 56:    // Circle Large jagged 40
                path.addCircle(0,0,20, Path.Direction.CCW);
                DiscretePathEffect D13 = new DiscretePathEffect(1.0f, 40.0f);
                PathDashPathEffect d13 = new PathDashPathEffect(path,40,0, PathDashPathEffect.Style.ROTATE);
                ComposePathEffect DJ40C20_13 = new ComposePathEffect(D13, d13);

                wPaint.setPathEffect(DJ40C20_13);
                break;
            case 57:    // Circle Beaded Line
                // Radius 5 every 10 units keeps the circles touching. This case sets STROKE so
                // they draw as rings, while case 58 keeps whatever style is current.
                path.addCircle(0,0,5, Path.Direction.CCW);
                PathDashPathEffect pd14 = new PathDashPathEffect(path,10,0, PathDashPathEffect.Style.ROTATE);

                wPaint.setPathEffect(pd14);
                wPaint.setStyle(Paint.Style.STROKE);
                break;
            case 58:    // Circle bigger Beaded line
                path.addCircle(0,0,10, Path.Direction.CCW);
                PathDashPathEffect pd15 = new PathDashPathEffect(path,20,0, PathDashPathEffect.Style.ROTATE);

                wPaint.setPathEffect(pd15);
                break;
            case 59:    // Joined edge circle bigger Beaded line
                path.addCircle(0,0,10, Path.Direction.CCW);
                // MORPH bends each stamped circle to follow the outline's curvature instead of
                // only rotating it as a rigid shape.
                PathDashPathEffect pd16 = new PathDashPathEffect(path,20,0, PathDashPathEffect.Style.MORPH);

                wPaint.setPathEffect(pd16);
                wPaint.setStyle(Paint.Style.STROKE);
                break;
            case 60:    // Square small
                // The square runs from the origin to (5,5), so unlike the centred circles it sits
                // to one side of the outline rather than on it. A side of 5 stamped every 10
                // leaves a 5-unit gap; cases 61 and 62 scale side and advance to 10/20 and 20/40.
                path.addRect(0,0,5,5, Path.Direction.CCW);
                PathDashPathEffect pd17 = new PathDashPathEffect(path,10,0, PathDashPathEffect.Style.ROTATE);
                wPaint.setPathEffect(pd17);
                break;
            case 61:    // Square medium
                path.addRect(0,0,10,10, Path.Direction.CCW);
                PathDashPathEffect pd18 = new PathDashPathEffect(path,20,0, PathDashPathEffect.Style.ROTATE);
                wPaint.setPathEffect(pd18);
                break;
            case 62:    // Square large
                path.addRect(0,0,20,20, Path.Direction.CCW);
                PathDashPathEffect pd4 = new PathDashPathEffect(path,40,0, PathDashPathEffect.Style.ROTATE);

                wPaint.setPathEffect(pd4);
                break;
            case 63:    //No Effect
                // Clears only the path effect; style, stroke width, shadow and mask filter from
                // earlier picks stay as they are.
                wPaint.setPathEffect(null);
                break;
            case 64:    // Blur Solid Small
                // BlurMaskFilter(radius, style): SOLID keeps the glyph solid and adds a soft halo
                // outside it, with radius 5 to 40 across cases 64 to 67. A new mask filter
                // replaces any earlier blur or emboss, and in this method only case 0 removes it.
                wPaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.SOLID));
                break;
            case 65:    // Blur Solid Medium
                wPaint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.SOLID));
                break;
            case 66:    // Blur Solid Large
                wPaint.setMaskFilter(new BlurMaskFilter(20.0f, BlurMaskFilter.Blur.SOLID));
                break;
            case 67:    // Blur Solid x-Large
                wPaint.setMaskFilter(new BlurMaskFilter(40.0f, BlurMaskFilter.Blur.SOLID));
                break;

            case 68:
                // NORMAL blurs both inside and outside the edge, softening the whole glyph.
                wPaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));
                break;
            case 69:
                wPaint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL));
                break;
            case 70:
                wPaint.setMaskFilter(new BlurMaskFilter(20.0f, BlurMaskFilter.Blur.NORMAL));
                break;
            case 71:
                wPaint.setMaskFilter(new BlurMaskFilter(40.0f, BlurMaskFilter.Blur.NORMAL));
                break;
            case 72:
                // OUTER draws only the halo outside the edge and leaves the glyph interior empty.
                wPaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.OUTER));
                break;
            case 73:
                wPaint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.OUTER));
                break;
            case 74:
                wPaint.setMaskFilter(new BlurMaskFilter(20.0f, BlurMaskFilter.Blur.OUTER));
                break;
            case 75:
                wPaint.setMaskFilter(new BlurMaskFilter(40.0f, BlurMaskFilter.Blur.OUTER));
                break;
            case 76:
                // INNER blurs only inward from the edge and draws nothing outside it.
                wPaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.INNER));
                break;
            case 77:
                wPaint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.INNER));
                break;
            case 78:
                wPaint.setMaskFilter(new BlurMaskFilter(20.0f, BlurMaskFilter.Blur.INNER));
                break;
            case 79:
                wPaint.setMaskFilter(new BlurMaskFilter(40.0f, BlurMaskFilter.Blur.INNER));
                break;
            case 80:    //Emboss Small
                // EmbossMaskFilter(light direction, ambient, specular, blur radius): the light
                // comes from the (1,1,1) direction with ambient 1.0, the top of its 0 to 1 range,
                // and specular 1. Only the bevel's blur radius grows across cases 80 to 82: 5, 10,
                // 20.
                wPaint.setMaskFilter(new EmbossMaskFilter(new float[]{1f,1f,1f}, 1.0f, 1, 5));
                break;
            case 81:    //Emboss Medium
                wPaint.setMaskFilter(new EmbossMaskFilter(new float[]{1f,1f,1f}, 1.0f, 1, 10));
                break;
            case 82:    //Emboss Large
                wPaint.setMaskFilter(new EmbossMaskFilter(new float[]{1f,1f,1f}, 1.0f, 1, 20));
                break;
        }
        // The paint belongs to the bitmap text view, so the text is re-recorded as well as the
        // preview redrawn.
        pwv.invalidate();
        bitmapTextView.recording();

    }

}
