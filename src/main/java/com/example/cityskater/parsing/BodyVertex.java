package com.example.cityskater.parsing;

/**
 * One polygon vertex in pixels, relative to the body's centre.
 */
public class BodyVertex {
	
	private float x;
	private float y;

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
	
}
