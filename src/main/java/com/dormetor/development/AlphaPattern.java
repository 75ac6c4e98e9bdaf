/*
 * Paints horizontal bands of one paint color down a rect on a canvas, each 6 pixels tall with a
 * 6-pixel gap below it, spanning the rect's full width. setBounds copies the edges into its own
 * rect and computes the band count, but draw recomputes that count from its argument.
 */
package com.dormetor.development;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dormetor.classGroup.RectF;

public class AlphaPattern {
    private int rectangleSize = 6;
    private Paint paintGrary = new Paint();
    RectF r = new RectF();    
    private int numRectanglesVertical;

    public AlphaPattern () {
        paintGrary.setColor(0xffCBCBCB);
    }

    public void draw (Canvas canvas, RectF r) {
        float left = r.l;
        float top = r.t;
        float right = r.r;
        float bottom = r.b;
        // For a rect 60 pixels tall this gives (60 / 6) / 2 = 5, and the inclusive loop draws 6
        // bands, the last starting at top + 60, right at the bottom edge.
        numRectanglesVertical = (int)(((r.b-r.t) /
        		rectangleSize) / 2F);
        for (int j = 0; j <= numRectanglesVertical; j++) {
            canvas.drawRect(left, top, right, top +
                    rectangleSize, paintGrary);
            top += rectangleSize * 2;
        }
    }

    public void setBounds (RectF r) {
        this.r.l = r.l;
        this.r.t = r.t;
        this.r.r = r.r;
        this.r.b = r.b;
        numRectanglesVertical = (int)(((this.r.b-this.r.t) /
        		rectangleSize) / 2F);
    }
}
