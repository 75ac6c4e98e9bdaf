/*
 * A float rectangle with public left, top, right and bottom edges; set and the four-argument
 * constructor also store height and width, while setB and direct field writes change edges without
 * updating them.
 */
package com.dormetor.classGroup;

public class RectF {
	public float l, t, r, b;
	public float height;
	public float width;
	
	/**
	 * An empty or inverted rect contains nothing, and the right and bottom edges are excluded:
	 * (10, 0, 20, 5) contains x 10 but not x 20.
	 */
	public boolean contains (float x, float y) {
        return ((this.l < this.r) && (this.t < this.b)
        		&& (x >= this.l) && (x < this.r)
        		&& (y >= this.t) && (y < this.b));
	}
	
	public void setB (float bottom) {
		this.b = bottom;
	}
	
	public void set (float left, float top, float right, float bottom) {
		this.l = left;
		this.t = top;
		this.r = right;
		this.b = bottom;
		height = this.b-this.t;
		width = this.r-this.l;
	}
	
	public RectF () {
		
	}
	
	public RectF (float left, float top, float right, float bottom) {
		this.l = left;
		this.t = top;
		this.r = right;
		this.b = bottom;
		height = this.b-this.t;
		width = this.r-this.l;
	}
}
