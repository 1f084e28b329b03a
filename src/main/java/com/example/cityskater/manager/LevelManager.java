/*
 * Parses a level XML asset into a list of Child records, one per child element, each holding x, y,
 * rotation and a type string. The level element starts a new list and each child element appends
 * to it, so the children come back in document order.
 */
package com.example.cityskater.manager;

import com.example.cityskater.CitySkater;
import com.example.cityskater.parsing.Child;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.EntityLoader;
import org.andengine.util.level.simple.SimpleLevelEntityLoaderData;
import org.andengine.util.level.simple.SimpleLevelLoader;
import org.xml.sax.Attributes;

public class LevelManager {

	/**
	 * Rebuilt by the level handler on each load; loadLevel returns this same list.
	 */
	private ArrayList<Child> childList;
	private CitySkater citySkater;
	private Scene mScene;
	
	
	public LevelManager (Scene mScene, CitySkater citySkaterActivity ){
		this.citySkater = citySkaterActivity;
		this.mScene = mScene;
	}
	
	public ArrayList<Child> loadLevel (final String defLevel){
	
		// A new loader is built per call, so handlers from earlier loads are not reused.
		final SimpleLevelLoader levelLoader = new SimpleLevelLoader(
				this.citySkater.getVertexBufferObjectManager());

		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(
				"level") {

			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final IEntity pParent, final Attributes pAttributes,
					final SimpleLevelEntityLoaderData pEntityLoaderData)
					throws IOException {
				
				childList = new ArrayList<Child>();
				return mScene;
			}
		});
		
		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(
				"child") {

			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final IEntity pParent, final Attributes pAttributes,
					final SimpleLevelEntityLoaderData pEntityLoaderData)
					throws IOException {
				Child child = new Child();
				
				// All four attributes are required; a missing one makes the loader throw instead
				// of using a default.
				child.setX(SAXUtils.getFloatAttributeOrThrow(pAttributes, "x"));
				child.setY(SAXUtils.getFloatAttributeOrThrow(pAttributes, "y"));
				child.setRotation(SAXUtils.getFloatAttributeOrThrow(pAttributes, "rotation"));
				child.setType(SAXUtils.getAttributeOrThrow(pAttributes, "type"));
				childList.add(child);

				return new Entity();
			}
		});
		
		try {
			levelLoader.loadLevelFromAsset(this.citySkater.getAssets(), defLevel);
		} catch (IOException e) {
			// The IOException is rethrown unchecked, with the asset path in the message.
			throw new IllegalStateException("Could not load level: " + defLevel, e);
		}
		// If the asset has no level element, the field is not replaced, so this returns the
		// previous load's list, or null on the first load.
		return childList;
		
	}

	
	
}
