/*
 * A mutable pair of public float coordinates, x and y, starting at zero.
 */
package com.dormetor.classGroup;

public class Point {
	public float x, y;
	public Point () {
		
	}
}
