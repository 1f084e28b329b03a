/*
 * Turns a terrain name from level data into a Terrain entity placed at a given position. A static
 * prepare call first stores the shared texture, body, buffer and physics objects; createTerrain
 * then matches the name against a fixed set of keys and hands the matching texture region to one
 * of three builders. Plain names build a Terrain from the given path and the region of the same
 * key, "_flip" names reuse the base key's region and mirror the sprite horizontally, and two names
 * build a fixed-size repeated terrain from a sample region without a path. prepare must run before
 * createTerrain, since the texture map is read through the stored manager.
 */
package com.example.cityskater.game;

import com.example.cityskater.manager.BodyManager;
import com.example.cityskater.manager.NPOTTextureManager;
import com.example.cityskater.objects.Terrain;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds no per-instance state: every method is static and all terrains share the objects given to
 * prepare.
 */
public class TerrainFactory {
	/**
	 * Vertex buffer manager given to every Terrain built here.
	 */
	private static VertexBufferObjectManager vbom;
	/**
	 * Passed only to path-based terrains (plain and flipped); repeated terrains are built without
	 * it.
	 */
	private static BodyManager bodyManager;
	/**
	 * Supplies terrainTextureMap and terrainSampleRegion; createTerrain dereferences it, so
	 * calling createTerrain before prepare throws a NullPointerException.
	 */
	private static NPOTTextureManager textureManager;
	/**
	 * Physics world that every created Terrain is registered with through its constructor.
	 */
	private static PhysicsWorld physicsWorld;

	/**
	 * Get all the other instances in advance
	 */
	
	public static void prepare(NPOTTextureManager pNPOTTextureManager,
			BodyManager pBodyManager,
			VertexBufferObjectManager pVertexBufferObjectManager,
			PhysicsWorld pPhysicsWorld) {

		// Calling prepare again replaces all four shared references; only terrains created
		// afterwards use the new ones, as earlier terrains already received theirs at
		// construction.
		vbom = pVertexBufferObjectManager;
		bodyManager = pBodyManager;
		textureManager = pNPOTTextureManager;
		physicsWorld = pPhysicsWorld;

	}

	/**
	 * Create Terrain with a X, Y coord and the terrain path
	 */
	public static Terrain createTerrain(final float pX, final float pY,
			String terrainName, String terrainPath) {

		// The chained conditionals compare terrainName against each key in turn and stop at the
		// first match, returning null when none match, so callers must handle null for unknown
		// names, and a null terrainName throws on equals. For example "terrain_3b_flip" is built
		// by addFlippedTerrain with the "terrain_3b" region, "terrain_11" and "terrain_12" become
		// repeated terrains of 753 by 495 and 2000 by 495 that ignore terrainPath, and
		// "terrain_15" yields null. A new terrain needs its own branch before the final null and a
		// matching entry in the texture map.
		return terrainName.equals("terrain_1a") ? addTerrain(pX, pY,
				terrainPath, textureManager.terrainTextureMap.get("terrain_1a"))
				: terrainName.equals("terrain_1b") ? addTerrain(pX, pY,
						terrainPath,
						textureManager.terrainTextureMap.get("terrain_1b"))
						: terrainName.equals("terrain_2a") ? addTerrain(pX, pY,
								terrainPath,
								textureManager.terrainTextureMap
										.get("terrain_2a"))
								: terrainName.equals("terrain_2a_flip") ? addFlippedTerrain(
										pX,
										pY,
										terrainPath,
										textureManager.terrainTextureMap
												.get("terrain_2a"))
										: terrainName.equals("terrain_2b") ? addTerrain(
												pX,
												pY,
												terrainPath,
												textureManager.terrainTextureMap
														.get("terrain_2b"))
												: terrainName
														.equals("terrain_3a") ? addTerrain(
														pX,
														pY,
														terrainPath,
														textureManager.terrainTextureMap
																.get("terrain_3a"))
														: terrainName
																.equals("terrain_3a_flip") ? addFlippedTerrain(
																pX,
																pY,
																terrainPath,
																textureManager.terrainTextureMap
																		.get("terrain_3a"))
																: terrainName
																		.equals("terrain_3b") ? addTerrain(
																		pX,
																		pY,
																		terrainPath,
																		textureManager.terrainTextureMap
																				.get("terrain_3b"))
																		: terrainName
																				.equals("terrain_3b_flip") ? addFlippedTerrain(
																				pX,
																				pY,
																				terrainPath,
																				textureManager.terrainTextureMap
																						.get("terrain_3b"))
																				: terrainName
																						.equals("terrain_4a") ? addTerrain(
																						pX,
																						pY,
																						terrainPath,
																						textureManager.terrainTextureMap
																								.get("terrain_4a"))
																						: terrainName
																								.equals("terrain_4b") ? addTerrain(
																								pX,
																								pY,
																								terrainPath,
																								textureManager.terrainTextureMap
																										.get("terrain_4b"))
																								: terrainName
																										.equals("terrain_5a") ? addTerrain(
																										pX,
																										pY,
																										terrainPath,
																										textureManager.terrainTextureMap
																												.get("terrain_5a"))
																										: terrainName
																												.equals("terrain_5b") ? addTerrain(
																												pX,
																												pY,
																												terrainPath,
																												textureManager.terrainTextureMap
																														.get("terrain_5b"))
																												: terrainName
																														.equals("terrain_5b_flip") ? addFlippedTerrain(
																														pX,
																														pY,
																														terrainPath,
																														textureManager.terrainTextureMap
																																.get("terrain_5b"))
																														: terrainName
																																.equals("terrain_6a") ? addTerrain(
																																pX,
																																pY,
																																terrainPath,
																																textureManager.terrainTextureMap
																																		.get("terrain_6a"))
																																: terrainName
																																		.equals("terrain_6a_flip") ? addFlippedTerrain(
																																		pX,
																																		pY,
																																		terrainPath,
																																		textureManager.terrainTextureMap
																																				.get("terrain_6a"))
																																		: terrainName
																																				.equals("terrain_6b") ? addTerrain(
																																				pX,
																																				pY,
																																				terrainPath,
																																				textureManager.terrainTextureMap
																																						.get("terrain_6b"))
																																				: terrainName
																																						.equals("terrain_6b_flip") ? addFlippedTerrain(
																																						pX,
																																						pY,
																																						terrainPath,
																																						textureManager.terrainTextureMap
																																								.get("terrain_6b"))
																																						: terrainName
																																								.equals("terrain_7a") ? addTerrain(
																																								pX,
																																								pY,
																																								terrainPath,
																																								textureManager.terrainTextureMap
																																										.get("terrain_7a"))
																																								: terrainName
																																										.equals("terrain_7a_flip") ? addFlippedTerrain(
																																										pX,
																																										pY,
																																										terrainPath,
																																										textureManager.terrainTextureMap
																																												.get("terrain_7a"))
																																										: terrainName
																																												.equals("terrain_7b") ? addTerrain(
																																												pX,
																																												pY,
																																												terrainPath,
																																												textureManager.terrainTextureMap
																																														.get("terrain_7b"))
																																												: terrainName
																																														.equals("terrain_8") ? addTerrain(
																																														pX,
																																														pY,
																																														terrainPath,
																																														textureManager.terrainTextureMap
																																																.get("terrain_8"))
																																														: terrainName
																																																.equals("terrain_9") ? addTerrain(
																																																pX,
																																																pY,
																																																terrainPath,
																																																textureManager.terrainTextureMap
																																																		.get("terrain_9"))
																																																: terrainName
																																																		.equals("terrain_9_flip") ? addFlippedTerrain(
																																																		pX,
																																																		pY,
																																																		terrainPath,
																																																		textureManager.terrainTextureMap
																																																				.get("terrain_9"))
																																																		: terrainName
																																																				.equals("terrain_10") ? addTerrain(
																																																				pX,
																																																				pY,
																																																				terrainPath,
																																																				textureManager.terrainTextureMap
																																																						.get("terrain_10"))
																																																				: terrainName
																																																						.equals("terrain_11") ? addRepeatedTerrain(
																																																						pX,
																																																						pY,
																																																						753f,
																																																						495f,
																																																						textureManager.terrainSampleRegion)
																																																						: terrainName
																																																								.equals("terrain_12") ? addRepeatedTerrain(
																																																								pX,
																																																								pY,
																																																								2000f,
																																																								495f,
																																																								textureManager.terrainSampleRegion)
																																																								: terrainName
																																																										.equals("terrain_13") ? addTerrain(
																																																										pX,
																																																										pY,
																																																										terrainPath,
																																																										textureManager.terrainTextureMap
																																																												.get("terrain_13"))
																																																										: terrainName
																																																												.equals("terrain_13_flip") ? addFlippedTerrain(
																																																												pX,
																																																												pY,
																																																												terrainPath,
																																																												textureManager.terrainTextureMap
																																																														.get("terrain_13"))
																																																												: terrainName
																																																														.equals("terrain_14") ? addTerrain(
																																																														pX,
																																																														pY,
																																																														terrainPath,
																																																														textureManager.terrainTextureMap
																																																																.get("terrain_14"))
																																																														: terrainName
																																																																.equals("terrain_14_flip") ? addFlippedTerrain(
																																																																pX,
																																																																pY,
																																																																terrainPath,
																																																																textureManager.terrainTextureMap
																																																																		.get("terrain_14"))
																																																																: null;
	}

	/**
	 * Builder for the unflipped path-based case: position, path and region come from the caller,
	 * the remaining arguments from the fields set in prepare.
	 */
	private static Terrain addTerrain(final float pX, final float pY,
			String terrainPath, ITextureRegion region) {
		// Uses the Terrain constructor that takes the path and the body manager.
		return new Terrain(pX, pY, terrainPath, region, vbom,
				physicsWorld, bodyManager);
	}

	/**
	 * Builder for the two sized cases in createTerrain: the caller fixes width and height, and the
	 * region is always the texture manager's terrainSampleRegion.
	 */
	private static Terrain addRepeatedTerrain(final float pX, final float pY,
			final float pWidth, final float pHeight, ITextureRegion region) {
		// This Terrain constructor takes explicit dimensions instead of a path and receives no
		// body manager.
		return new Terrain(pX, pY, pWidth, pHeight, region, vbom,
				physicsWorld);
	}

	/**
	 * Builder for every "_flip" name: constructs exactly as addTerrain does, then mirrors the
	 * result.
	 */
	private static Terrain addFlippedTerrain(final float pX, final float pY,
			String terrainPath, ITextureRegion region) {

		// Same construction as addTerrain, so a flipped terrain gets the same path, physics world
		// and body manager as its plain counterpart.
		Terrain terrain = new Terrain(pX, pY, terrainPath, region, vbom,
				physicsWorld, bodyManager);
		// Only the drawn sprite is flagged as flipped; nothing here alters the path or bodies, so
		// any mirroring of physics shapes depends on Terrain itself.
		terrain.setFlippedHorizontal(true);
		// Returned already flipped, so callers need no extra step for mirrored terrains.
		return terrain;
	}

}
