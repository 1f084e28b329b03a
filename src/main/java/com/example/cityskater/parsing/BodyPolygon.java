/*
 * Holds the vertex list of one polygon, storing and returning the caller's list itself.
 */
package com.example.cityskater.parsing;

import java.util.ArrayList;

public class BodyPolygon {
	
	private ArrayList<BodyVertex> vertexList;

	public ArrayList<BodyVertex> getVertexList() {
		return vertexList;
	}

	public void setVertexList(ArrayList<BodyVertex> vertexList) {
		this.vertexList = vertexList;
	}
	
}
