/*
 * Reads a body-shape XML asset into a ParseBody tree and turns it into a Box2D body whose fixtures
 * are the polygons listed there. loadBodyData registers one handler per element name (body,
 * fixture, polygon, vertex). Each handler creates a fresh list for its children and stores it in a
 * field, so the next deeper element appends to the list of the most recent parent, and the result
 * depends on the XML's nesting order. createBody reloads the asset on every call, scales each
 * vertex from pixels to meters, and adds one fixture per polygon using the caller's FixtureDef.
 */
package com.example.cityskater.manager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.example.cityskater.CitySkater;
import com.example.cityskater.parsing.BodyFixture;
import com.example.cityskater.parsing.BodyPolygon;
import com.example.cityskater.parsing.BodyVertex;
import com.example.cityskater.parsing.ParseBody;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.EntityLoader;
import org.andengine.util.level.simple.SimpleLevelEntityLoaderData;
import org.andengine.util.level.simple.SimpleLevelLoader;
import org.xml.sax.Attributes;

/**
 * Contains Box2D body related methods
 **/
public class BodyManager {

	/**
	 * Result of the latest loadBodyData call; createBody reads its fixture list right after
	 * loading.
	 */
	private ParseBody parseBody;
	/**
	 * Current-parent lists: each is replaced when its owning element opens and is filled by the
	 * handler one level deeper.
	 */
	private ArrayList<BodyFixture> bodyFixtureList;
	private ArrayList<BodyPolygon> bodyPolygonList;
	private ArrayList<BodyVertex> bodyVertexList;
	
	private CitySkater citySkater;
	/**
	 * Returned as the root entity by the body element handler.
	 */
	private Scene mScene;
	
	/**
	 * Loads body data
	 * parseBody object will contain body data
	 * @param defLevel
	 */
	private void loadBodyData (final String defLevel){
		// A new loader is built per call, so handlers registered for an earlier asset are not
		// kept.
		final SimpleLevelLoader levelLoader = new SimpleLevelLoader(
				this.citySkater.getVertexBufferObjectManager());
		// A fresh holder per load, so fixtures from a previously loaded asset do not carry over
		// into this body.
		this.parseBody = new ParseBody();

		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(
				"body") {

			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final IEntity pParent, final Attributes pAttributes,
					final SimpleLevelEntityLoaderData pEntityLoaderData)
					throws IOException {
				
				// If the asset held several body elements, parseBody would end up with only the
				// last name and the last fixture list.
				bodyFixtureList = new ArrayList<BodyFixture>();
				String name = SAXUtils.getAttribute(pAttributes, "name", "");
				parseBody.setName(name);
				parseBody.setFixtureList(bodyFixtureList);
				return mScene;
			}
		});
		
		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(
				"fixture") {

			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final IEntity pParent, final Attributes pAttributes,
					final SimpleLevelEntityLoaderData pEntityLoaderData)
					throws IOException {
				BodyFixture bodyFixture = new BodyFixture();
				bodyPolygonList = new ArrayList<BodyPolygon>();
				bodyFixture.setPolygonList(bodyPolygonList);
				// Added to the list of the most recent body element; its polygon list is filled by
				// the polygon elements that follow.
				bodyFixtureList.add(bodyFixture);				
				return new Entity();
			}
		});
		
		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(
				"polygon") {

			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final IEntity pParent, final Attributes pAttributes,
					final SimpleLevelEntityLoaderData pEntityLoaderData)
					throws IOException {
				
				bodyVertexList = new ArrayList<BodyVertex>();
				BodyPolygon bodyPolygon = new BodyPolygon();
				bodyPolygon.setVertexList(bodyVertexList);
				bodyPolygonList.add(bodyPolygon);				
				return new Entity();
			}
		});
		
		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(
				"vertex") {

			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final IEntity pParent, final Attributes pAttributes,
					final SimpleLevelEntityLoaderData pEntityLoaderData)
					throws IOException {
				
				BodyVertex bodyVertex = new BodyVertex();
				
				// A missing x or y attribute defaults to 0 rather than failing the load.
				bodyVertex.setX(SAXUtils.getFloatAttribute(pAttributes, "x", 0));
				bodyVertex.setY(SAXUtils.getFloatAttribute(pAttributes, "y", 0));
				bodyVertexList.add(bodyVertex);
				
				return new Entity();
			}
		});
		
		try {
			levelLoader.loadLevelFromAsset(this.citySkater.getAssets(), defLevel);
		} catch (IOException e) {
			// The checked IOException is rethrown unchecked, so callers of createBody need not
			// handle it, and the asset path is kept in the message.
			throw new IllegalStateException("Could not load body: " + defLevel, e);
		}
		
	}

	public BodyManager(final CitySkater citySkater, final Scene mScene) {
		this.citySkater = citySkater;
		this.mScene = mScene;
	}
	
	/**
	 * Creates body from available body data
	 * @param x
	 * @param y
	 * @param angle
	 * @param defLevel
	 * @param bodyType
	 * @param mPhysicsWorld
	 * @param fixtureDef
	 * @return
	 */
	public Body createBody (float x, float y, float angle, final String defLevel, final BodyDef.BodyType bodyType, 
			final PhysicsWorld mPhysicsWorld, final FixtureDef fixtureDef) {
		// Parsing happens on every call, even for the same defLevel, so each body is built from
		// freshly read data.
		loadBodyData(defLevel);
		BodyDef bodyDef = new BodyDef();
		// The angle is given in degrees; for example, 90 becomes about 1.5708 radians.
		bodyDef.angle = (float) Math.toRadians(angle);
		bodyDef.type = bodyType;
		// Pixel coordinates are divided by the pixel-to-meter ratio of 32 to get Box2D meters, e.g.
		// x = 320 becomes 10.
		bodyDef.position.set(x/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, y/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
		Body body = mPhysicsWorld.createBody(bodyDef);
		
		for(BodyFixture bodyFixture : this.parseBody.getFixtureList()){
			for(BodyPolygon bodyPolygon : bodyFixture.getPolygonList()){
				// One array slot per vertex, filled in document order, which is the order the
				// shape receives them.
				Vector2 [] vectorArray = new Vector2[bodyPolygon.getVertexList().size()];
				int count = 0;
				for(BodyVertex bodyVertex : bodyPolygon.getVertexList()){
					// Vertices get the same pixel-to-meter scaling as the position; for example,
					// (64, 32) becomes (2, 1), in coordinates local to the body.
					vectorArray[count++] = new Vector2 (bodyVertex.getX()/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, bodyVertex.getY()/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
				}
				PolygonShape polygonShape = new PolygonShape();
				polygonShape.set(vectorArray);
				// The shared fixtureDef is changed in place; the fixture keeps its own copy of the
				// shape, so the native shape is freed once the fixture is made.
				fixtureDef.shape = polygonShape;
				body.createFixture(fixtureDef);
				polygonShape.dispose();
			}
		}
		
		// The body has already been added to mPhysicsWorld by createBody, so it is simulated even
		// if the caller ignores the return value.
		return body; 
	}

	
}
