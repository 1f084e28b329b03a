/*
 * Holds a named body as fixtures, each fixture a list of polygons and each polygon a list of
 * vertices, with every list kept by reference.
 */
package com.example.cityskater.parsing;

import java.util.ArrayList;

public class ParseBody {
	
	private ArrayList<BodyFixture> fixtureList;
	private String name;
	
	public ArrayList<BodyFixture> getFixtureList() {
		return fixtureList;
	}
	
	public void setFixtureList(ArrayList<BodyFixture> fixtureList) {
		this.fixtureList = fixtureList;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
}
