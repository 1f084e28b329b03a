package com.example.cityskater.parsing;

/**
 * One child element of a level file: its position, rotation in degrees and type name.
 */
public class Child {
	
	private float x;
	private float y;
	private float rotation;
	private String type;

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

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
}
