/*
 * Applies the text effect picked on a shape toolbar to two paints at once, the text view's wPaint
 * and the preview's paint, and sets the float seek bar's min, max and current num plus the
 * toolbar's label for that effect. selected turns the toolbar's touch position into a slot index,
 * runs the matching SelectAction from the table the constructor builds, then redraws the bar and
 * preview and calls recording on the text view. selectedFunction runs the same per-slot setup from
 * a switch on the already stored select index. Effect parameters live on the fragment; this class
 * reads them, and only slots 11 and 12 write to them.
 */
package com.dormetor.development;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DiscretePathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;

/**
 * Keeps no effect values of its own: every call reads the current values from the fragment and the
 * text paint, so repeated calls with unchanged inputs rebuild equal effect objects.
 */
public class ShapeSelected {

    /**
     * Slot table indexed by shapeToolbar.select; the constructor fills indices 0 to 22 with one
     * SelectAction each.
     */
    SelectAction[] actions;
    /**
     * Fragment given to the constructor. Only selectedFunction reads it, because each action's
     * select takes its own fragment parameter, which shadows this field.
     */
    ShapeFragment fragment;

    /**
     * Base type for one slot. Its select does nothing, and each filled slot overrides it in an
     * anonymous subclass; as an inner class every instance is tied to this ShapeSelected.
     */
    class SelectAction {
        void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
        }
    }

    /**
     * Steps run in this order: compute and store the slot, run its action, redraw the bar and the
     * preview so they show the new range, value and paint, then call recording on the text view.
     * The action may change the stored select (slot 19 moves it to 20), so anything reading
     * shapeToolbar.select afterwards sees the final slot.
     */
    public void selected(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
        // map the touch position to one of the toolbar slots, each a quarter of the width
        shapeToolbar.select = (int) (shapeToolbar.x - shapeToolbar.X + shapeToolbar.w / 8) / (shapeToolbar.w / 4);
        // The caller's fragment is passed on, so actions read parameters from it, and slots 11 and
        // 12 write to it, rather than to the stored field.
        actions[shapeToolbar.select].select(fragment, shapeToolbar, bitmapTextView, seekBar, preWordView);
        seekBar.invalidate();
        preWordView.invalidate();
        // Runs after the paint changes, so recording sees the paints as the action left them; it
        // also runs after slot 0 has popped the back stack.
        bitmapTextView.recording();
    }

    /**
     * Builds the slot table. Slots 1 to 22 share one pattern: set the bar's range, set num from
     * the current parameter, build the label from its text plus the value cut to one decimal (two
     * in slots 11 and 12), build the effect, install it on both paints and copy the text colour to
     * the preview.
     */
    ShapeSelected(ShapeFragment fragment) {
        this.fragment = fragment;
        actions = new SelectAction[24];
        actions[0] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                // Slot 0 leaves the screen by popping the fragment manager's back stack; it
                // changes neither paint nor the bar.
                fragment.getFragmentManager().popBackStack();
            }
        };
        actions[1] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 0;
                seekBar.max = 100;
                // (int)(w * 10) / 10.f cuts to one decimal toward zero: a stroke width of 3.47
                // shows as 3.4, and a negative shadow offset of -2.56 elsewhere shows as -2.5.
                shapeToolbar.word = "描边  " + (int) (bitmapTextView.wPaint.getStrokeWidth() * 10) / 10.f;
                // The bar opens at the paint's current stroke width; this slot changes the style,
                // not the width.
                seekBar.num = bitmapTextView.wPaint.getStrokeWidth();
                // FILL_AND_STROKE draws the glyph fill and the stroke around it, while slot 2 uses
                // STROKE for the outline alone; a Paint holds one style, so each slot replaces the
                // other.
                bitmapTextView.wPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The preview copies only colour and style here, not stroke width, so its stroke
                // uses whatever width its own paint already has.
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            }
        };
        actions[2] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 0;
                seekBar.max = 100;
                shapeToolbar.word = "内空描边  " + (int) (bitmapTextView.wPaint.getStrokeWidth() * 10) / 10.f;
                seekBar.num = bitmapTextView.wPaint.getStrokeWidth();
                bitmapTextView.wPaint.setStyle(Paint.Style.STROKE);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setStyle(Paint.Style.STROKE);
            }
        };
        actions[3] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 0;
                seekBar.max = 100;
                // num is the mean of seg and dev and is used for both the segment length and the
                // deviation: seg = 10 and dev = 4 give DiscretePathEffect(7, 7). seg and dev
                // themselves stay unchanged, so slots 4 and 5 still rebuild from the original
                // pair.
                seekBar.num = (fragment.seg + fragment.dev) / 2.f;
                shapeToolbar.word = "离散  " + (int) (seekBar.num * 10) / 10.f;
                DiscretePathEffect discretePathEffect = new DiscretePathEffect(seekBar.num, seekBar.num);
                // setPathEffect replaces any path effect already on the paint, so the discrete
                // (slots 3 to 5), corner (slot 6) and stamped-shape (slots 13 and 14) effects
                // never stack; the last slot chosen wins.
                bitmapTextView.wPaint.setPathEffect(discretePathEffect);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setPathEffect(discretePathEffect);
            }
        };
        actions[4] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 0;
                seekBar.max = 100;
                // Slots 4 and 5 build the same effect from seg and dev; they differ only in which
                // of the two the bar opens at and the label shows.
                seekBar.num = fragment.seg;
                shapeToolbar.word = "段长  " + (int) (seekBar.num * 10) / 10.f;
                DiscretePathEffect discretePathEffect = new DiscretePathEffect(fragment.seg, fragment.dev);
                bitmapTextView.wPaint.setPathEffect(discretePathEffect);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setPathEffect(discretePathEffect);
            }
        };
        actions[5] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.dev;
                shapeToolbar.word = "偏差  " + (int) (seekBar.num * 10) / 10.f;
                DiscretePathEffect discretePathEffect = new DiscretePathEffect(fragment.seg, fragment.dev);
                bitmapTextView.wPaint.setPathEffect(discretePathEffect);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setPathEffect(discretePathEffect);
            }
        };
        actions[6] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.CPRadius;
                shapeToolbar.word = "圆滑  " + (int) (seekBar.num * 10) / 10.f;
                // Radius comes straight from the bar's value, which was just read from CPRadius.
                CornerPathEffect cornerPathEffect = new CornerPathEffect(seekBar.num);
                bitmapTextView.wPaint.setPathEffect(cornerPathEffect);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setPathEffect(cornerPathEffect);
            }
        };
        actions[7] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.SLRadius;
                shapeToolbar.word = "阴影  " + (int) (seekBar.num * 10) / 10.f;
                // The offset equals the radius on both axes, so SLRadius = 5 gives a blur of 5
                // shifted 5 right and 5 down, and SLX and SLY are ignored. The shadow takes the
                // text paint's own colour.
                bitmapTextView.wPaint.setShadowLayer(seekBar.num, seekBar.num, seekBar.num, bitmapTextView.wPaint.getColor());
                // Each setShadowLayer call replaces the paint's previous shadow, so slots 7 to 12
                // overwrite one another rather than adding layers.
                preWordView.paint.setShadowLayer(seekBar.num, seekBar.num, seekBar.num, bitmapTextView.wPaint.getColor());
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
            }
        };
        actions[8] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.SLRadius;
                shapeToolbar.word = "模糊半径  " + (int) (seekBar.num * 10) / 10.f;
                // Unlike slot 7, the offset comes from SLX and SLY, while the bar and label follow
                // the radius.
                bitmapTextView.wPaint.setShadowLayer(seekBar.num, fragment.SLX, fragment.SLY, bitmapTextView.wPaint.getColor());
                preWordView.paint.setShadowLayer(seekBar.num, fragment.SLX, fragment.SLY, bitmapTextView.wPaint.getColor());
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
            }
        };
        actions[9] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                // A range of -100 to 100 lets the shadow sit left of the text as well as right;
                // slot 10 does the same for up and down.
                seekBar.min = -100;
                seekBar.max = 100;
                seekBar.num = fragment.SLX;
                shapeToolbar.word = "横向  " + (int) (seekBar.num * 10) / 10.f;
                // Slots 9 and 10 build the same shadow from the three fragment values; they differ
                // only in which value the bar and label follow.
                bitmapTextView.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, bitmapTextView.wPaint.getColor());
                preWordView.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, bitmapTextView.wPaint.getColor());
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
            }
        };
        actions[10] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = -100;
                seekBar.max = 100;
                seekBar.num = fragment.SLY;
                shapeToolbar.word = "纵向  " + (int) (seekBar.num * 10) / 10.f;
                bitmapTextView.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, bitmapTextView.wPaint.getColor());
                preWordView.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, bitmapTextView.wPaint.getColor());
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
            }
        };
        actions[11] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 0;
                // The 0 to 1 range matches one HSV component. The label keeps two decimals here:
                // (int)(1.0 * 100) / 100.f gives 1.0.
                seekBar.max = 1;
                int color = bitmapTextView.wPaint.getColor();
                preWordView.paint.setColor(color);
                // brightness is reset to 1 on every selection, so the bar always opens at its top
                // and any earlier value is dropped.
                fragment.brightness = 1.f;
                seekBar.num = fragment.brightness;
                shapeToolbar.word = "阴影光度  " + (int) (seekBar.num * 100) / 100.f;
                float[] hsv = new float[3];
                // Shifts and masks pull red, green and blue out as 0 to 255 values; the & 0xff
                // keeps each channel positive even though >> copies the sign bit.
                Color.RGBToHSV(color >> 16 & 0x000000ff, color >> 8 & 0x000000ff, color & 0x000000ff, hsv);
                // Index 1 is saturation in Color's HSV array, so this forces full saturation on
                // the text colour's hue: a grey 0xFF808080 (hue 0, saturation 0, value about 0.5)
                // becomes 0xFF800000.
                hsv[1] = fragment.brightness;
                // The unsigned shift keeps alpha in 0 to 255: for an opaque colour color >> 24
                // would give -1, while color >>> 24 gives 255.
                color = Color.HSVToColor(color >>> 24, hsv);
                // In slots 11 and 12 the text paint and the preview get the recoloured shadow.
                bitmapTextView.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
                preWordView.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
            }
        };
        actions[12] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 0;
                seekBar.max = 1;
                // Slots 11 and 12 both start from the text colour, not the current shadow colour,
                // so choosing 12 after 11 drops 11's saturation change from the shadow.
                int color = bitmapTextView.wPaint.getColor();
                preWordView.paint.setColor(color);
                // Reset to 1 on every selection, as brightness is in slot 11.
                fragment.darkness = 1.f;
                seekBar.num = fragment.darkness;
                shapeToolbar.word = "阴影暗度  " + (int) (seekBar.num * 100) / 100.f;
                float[] hsv = new float[3];
                Color.RGBToHSV(color >> 16 & 0x000000ff, color >> 8 & 0x000000ff, color & 0x000000ff, hsv);
                // Index 2 is value, so this forces full value: a grey 0xFF404040 (saturation 0,
                // value about 0.25) becomes white 0xFFFFFFFF, while a saturated colour keeps its
                // hue at full intensity.
                hsv[2] = fragment.darkness;
                color = Color.HSVToColor(color >>> 24, hsv);
                bitmapTextView.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
                preWordView.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
            }
        };
        actions[13] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                // A new Path on each call, so the circle is not added on top of shapes from
                // earlier calls.
                Path path = new Path();
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.advance;
                shapeToolbar.word = "边缘圆形  " + (int) (seekBar.num * 10) / 10.f;
                // A circle of diameter num centred on the origin, stamped every num pixels from
                // phase 0, so stamps touch edge to edge: advance = 10 puts a 10-pixel circle every
                // 10 pixels along the outline. ROTATE turns each stamp to follow the outline's
                // direction.
                path.addCircle(0.f, 0.f, seekBar.num / 2, Path.Direction.CCW);
                PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(path, seekBar.num, 0.f, PathDashPathEffect.Style.ROTATE);
                bitmapTextView.wPaint.setPathEffect(pathDashPathEffect);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setPathEffect(pathDashPathEffect);
            }
        };
        actions[14] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                Path path = new Path();
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.PRadius;
                shapeToolbar.word = "边缘正方形  " + (int) (seekBar.num * 10) / 10.f;
                // The square spans (0, 0) to (num, num), so each stamp sits to one side of the
                // outline rather than centred on it.
                path.addRect(0.f, 0.f, seekBar.num, seekBar.num, Path.Direction.CCW);
                // The advance is twice the side, leaving a gap as wide as each square: PRadius = 6
                // gives 6 by 6 squares every 12 pixels with 6-pixel gaps.
                PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(path, seekBar.num * 2, 0.f, PathDashPathEffect.Style.ROTATE);
                bitmapTextView.wPaint.setPathEffect(pathDashPathEffect);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setPathEffect(pathDashPathEffect);
            }
        };
        actions[15] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                // The bar's minimum of 1 keeps radii picked on it positive, since BlurMaskFilter
                // needs a radius above 0.
                seekBar.min = 1;
                seekBar.max = 100;
                seekBar.num = fragment.BMFRadius;
                shapeToolbar.word = "外光  " + (int) (seekBar.num * 10) / 10.f;
                // SOLID keeps the glyph solid inside and blurs outward past its edge.
                BlurMaskFilter blurMaskFilter = new BlurMaskFilter(seekBar.num, BlurMaskFilter.Blur.SOLID);
                bitmapTextView.wPaint.setMaskFilter(blurMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(blurMaskFilter);
            }
        };
        actions[16] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 1;
                seekBar.max = 100;
                seekBar.num = fragment.BMFRadius;
                shapeToolbar.word = "内外光  " + (int) (seekBar.num * 10) / 10.f;
                // Slots 15 to 18 differ only in the Blur style (SOLID, NORMAL, OUTER, INNER). Each
                // replaces the paint's previous mask filter, including an emboss from slots 19 to
                // 22.
                BlurMaskFilter blurMaskFilter = new BlurMaskFilter(seekBar.num, BlurMaskFilter.Blur.NORMAL);
                // NORMAL blurs both inside and outside the glyph's edge.
                bitmapTextView.wPaint.setMaskFilter(blurMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(blurMaskFilter);
            }
        };
        actions[17] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 1;
                seekBar.max = 100;
                seekBar.num = fragment.BMFRadius;
                shapeToolbar.word = "内空外光  " + (int) (seekBar.num * 10) / 10.f;
                // OUTER draws nothing inside the glyph and blurs outside, leaving a hollow glow.
                BlurMaskFilter blurMaskFilter = new BlurMaskFilter(seekBar.num, BlurMaskFilter.Blur.OUTER);
                bitmapTextView.wPaint.setMaskFilter(blurMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(blurMaskFilter);
            }
        };
        actions[18] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 1;
                seekBar.max = 100;
                seekBar.num = fragment.BMFRadius;
                shapeToolbar.word = "内光  " + (int) (seekBar.num * 10) / 10.f;
                // INNER blurs inside the edge and draws nothing outside.
                BlurMaskFilter blurMaskFilter = new BlurMaskFilter(seekBar.num, BlurMaskFilter.Blur.INNER);
                bitmapTextView.wPaint.setMaskFilter(blurMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(blurMaskFilter);
            }
        };
        actions[19] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                // Slot 19 forwards to slot 20, matching the fall-through from case 19 into case 20
                // in selectedFunction. Both set the bar to blurRadius, which the label shows.
                shapeToolbar.select = 20;
                seekBar.min = 1;
                seekBar.max = 100;
                seekBar.num = fragment.blurRadius;
                shapeToolbar.word = "半径  " + (int) (fragment.blurRadius * 10) / 10.f;
                // The light direction (1, 1, 1) is fixed; ambient, specular and blurRadius come
                // from the fragment, and slots 21 and 22 substitute the bar's value for one of
                // them.
                EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, fragment.ambient, fragment.specular, fragment.blurRadius);
                bitmapTextView.wPaint.setMaskFilter(embossMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(embossMaskFilter);
            }
        };
        actions[20] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 1;
                seekBar.max = 100;
                // The label reads fragment.blurRadius directly, the same value just put in num,
                // cut to one decimal.
                seekBar.num = fragment.blurRadius;
                shapeToolbar.word = "半径  " + (int) (fragment.blurRadius * 10) / 10.f;
                EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, fragment.ambient, fragment.specular, fragment.blurRadius);
                bitmapTextView.wPaint.setMaskFilter(embossMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(embossMaskFilter);
            }
        };
        actions[21] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 0;
                seekBar.max = 1;
                // Ambient light on a 0 to 1 bar with a one-decimal label, so 0.35 shows as 0.3.
                seekBar.num = fragment.ambient;
                shapeToolbar.word = "环境光  " + (int) (seekBar.num * 10) / 10.f;
                // Only ambient comes from the bar; specular and blurRadius stay at the fragment's
                // values.
                EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, seekBar.num, fragment.specular, fragment.blurRadius);
                bitmapTextView.wPaint.setMaskFilter(embossMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(embossMaskFilter);
            }
        };
        actions[22] = new SelectAction() {
            void select(ShapeFragment fragment, ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
                seekBar.min = 0;
                // Specular on a 0 to 10 bar; the filter is rebuilt with num in the specular
                // position while ambient and blurRadius keep the fragment's values.
                seekBar.max = 10;
                seekBar.num = fragment.specular;
                shapeToolbar.word = "炫光  " + (int) (seekBar.num * 10) / 10.f;
                EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, fragment.ambient, seekBar.num, fragment.blurRadius);
                bitmapTextView.wPaint.setMaskFilter(embossMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(embossMaskFilter);
            }
        };
    }

    /**
     * Reapplies the setup for the slot already stored in shapeToolbar.select, without reading the
     * touch position, redrawing, or calling recording. Cases 1 to 22 repeat the matching actions
     * entries step for step, so both paths leave the paints, bar and label in the same state.
     * Select 0 and any value outside 1 to 22 match no case and change nothing. Parameters come
     * from the fragment field set in the constructor.
     */
    void selectedFunction(ShapeToolbar shapeToolbar, BitmapTextView bitmapTextView, FloatSeekBar seekBar, PreWordView preWordView) {
        int color;
        // Locals are declared once above the switch for the cases to share; only one case runs per
        // call, and path is new per call, so nothing carries over between effects.
        float[] hsv = new float[3];
        Path path = new Path();
        DiscretePathEffect discretePathEffect;
        CornerPathEffect cornerPathEffect;
        BlurMaskFilter blurMaskFilter;
        EmbossMaskFilter embossMaskFilter;
        switch (shapeToolbar.select) {
            case 1:
                seekBar.min = 0;
                seekBar.max = 100;
                shapeToolbar.word = "描边  " + (int) (bitmapTextView.wPaint.getStrokeWidth() * 10) / 10.f;
                seekBar.num = bitmapTextView.wPaint.getStrokeWidth();
                bitmapTextView.wPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
            case 2:
                seekBar.min = 0;
                seekBar.max = 100;
                shapeToolbar.word = "内空描边  " + (int) (bitmapTextView.wPaint.getStrokeWidth() * 10) / 10.f;
                seekBar.num = bitmapTextView.wPaint.getStrokeWidth();
                bitmapTextView.wPaint.setStyle(Paint.Style.STROKE);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setStyle(Paint.Style.STROKE);
                break;
            case 3:
                seekBar.min = 0;
                seekBar.max = 100;
                // Same averaging as slot 3: the mean of seg and dev feeds both arguments.
                seekBar.num = (fragment.seg + fragment.dev) / 2.f;
                shapeToolbar.word = "离散  " + (int) (seekBar.num * 10) / 10.f;
                discretePathEffect = new DiscretePathEffect(seekBar.num, seekBar.num);
                bitmapTextView.wPaint.setPathEffect(discretePathEffect);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setPathEffect(discretePathEffect);
                break;
            case 4:
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.seg;
                shapeToolbar.word = "段长  " + (int) (seekBar.num * 10) / 10.f;
                // Same pair as case 5; only what the bar and label follow differs.
                discretePathEffect = new DiscretePathEffect(fragment.seg, fragment.dev);
                bitmapTextView.wPaint.setPathEffect(discretePathEffect);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setPathEffect(discretePathEffect);
                break;
            case 5:
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.dev;
                shapeToolbar.word = "偏差  " + (int) (seekBar.num * 10) / 10.f;
                discretePathEffect = new DiscretePathEffect(fragment.seg, fragment.dev);
                bitmapTextView.wPaint.setPathEffect(discretePathEffect);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setPathEffect(discretePathEffect);
                break;
            case 6:
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.CPRadius;
                shapeToolbar.word = "圆滑  " + (int) (seekBar.num * 10) / 10.f;
                cornerPathEffect = new CornerPathEffect(seekBar.num);
                bitmapTextView.wPaint.setPathEffect(cornerPathEffect);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setPathEffect(cornerPathEffect);
                break;
            case 7:
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.SLRadius;
                shapeToolbar.word = "阴影  " + (int) (seekBar.num * 10) / 10.f;
                // Offset equals radius on both axes here too, so SLX and SLY play no part.
                bitmapTextView.wPaint.setShadowLayer(seekBar.num, seekBar.num, seekBar.num, bitmapTextView.wPaint.getColor());
                preWordView.paint.setShadowLayer(seekBar.num, seekBar.num, seekBar.num, bitmapTextView.wPaint.getColor());
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                break;
            case 8:
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.SLRadius;
                shapeToolbar.word = "模糊半径  " + (int) (seekBar.num * 10) / 10.f;
                bitmapTextView.wPaint.setShadowLayer(seekBar.num, fragment.SLX, fragment.SLY, bitmapTextView.wPaint.getColor());
                preWordView.paint.setShadowLayer(seekBar.num, fragment.SLX, fragment.SLY, bitmapTextView.wPaint.getColor());
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                break;
            case 9:
                seekBar.min = -100;
                seekBar.max = 100;
                seekBar.num = fragment.SLX;
                shapeToolbar.word = "横向  " + (int) (seekBar.num * 10) / 10.f;
                bitmapTextView.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, bitmapTextView.wPaint.getColor());
                preWordView.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, bitmapTextView.wPaint.getColor());
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                break;
            case 10:
                seekBar.min = -100;
                seekBar.max = 100;
                seekBar.num = fragment.SLY;
                shapeToolbar.word = "纵向  " + (int) (seekBar.num * 10) / 10.f;
                bitmapTextView.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, bitmapTextView.wPaint.getColor());
                preWordView.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, bitmapTextView.wPaint.getColor());
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                break;
            case 11:
                seekBar.min = 0;
                seekBar.max = 1;
                color = bitmapTextView.wPaint.getColor();
                preWordView.paint.setColor(color);
                // Reset to 1 each time, so the shadow colour always gets full saturation.
                fragment.brightness = 1.f;
                seekBar.num = fragment.brightness;
                shapeToolbar.word = "阴影光度  " + (int) (seekBar.num * 100) / 100.f;
                Color.RGBToHSV(color >> 16 & 0x000000ff, color >> 8 & 0x000000ff, color & 0x000000ff, hsv);
                hsv[1] = fragment.brightness;
                // The unsigned shift keeps alpha between 0 and 255, as in slot 11.
                color = Color.HSVToColor(color >>> 24, hsv);
                bitmapTextView.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
                preWordView.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
                break;
            case 12:
                seekBar.min = 0;
                seekBar.max = 1;
                color = bitmapTextView.wPaint.getColor();
                preWordView.paint.setColor(color);
                fragment.darkness = 1.f;
                seekBar.num = fragment.darkness;
                shapeToolbar.word = "阴影暗度  " + (int) (seekBar.num * 100) / 100.f;
                Color.RGBToHSV(color >> 16 & 0x000000ff, color >> 8 & 0x000000ff, color & 0x000000ff, hsv);
                // Full value on the text colour's hue, as in slot 12.
                hsv[2] = fragment.darkness;
                color = Color.HSVToColor(color >>> 24, hsv);
                bitmapTextView.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
                preWordView.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
                break;
            case 13:
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.advance;
                shapeToolbar.word = "边缘圆形  " + (int) (seekBar.num * 10) / 10.f;
                // path is empty here because it is created on each call and only one of cases 13
                // and 14 adds to it.
                path.addCircle(0.f, 0.f, seekBar.num / 2, Path.Direction.CCW);
                // Locals declared in a case share the whole switch body's scope, so case 14 needs
                // a different name, pathDashPathEffect1.
                PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(path, seekBar.num, 0.f, PathDashPathEffect.Style.ROTATE);
                bitmapTextView.wPaint.setPathEffect(pathDashPathEffect);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setPathEffect(pathDashPathEffect);
                break;
            case 14:
                seekBar.min = 0;
                seekBar.max = 100;
                seekBar.num = fragment.PRadius;
                shapeToolbar.word = "边缘正方形  " + (int) (seekBar.num * 10) / 10.f;
                path.addRect(0.f, 0.f, seekBar.num, seekBar.num, Path.Direction.CCW);
                PathDashPathEffect pathDashPathEffect1 = new PathDashPathEffect(path, seekBar.num * 2, 0.f, PathDashPathEffect.Style.ROTATE);
                bitmapTextView.wPaint.setPathEffect(pathDashPathEffect1);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setPathEffect(pathDashPathEffect1);
                break;
            case 15:
                seekBar.min = 1;
                seekBar.max = 100;
                seekBar.num = fragment.BMFRadius;
                shapeToolbar.word = "外光  " + (int) (seekBar.num * 10) / 10.f;
                // Only the Blur style differs among cases 15 to 18, as in the action table.
                blurMaskFilter = new BlurMaskFilter(seekBar.num, BlurMaskFilter.Blur.SOLID);
                bitmapTextView.wPaint.setMaskFilter(blurMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(blurMaskFilter);
                break;
            case 16:
                seekBar.min = 1;
                seekBar.max = 100;
                seekBar.num = fragment.BMFRadius;
                shapeToolbar.word = "内外光  " + (int) (seekBar.num * 10) / 10.f;
                blurMaskFilter = new BlurMaskFilter(seekBar.num, BlurMaskFilter.Blur.NORMAL);
                bitmapTextView.wPaint.setMaskFilter(blurMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(blurMaskFilter);
                break;
            case 17:
                seekBar.min = 1;
                seekBar.max = 100;
                seekBar.num = fragment.BMFRadius;
                shapeToolbar.word = "内空外光  " + (int) (seekBar.num * 10) / 10.f;
                blurMaskFilter = new BlurMaskFilter(seekBar.num, BlurMaskFilter.Blur.OUTER);
                bitmapTextView.wPaint.setMaskFilter(blurMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(blurMaskFilter);
                break;
            case 18:
                seekBar.min = 1;
                seekBar.max = 100;
                seekBar.num = fragment.BMFRadius;
                shapeToolbar.word = "内光  " + (int) (seekBar.num * 10) / 10.f;
                blurMaskFilter = new BlurMaskFilter(seekBar.num, BlurMaskFilter.Blur.INNER);
                bitmapTextView.wPaint.setMaskFilter(blurMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(blurMaskFilter);
                break;
            case 19:
                // The missing break is needed here. After select moves to 20, execution continues
                // into the case 20 emboss code.
                shapeToolbar.select++;
            // Reached directly or by falling through from case 19; either way select is 20 while
            // this runs.
            case 20:
                seekBar.min = 1;
                seekBar.max = 100;
                seekBar.num = fragment.blurRadius;
                shapeToolbar.word = "半径  " + (int) (fragment.blurRadius * 10) / 10.f;
                embossMaskFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, fragment.ambient, fragment.specular, fragment.blurRadius);
                bitmapTextView.wPaint.setMaskFilter(embossMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(embossMaskFilter);
                break;
            case 21:
                seekBar.min = 0;
                seekBar.max = 1;
                seekBar.num = fragment.ambient;
                shapeToolbar.word = "环境光  " + (int) (seekBar.num * 10) / 10.f;
                // The bar's ambient value replaces the fragment's; specular and blurRadius stay as
                // stored.
                embossMaskFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, seekBar.num, fragment.specular, fragment.blurRadius);
                bitmapTextView.wPaint.setMaskFilter(embossMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(embossMaskFilter);
                break;
            case 22:
                seekBar.min = 0;
                seekBar.max = 10;
                seekBar.num = fragment.specular;
                shapeToolbar.word = "炫光  " + (int) (seekBar.num * 10) / 10.f;
                // The bar's specular value replaces the fragment's; ambient and blurRadius stay as
                // stored.
                embossMaskFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, fragment.ambient, seekBar.num, fragment.blurRadius);
                bitmapTextView.wPaint.setMaskFilter(embossMaskFilter);
                preWordView.paint.setColor(bitmapTextView.wPaint.getColor());
                preWordView.paint.setMaskFilter(embossMaskFilter);
                break;
        }
    }
}
