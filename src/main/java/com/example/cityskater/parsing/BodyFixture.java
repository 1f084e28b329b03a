/*
 * Holds the polygons that make up one fixture; the setter stores the caller's list itself, without
 * copying.
 */
package com.example.cityskater.parsing;

import java.util.ArrayList;

public class BodyFixture {
	
	private ArrayList<BodyPolygon> polygonList;

	public ArrayList<BodyPolygon> getPolygonList() {
		return polygonList;
	}

	public void setPolygonList(ArrayList<BodyPolygon> polygonList) {
		this.polygonList = polygonList;
	}
	
}
