package com.dormetor.classGroup;

public class Rect {
	public int l, t, r, b;
	
	/**
	 * Empty or inverted rectangles contain nothing; left and top edges are inside, right and
	 * bottom are outside.
	 */
	public boolean contains (float x, float y) {
        return ((this.l < this.r) && (this.t < this.b)
        		&& (x >= this.l) && (x < this.r)
        		&& (y >= this.t) && (y < this.b));
	}
	
	public Rect () {
		
	}
	
	// arguments are taken in the order right, top, left, bottom
	public Rect (int r, int t, int l, int b) {
		this.l = l;
		this.t = t;
		this.r = r;
		this.b = b;
	}
}
