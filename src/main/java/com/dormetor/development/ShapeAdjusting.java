/*
 * Turns a drag position on a FloatSeekBar into a slider value and applies it as one text effect,
 * chosen by the toolbar's select index, to both the text view's wPaint and the preview's paint.
 * The constructor fills a table of AdjustmentAction objects indexed by that select value.
 * adjusting clamps and scales the position into seek.num, runs the matching action, then redraws
 * the preview, seek bar and toolbar. Parameters that one effect combines, such as segment length
 * and deviation, live on the ShapeFragment, so each slider changes one of them while the others
 * keep their last values.
 */
package com.dormetor.development;

import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DiscretePathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;

import java.text.NumberFormat;

public class ShapeAdjusting {
	/**
	 * Formatter capped by the constructor at one fraction digit.
	 */
	NumberFormat nf;
	/**
	 * Latest path effect built by an action; the same object is set on both paints, so text and
	 * preview share it.
	 */
	PathEffect effect;
	/**
	 * Latest mask filter built by a blur or emboss action; set on both paints like effect.
	 */
	MaskFilter maskfilter;
	/**
	 * Stamp shape for the edge-dash actions. It is reused across calls, so those actions reset it
	 * before adding a new circle or square.
	 */
	Path path = new Path();
	/**
	 * Holds effect parameters that outlive one call, so an action that changes one parameter can
	 * rebuild the effect with the others' stored values.
	 */
	ShapeFragment fragment;
	/**
	 * Scratch color shared by the shadow actions; each one overwrites it before use.
	 */
	int color;
	/**
	 * Scratch buffer for the shadow color conversions in actions 11 and 12, holding hue,
	 * saturation and value in that order.
	 */
	float hsv[] = new float[3];
	/**
	 * Alpha byte of the text color, 0 to 255, kept unchanged when the shadow color is rebuilt from
	 * HSV.
	 */
	int alpha;
	// 按工具栏选项下标取对应的调整动作
	AdjustmentAction actions[] = new AdjustmentAction[24];
	/**
	 * Fills slots 1 to 22 of actions; slots 0 and 23 stay null. Each action writes its label into
	 * tool.word, records its parameter on the fragment and sets the effect on tText.wPaint and
	 * preWord.paint, leaving redraws to the caller.
	 */
	public ShapeAdjusting(ShapeFragment fragment) {
		this.fragment = fragment;
		nf=NumberFormat.getNumberInstance() ;
		nf.setMaximumFractionDigits(1) ;	
		// Thickens glyphs: the stroke width goes on both paints and the preview draws fill plus
		// stroke. The preview first copies the text color so the two look alike.
		actions[1] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				// The label truncates toward zero to one decimal: 3.76 scales to 37.6, the cast
				// gives 37, and dividing gives 3.7.
				String msg = "描边  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;				
				tText.wPaint.setStrokeWidth(seek.num);
				preWord.paint.setColor(tText.wPaint.getColor());
				preWord.paint.setStyle(Style.FILL_AND_STROKE);
				preWord.paint.setStrokeWidth(seek.num);
			}	
		};
		// Same as action 1, except the preview draws only the stroke, leaving glyph interiors
		// empty; tText.wPaint gets only the new width, not a style.
		actions[2] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "内空描边  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;
				tText.wPaint.setStrokeWidth(seek.num);
				preWord.paint.setColor(tText.wPaint.getColor());
				preWord.paint.setStyle(Style.STROKE);
				preWord.paint.setStrokeWidth(seek.num);
			}
		};
		//同时设置离散
		actions[3] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "离散  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;	
				// One slider value seeds both discrete parameters, so actions 4 and 5 later start
				// from a matching segment length and deviation. DiscretePathEffect cuts the
				// outline into segments of that length and shifts each by up to the deviation.
				fragment.seg = seek.num;
				fragment.dev = seek.num;
				effect = new DiscretePathEffect(seek.num, seek.num);
				tText.wPaint.setPathEffect(effect);
				preWord.paint.setColor(tText.wPaint.getColor());
				preWord.paint.setPathEffect(effect);
			}
		};
		// Changes only the segment length and rebuilds the discrete effect with the deviation last
		// stored on the fragment by action 3 or 5.
		actions[4] = new AdjustmentAction() {
			@Override 
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				fragment.seg=seek.num;
				String msg = "段长  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;
				effect = new DiscretePathEffect(fragment.seg, fragment.dev);
				tText.wPaint.setPathEffect(effect);
				preWord.paint.setColor(tText.wPaint.getColor());
				preWord.paint.setPathEffect(effect);
			}
		};
		actions[5] = new AdjustmentAction() {
			@Override
			 void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "偏差  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;
				// Mirror of action 4 for the deviation; fragment.seg keeps its stored value.
				fragment.dev = seek.num;
				effect = new DiscretePathEffect(fragment.seg, fragment.dev);
				tText.wPaint.setPathEffect(effect);
				preWord.paint.setColor(tText.wPaint.getColor());
				preWord.paint.setPathEffect(effect);
			}
		};

		// Rounds sharp corners of the outline with the slider value as the radius. A paint holds
		// one path effect, so this replaces any discrete or dash effect.
		actions[6] = new AdjustmentAction() {			
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "圆滑  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;
				fragment.CPRadius = seek.num;
				effect=new CornerPathEffect(seek.num);	
				tText.wPaint.setPathEffect(effect);	
				preWord.paint.setColor(tText.wPaint.getColor());
				preWord.paint.setPathEffect(effect);	
			}
		};
		// Sets blur radius and both offsets to one value, so the shadow moves diagonally as the
		// slider grows: at 4 it is blurred by 4 and shifted 4 right and 4 down.
		actions[7] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "阴影  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;	
				fragment.SLRadius=seek.num;
				fragment.SLX=seek.num;
				fragment.SLY=seek.num;
				// The preview's shadow uses the first entry of tText.tColors while the text's
				// shadow uses the current wPaint color; they match only when those colors are
				// equal.
				color = tText.tColors[0];
				tText.wPaint.setShadowLayer(seek.num, seek.num, seek.num, tText.wPaint.getColor());
				preWord.paint.setShadowLayer(seek.num, seek.num, seek.num, color);					
			}
		};
		// Actions 8, 9 and 10 each change one shadow parameter and rebuild the shadow with the
		// other two as stored on the fragment.
		actions[8] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "模糊半径  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;				
				fragment.SLRadius=seek.num;
				color = tText.tColors[0];
				tText.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, tText.wPaint.getColor());
				preWord.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
			}
		};
		actions[9] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "横向  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;				
				// Horizontal offset; positive values move the shadow right.
				fragment.SLX=seek.num;
				color = tText.tColors[0];
				tText.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, tText.wPaint.getColor());
				preWord.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
			}
		};
		actions[10] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "纵向  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;				
				// Vertical offset; positive values move the shadow down.
				fragment.SLY=seek.num;
				color = tText.tColors[0];
				tText.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, tText.wPaint.getColor());
				preWord.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
			}
		};
		actions[11] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				// Two decimals here, since the value is used as a fractional HSV component: 0.456
				// scales to 45.6, casts to 45 and shows as 0.45.
				String msg = "阴影光度  " + ((int)(seek.num*100))/100.0f;
				tool.word = msg;				
				fragment.brightness = seek.num;
				color = tText.wPaint.getColor();
				// Unsigned shift takes the top byte as alpha: 0x80FF0000 gives 128.
				alpha = color >>> 24;
				// Shifts and masks split out red, green and blue so RGBToHSV gets each as 0 to
				// 255.
				Color.RGBToHSV((color >> 16) & 0xFF, (color >> 8) & 0xFF, 
						color & 0xFF, hsv);
				// The slider value replaces the saturation component. With a color whose HSV is
				// (200, 0.8, 0.5) and a slider value of 0.3, the result is (200, 0.3, 0.5) with
				// the same alpha. The text's and the preview's shadows are rebuilt.
				hsv[1] = fragment.brightness;
				color = Color.HSVToColor(alpha, hsv);
				tText.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
				preWord.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
			}
		};
		// Like action 11, but the slider replaces the value component: HSV (120, 0.5, 0.8) with a
		// slider value of 0.2 becomes (120, 0.5, 0.2), a darker shadow of the same hue.
		actions[12] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "阴影暗度  " + ((int)(seek.num*100))/100.0f;
				tool.word = msg;				
				fragment.darkness = seek.num;
				color = tText.wPaint.getColor();
				alpha = color >>> 24;
				Color.RGBToHSV((color >> 16) & 0xFF, (color >> 8) & 0xFF, 
						color & 0xFF, hsv);
				hsv[2] = fragment.darkness;
				color = Color.HSVToColor(alpha, hsv);
				tText.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
				preWord.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
			}
		};
		// Dashes the outline with circles stamped along it.
		actions[13] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "边缘圆形  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;				
				fragment.advance = seek.num;
				// Without this reset each drag event would add another circle to the shared stamp.
				path.reset();
				path.addCircle(0, 0, seek.num/2, Path.Direction.CCW);
				// Diameter equals the advance, so stamps touch edge to edge: at 6 each circle has
				// radius 3 and the next sits 6 further along. ROTATE turns each stamp to follow
				// the outline; phase 0 starts at its beginning.
				effect = new PathDashPathEffect(path, seek.num, 0, PathDashPathEffect.Style.ROTATE);
				tText.wPaint.setPathEffect(effect);	
				preWord.paint.setColor(tText.wPaint.getColor());
				preWord.paint.setPathEffect(effect);
			}
		};
		actions[14] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "边缘正方形  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;				
				fragment.PRadius = seek.num;
				path.reset();
				path.addRect(0, 0, seek.num, seek.num, Direction.CCW);;
	            // Squares of side n are placed 2n apart, leaving a gap of one side: at 5 the
	            // squares are 5 wide with 5 empty between them. This value is stored in
	            // fragment.PRadius, not fragment.advance.
	            effect=new PathDashPathEffect(path,seek.num*2,0,PathDashPathEffect.Style.ROTATE);
				tText.wPaint.setPathEffect(effect);	
				preWord.paint.setColor(tText.wPaint.getColor());
				preWord.paint.setPathEffect(effect);
			}
		};
		// Actions 15 to 18 differ only in blur style: SOLID keeps the glyph solid with a halo
		// outside, NORMAL blurs inside and out, OUTER blurs only outside and leaves the glyph
		// empty, INNER blurs only inside. A paint holds one mask filter, so these replace any
		// emboss filter.
		actions[15] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "外光  " + ((int)(seek.num*10))/10.0f;
				tool.word = msg;				
				fragment.BMFRadius=seek.num;
				maskfilter = new BlurMaskFilter(seek.num,
                        Blur.SOLID);
	            tText.wPaint.setMaskFilter(maskfilter);
	            preWord.paint.setColor(tText.wPaint.getColor());
	            preWord.paint.setMaskFilter(maskfilter);
			}
		};
		actions[16] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "内外光  " + ((int)(seek.num*10))/10.0f;
				tool.word = msg;				
				fragment.BMFRadius=seek.num;
				maskfilter = new BlurMaskFilter(seek.num,
                        Blur.NORMAL);
	            tText.wPaint.setMaskFilter(maskfilter);
	            preWord.paint.setColor(tText.wPaint.getColor());
	            preWord.paint.setMaskFilter(maskfilter);
			}
		};
		actions[17] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "内空外光  " + ((int)(seek.num*10))/10.0f;
				tool.word = msg;					
				fragment.BMFRadius=seek.num;
				maskfilter = new BlurMaskFilter(seek.num,
                        Blur.OUTER);
	            tText.wPaint.setMaskFilter(maskfilter);
	            preWord.paint.setColor(tText.wPaint.getColor());
	            preWord.paint.setMaskFilter(maskfilter);
			}
		};
		actions[18] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "内光  " + ((int)(seek.num*10))/10.0f;
				tool.word = msg ;				
				fragment.BMFRadius=seek.num;
				maskfilter = new BlurMaskFilter(seek.num,
                        Blur.INNER);
	            tText.wPaint.setMaskFilter(maskfilter);
	            preWord.paint.setColor(tText.wPaint.getColor());
	            preWord.paint.setMaskFilter(maskfilter);
			}
		};
		// Draws nothing; it switches the toolbar selection to 21, so the next call of adjusting
		// runs the ambient-light action.
		actions[19] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				tool.select=21;
			}
		};
		// Actions 20 to 22 share ambient, specular and blur radius on the fragment; each rebuilds
		// the EmbossMaskFilter with its own new value and the other two as stored. The light
		// direction {1, 1, 1} is fixed.
		actions[20] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "半径  " + ((int)(fragment.blurRadius * 10))/10.0f;
				tool.word = msg;					
				fragment.blurRadius=seek.num;
				maskfilter = new EmbossMaskFilter(new float[] {1, 1, 1},
					fragment.ambient, fragment.specular, seek.num);
				tText.wPaint.setMaskFilter(maskfilter);			
				preWord.paint.setColor(tText.wPaint.getColor());
				preWord.paint.setMaskFilter(maskfilter);
			}
		};
		actions[21] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "环境光  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;				
				// Ambient light level for the emboss filter; specular and blur radius keep their
				// stored values.
				fragment.ambient=seek.num;
				maskfilter = new EmbossMaskFilter(new float[] {1, 1, 1},
					seek.num, fragment.specular, fragment.blurRadius);
				tText.wPaint.setMaskFilter(maskfilter);			
				preWord.paint.setColor(tText.wPaint.getColor());
				preWord.paint.setMaskFilter(maskfilter);
			}
		};
		actions[22] = new AdjustmentAction() {
			@Override
			void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {
				String msg = "炫光  " + ((int)(seek.num * 10))/10.0f;
				tool.word = msg;				
				// Specular highlight strength; ambient and blur radius keep their stored values.
				fragment.specular=seek.num;
				maskfilter = new EmbossMaskFilter(new float[] {1, 1, 1},
					fragment.ambient, seek.num, fragment.blurRadius);
				tText.wPaint.setMaskFilter(maskfilter);			
				preWord.paint.setColor(tText.wPaint.getColor());
				preWord.paint.setMaskFilter(maskfilter);
			}
		};
	}
	/**
	 * The base select does nothing; each table entry overrides it. len arrives as the clamped
	 * offset from the track start, which no action reads.
	 */
	class AdjustmentAction {	
		void select(FloatSeekBar seek,ShapeToolbar tool,BitmapTextView tText,float len,PreWordView preWord) {}
	}
	/**
	 * Entry point for a slider drag. len is a position along the bar; it is turned into seek.num
	 * before the current action runs. A select of 0 or below skips the action but still redraws;
	 * otherwise it must be 1 to 22 to reach a filled slot.
	 */
	public void adjusting(FloatSeekBar seek,ShapeToolbar tool,
			BitmapTextView tText,float len,PreWordView preWord) {	
		Path path = new Path();
		// 预处理一个除法，。
		if (len < seek.r.l) {
			// Clamps the position to the track: before r.l gives 0, past r.r gives the full track
			// width, and between them the offset from r.l.
			len = 0;
		} else {
			if (len > seek.r.r) { 
				len = seek.r.r - seek.r.l;
			} else {
				len -= seek.r.l ;
			}
		}
		// Linear scale from track offset to the min..max range: with r.l 20, r.r 220, min 0 and
		// max 10, a touch at 120 gives offset 100 and 10 * 100 / 200 + 0 = 5; a touch at 300
		// clamps to 200 and gives 10.
		seek.num = (seek.max - seek.min )
				* len / (seek.r.r- seek.r.l) + seek.min;
		if(tool.select>=1) 
			actions[tool.select].select(seek ,tool,tText,len,preWord);
		// Redraws follow the action, so each view draws the new label and paint settings.
		preWord.invalidate();
		seek.invalidate();
		tool.invalidate();			
	}
	/**
	 * Same mapping and dispatch as adjusting, then a switch whose case for the current select
	 * repeats that action's settings with local objects, redraws and returns. With a select of 0
	 * or below neither runs and nothing is invalidated. actions[19] sets tool.select to 21 before
	 * the switch reads it, so a select of 19 lands in case 21.
	 */
	public void adjusting1(FloatSeekBar seek,ShapeToolbar tool,
			BitmapTextView tText,float len,PreWordView preWord) {
		// These locals shadow the fields of the same names, so the switch leaves the actions'
		// shared scratch state alone.
		float hsv[] = new float[3];// 隐shadow 调 hsv
		String msg;
		int color;
		int alpha;
		// pathEffect, maskfilter 都要针对预览画布单独设置。
		Path path = new Path();
		PathEffect effect;
		MaskFilter maskfilter;
		// 预处理一个除法，。
		if (len < seek.r.l) {
			len = 0;
		} else {
			if (len > seek.r.r) { 
				len = seek.r.r - seek.r.l;
			} else {
				len -= seek.r.l ;
			}
		}
		seek.num = (seek.max - seek.min )
				* len / (seek.r.r- seek.r.l) + seek.min;
		if(tool.select>=1) 
			actions[tool.select].select(seek ,tool,tText,len,preWord);
		switch (tool.select) {
		// Each case sets the same label, fragment field and paint effect as the action of the same
		// index.
		case 1:
			msg = "描边  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;				
			tText.wPaint.setStrokeWidth(seek.num);
			preWord.paint.setColor(tText.wPaint.getColor());
			preWord.paint.setStyle(Style.FILL_AND_STROKE);
			preWord.paint.setStrokeWidth(seek.num);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();
			return ;
		case 2:
			msg = "内空描边  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;
			tText.wPaint.setStrokeWidth(seek.num);
			preWord.paint.setColor(tText.wPaint.getColor());
			preWord.paint.setStyle(Style.STROKE);
			preWord.paint.setStrokeWidth(seek.num);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();
			return;
		case 3:
			msg = "离散  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;	
			fragment.seg = seek.num;
			fragment.dev = seek.num;
			effect = new DiscretePathEffect(seek.num, seek.num);
			tText.wPaint.setPathEffect(effect);
			preWord.paint.setColor(tText.wPaint.getColor());
			preWord.paint.setPathEffect(effect);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();				
			return ;
		case 4:
			fragment.seg=seek.num;
			msg = "段长  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;
			effect = new DiscretePathEffect(fragment.seg, fragment.dev);
			tText.wPaint.setPathEffect(effect);
			preWord.paint.setColor(tText.wPaint.getColor());
			preWord.paint.setPathEffect(effect);
			preWord.invalidate();
			seek.invalidate();
		    tool.invalidate();
			return ;
		case 5:
			msg = "偏差  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;
			fragment.dev = seek.num;
			effect = new DiscretePathEffect(fragment.seg, fragment.dev);
			tText.wPaint.setPathEffect(effect);
			preWord.paint.setColor(tText.wPaint.getColor());
			preWord.paint.setPathEffect(effect);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();	
			return ;
		case 6:
			msg = "圆滑  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;
			fragment.CPRadius = seek.num;
			CornerPathEffect cpe=new CornerPathEffect(seek.num);
			tText.wPaint.setPathEffect(cpe);	
			preWord.paint.setColor(tText.wPaint.getColor());
			preWord.paint.setPathEffect(cpe);	
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();
			return ;
		case 7:
			msg = "阴影  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;	
			fragment.SLRadius=seek.num;
			fragment.SLX=seek.num;
			fragment.SLY=seek.num;
			color = tText.tColors[0];
			tText.wPaint.setShadowLayer(seek.num, seek.num, seek.num, tText.wPaint.getColor());
			preWord.paint.setShadowLayer(seek.num, seek.num, seek.num, color);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();
			return ;						
		case 8:
			msg = "模糊半径  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;				
			fragment.SLRadius=seek.num;
			color = tText.tColors[0];
			tText.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, tText.wPaint.getColor());
			preWord.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();			
			return ;	
		case 9:
			msg = "横向  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;				
			fragment.SLX=seek.num;
			color = tText.tColors[0];
			tText.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, tText.wPaint.getColor());
			preWord.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();			
			return ;
		case 10:
			msg = "纵向  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;				
			fragment.SLY=seek.num;
			color = tText.tColors[0];
			tText.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, tText.wPaint.getColor());
			preWord.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();			
			return ;	
		case 11:
			msg = "阴影光度  " + ((int)(seek.num*100))/100.0f;
			tool.word = msg;				
			fragment.brightness = seek.num;
			color = tText.wPaint.getColor();
			alpha = color >>> 24;
			Color.RGBToHSV((color >> 16) & 0xFF, (color >> 8) & 0xFF, 
					color & 0xFF, hsv);
			hsv[1] = fragment.brightness;
			color = Color.HSVToColor(alpha, hsv);
			tText.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
			preWord.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();			
			return ;
		case 12:
			msg = "阴影暗度  " + ((int)(seek.num*100))/100.0f;
			tool.word = msg;				
			fragment.darkness = seek.num;
			color = tText.wPaint.getColor();
			alpha = color >>> 24;
			Color.RGBToHSV((color >> 16) & 0xFF, (color >> 8) & 0xFF, 
					color & 0xFF, hsv);
			hsv[2] = fragment.darkness;
			color = Color.HSVToColor(alpha, hsv);
			tText.wPaint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
			preWord.paint.setShadowLayer(fragment.SLRadius, fragment.SLX, fragment.SLY, color);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();			
			return ;
		case 13:
			msg = "边缘圆形  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;				
			fragment.advance = seek.num;
			// Circle of diameter seek.num on the fresh path, with an advance equal to the
			// diameter, as in action 13.
			path.addCircle(0, 0, seek.num/2, Path.Direction.CCW);
			effect = new PathDashPathEffect(path, seek.num, 0, PathDashPathEffect.Style.ROTATE);
			tText.wPaint.setPathEffect(effect);	
			preWord.paint.setColor(tText.wPaint.getColor());
			preWord.paint.setPathEffect(effect);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();
			return ;
		case 14:
			msg = "边缘正方形  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;				
			fragment.PRadius = seek.num;
			path.addRect(0, 0, seek.num, seek.num, Direction.CCW);;
            effect=new PathDashPathEffect(path,seek.num*2,0,PathDashPathEffect.Style.ROTATE);
			tText.wPaint.setPathEffect(effect);	
			preWord.paint.setColor(tText.wPaint.getColor());
			preWord.paint.setPathEffect(effect);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();		
			return ;
		case 15:
			msg = "外光  " + ((int)(seek.num*10))/10.0f;
			tool.word = msg;				
			fragment.BMFRadius=seek.num;
			maskfilter = new BlurMaskFilter(seek.num,
                    Blur.SOLID);
            tText.wPaint.setMaskFilter(maskfilter);
            preWord.paint.setColor(tText.wPaint.getColor());
            preWord.paint.setMaskFilter(maskfilter);
            preWord.invalidate();
			seek.invalidate();
			tool.invalidate();		
			return ;
		case 16:
			msg = "内外光  " + ((int)(seek.num*10))/10.0f;
			tool.word = msg;				
			fragment.BMFRadius=seek.num;
			maskfilter = new BlurMaskFilter(seek.num,
                    Blur.NORMAL);
            tText.wPaint.setMaskFilter(maskfilter);
            preWord.paint.setColor(tText.wPaint.getColor());
            preWord.paint.setMaskFilter(maskfilter);
            preWord.invalidate();
			seek.invalidate();
			tool.invalidate();	
			return ;		
		case 17:
			msg = "内空外光  " + ((int)(seek.num*10))/10.0f;
			tool.word = msg;					
			fragment.BMFRadius=seek.num;
			maskfilter = new BlurMaskFilter(seek.num,
                    Blur.OUTER);
            tText.wPaint.setMaskFilter(maskfilter);
            preWord.paint.setColor(tText.wPaint.getColor());
            preWord.paint.setMaskFilter(maskfilter);
            preWord.invalidate();
			seek.invalidate();
			tool.invalidate();	
			return ;		
		case 18:
			msg = "内光  " + ((int)(seek.num*10))/10.0f;
			tool.word = msg ;				
			fragment.BMFRadius=seek.num;
			maskfilter = new BlurMaskFilter(seek.num,
                    Blur.INNER);
            tText.wPaint.setMaskFilter(maskfilter);
            preWord.paint.setColor(tText.wPaint.getColor());
            preWord.paint.setMaskFilter(maskfilter);
            preWord.invalidate();
			seek.invalidate();
			tool.invalidate();	
			return;				
		case 19:					
			tool.select=21;
		case 20:
			msg = "半径  " + ((int)(fragment.blurRadius * 10))/10.0f;
			tool.word = msg;					
			fragment.blurRadius=seek.num;
			maskfilter = new EmbossMaskFilter(new float[] {1, 1, 1},
				fragment.ambient, fragment.specular, seek.num);
			tText.wPaint.setMaskFilter(maskfilter);			
			preWord.paint.setColor(tText.wPaint.getColor());
			preWord.paint.setMaskFilter(maskfilter);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();
			return ;
		case 21:
			msg = "环境光  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;				
			fragment.ambient=seek.num;
			maskfilter = new EmbossMaskFilter(new float[] {1, 1, 1},
				seek.num, fragment.specular, fragment.blurRadius);
			tText.wPaint.setMaskFilter(maskfilter);			
			preWord.paint.setColor(tText.wPaint.getColor());
			preWord.paint.setMaskFilter(maskfilter);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();
			return ;
		case 22:
			msg = "炫光  " + ((int)(seek.num * 10))/10.0f;
			tool.word = msg;				
			fragment.specular=seek.num;
			maskfilter = new EmbossMaskFilter(new float[] {1, 1, 1},
				fragment.ambient, seek.num, fragment.blurRadius);
			tText.wPaint.setMaskFilter(maskfilter);			
			preWord.paint.setColor(tText.wPaint.getColor());
			preWord.paint.setMaskFilter(maskfilter);
			preWord.invalidate();
			seek.invalidate();
			tool.invalidate();
			return ;
		}
	}
}
