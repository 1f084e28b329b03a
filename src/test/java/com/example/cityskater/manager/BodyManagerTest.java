/*
 * Builds bodies from two shape files through BodyManager.createBody and compares each result with
 * the same file read separately by a DOM parser. The polygons helper turns every polygon element's
 * vertex attributes into metres. assertShape matches one fixture against one such polygon. The
 * test checks body type, position, angle, fixture count and order, and fixture material for a
 * rotated static terrain and an unrotated dynamic object.
 */
package com.example.cityskater.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.example.cityskater.CitySkater;
import com.example.cityskater.Host;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A shape file (game/xml) made into a body: one fixture per polygon, placed and turned as asked.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyManagerTest {

	/** The polygons of a shape file, each as its vertices in metres. */
	private ArrayList<ArrayList<Vector2>> polygons(CitySkater activity, String path) throws Exception {
		ArrayList<ArrayList<Vector2>> polygons = new ArrayList<ArrayList<Vector2>>();
		try (InputStream in = activity.getAssets().open(path)) {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("polygon");
			for (int i = 0; i < nodes.getLength(); i++) {
				ArrayList<Vector2> vertices = new ArrayList<Vector2>();
				NodeList vertexNodes = ((Element) nodes.item(i)).getElementsByTagName("vertex");
				for (int j = 0; j < vertexNodes.getLength(); j++) {
					Element vertex = (Element) vertexNodes.item(j);
					// Dividing by 32 turns the file's pixels into metres, the same scale in which
					// the body's position is checked below.
					vertices.add(new Vector2(Float.parseFloat(vertex.getAttribute("x")) / 32,
							Float.parseFloat(vertex.getAttribute("y")) / 32));
				}
				polygons.add(vertices);
			}
		}
		return polygons;
	}

	private void assertShape(ArrayList<Vector2> expected, Fixture fixture) {
		PolygonShape shape = (PolygonShape) fixture.getShape();
		assertEquals(expected.size(), shape.getVertexCount());
		// Each fixture vertex only has to lie within 0.001 of some file vertex, so the check holds
		// in whatever order the polygon's vertices come back.
		for (int i = 0; i < shape.getVertexCount(); i++) {
			Vector2 vertex = new Vector2();
			shape.getVertex(i, vertex);
			boolean found = false;
			for (Vector2 wanted : expected) {
				found |= wanted.epsilonEquals(vertex, 0.001f);
			}
			assertTrue(vertex + " not in " + expected, found);
		}
	}

	@Test
	public void shapeFileBecomesABodyWithOneFixturePerPolygon() throws Exception {
		// The launched activity supplies the assets that the polygons helper opens and the context
		// that BodyManager is given.
		CitySkater activity = new Host().launch();
		BodyManager bodies = new BodyManager(activity, new Scene());
		// A separate world, stepping 60 times a second with gravity 9.8 downwards, keeps these
		// bodies apart from any game scene.
		PhysicsWorld world = new FixedStepPhysicsWorld(60, new Vector2(0, -9.8f), false);

		Body terrain = bodies.createBody(320, 64, 90, "game/xml/terrain_2b.xml", BodyType.StaticBody, world,
				PhysicsFactory.createFixtureDef(0.2f, 0.1f, 0.2f));
		assertEquals(BodyType.StaticBody, terrain.getType());
		// Pixels go in and metres come out: 320 and 64 divided by 32 give 10 and 2, and 90 degrees
		// comes back as pi/2 radians.
		assertEquals(10, terrain.getPosition().x, 0.001f);
		assertEquals(2, terrain.getPosition().y, 0.001f);
		assertEquals(Math.PI / 2, terrain.getAngle(), 0.001f);
		ArrayList<ArrayList<Vector2>> expected = polygons(activity, "game/xml/terrain_2b.xml");
		assertEquals(9, expected.size());
		assertEquals(9, terrain.getFixtureList().size);
		// Fixture i is compared with polygon i, so the body must keep the file's polygon order.
		// Every fixture must also carry the density 0.2, elasticity 0.1 and friction 0.2 passed
		// in.
		for (int i = 0; i < expected.size(); i++) {
			Fixture fixture = terrain.getFixtureList().get(i);
			assertShape(expected.get(i), fixture);
			assertEquals(0.2f, fixture.getDensity(), 0f);
			assertEquals(0.1f, fixture.getRestitution(), 0f);
			assertEquals(0.2f, fixture.getFriction(), 0f);
		}

		// the same manager with another file: only that file's polygon
		Body object = bodies.createBody(-64, 0, 0, "game/xml/object_3.xml", BodyType.DynamicBody, world,
				PhysicsFactory.createFixtureDef(1f, 0.5f, 0.5f));
		assertEquals(BodyType.DynamicBody, object.getType());
		// -64 px gives -2 m, and an angle of 0 degrees stays exactly 0.
		assertEquals(-2, object.getPosition().x, 0.001f);
		assertEquals(0, object.getAngle(), 0f);
		assertEquals(1, object.getFixtureList().size);
		assertShape(polygons(activity, "game/xml/object_3.xml").get(0), object.getFixtureList().get(0));
	}
}
