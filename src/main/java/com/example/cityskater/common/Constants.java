/*
 * Holds the game's shared tuning values, scene ids, sprite frame ranges and entity name strings as
 * static fields. Nearly all of them are final. CAMERA_WIDTH and CAMERA_HEIGHT are not, and
 * CitySkater rewrites CAMERA_HEIGHT at startup to match the screen's aspect ratio before the
 * camera is built.
 */
package com.example.cityskater.common;

public class Constants {
	public static final float ACCELERATION = 10.0f;
	public static final float ACCELERATION_GAPE = 0.5f;
	public static final long AERO_ANIM_SPEED = 150L;
	public static final float ANGLE_VARIANCE = 0.15915494f;
	public static final float BARREL_VELOCITY = 12.0f;
	public static final float BOOSTER = 21.0f;
	public static final long COIN_ANIM_SPEED = 100L;
	/**
	 * The same 1024x600 as the camera defaults. These stay fixed while CAMERA_HEIGHT may be
	 * rescaled to the device.
	 */
	public static final float DESIGN_HEIGHT = 600.0f;
	public static final float DESIGN_WIDTH = 1024.0f;
	public static final long FIRE_ANIM_SPEED = 150L;
	public static final float IMPULSE = 90.0f;
	public static final float JUMP = 21.0f;
	public static final long JUMP_ANIM_SPEED = 100L;
	public static final float MAX_VELOCITY_LIMIT = 8.0f;
	/**
	 * MAX_VELOCITY_X, MAX_VELOCITY_Y and MAX_ZOOM_FACTOR_CHANGE are passed to BaseCamera, a
	 * SmoothCamera, as its per-axis speed limits and its zoom-change limit.
	 */
	public static final float MAX_VELOCITY_X = 5000.0f;
	public static final float MAX_VELOCITY_Y = 5000.0f;
	public static final float MAX_ZOOM_FACTOR_CHANGE = 1.0f;
	public static final float RAYCAST_INTERVAL = 0.1f;
	public static final float ROTATION_LIMIT = 7.0f;
	public static final long RUN_ANIM_SPEED = 100L;
	public static final float SLOPE_LIMIT = 14.323945f;
	public static final long WIN_ANIM_SPEED = 50L;
	
	/**
	 * Scene ids. CitySkater.setScene switches on these and onKeyDown reads them back from a
	 * scene's user data, so each scene id must stay distinct, since duplicate case labels do not
	 * compile. LAST_LEVEL sits among them but is not used as a scene id in the code here.
	 */
	public static final int GAME_SCENE = 3;
	public static final int GAME_OVER_SCENE = 4;
	public static final int LAST_LEVEL = 24;
	public static final int LEVEL_SELECT_SCENE = 2;
	public static final int LOADING_SCENE = 0;
	public static final int MENU_SCENE = 1;
	public static final int SPLASH_SCENE = 5;

	/**
	 * Not final: calculateCameraResolution overwrites CAMERA_HEIGHT, so read it only after
	 * onCreateEngineOptions has run. The 600 is the value before that happens.
	 */
	public static float CAMERA_WIDTH = 1024.0f;
	public static float CAMERA_HEIGHT = 600.0f;

	/**
	 * Frame index pairs for each animation. Each START is below its END, and the ranges do not
	 * overlap: 0-4, 10-19, 30-39, 40-46 and 50-59.
	 */
	public static final int JUMP1_ANIMATION_START = 10;
	public static final int JUMP1_ANIMATION_END = 19;
	public static final int JUMP2_ANIMATION_START = 30;
	public static final int JUMP2_ANIMATION_END = 39;
	public static final int JUMP3_ANIMATION_START = 40;
	public static final int JUMP3_ANIMATION_END = 46;
	public static final int RUN_ANIMATION_START = 0;
	public static final int RUN_ANIMATION_END = 4;
	public static final int WIN_ANIMATION_START = 50;
	public static final int WIN_ANIMATION_END = 59;

	/**
	 * Name strings for level pieces and objects; the _FLIP entries are separate names beside their
	 * unflipped counterparts.
	 */
	public static final String NAME_AERO = "aero";
	public static final String NAME_BARREL = "barrel";
	public static final String NAME_COIN = "coin";
	public static final String NAME_DUMMY = "dummy";
	public static final String NAME_END_TRACK = "end_track";
	public static final String NAME_FIRE = "fire";
	public static final String NAME_OBJECT_11 = "object_11";
	public static final String NAME_OBJECT_13 = "object_13";
	public static final String NAME_OBJECT_16 = "object_16";
	public static final String NAME_OBJECT_17 = "object_17";
	public static final String NAME_OBJECT_18 = "object_18";
	public static final String NAME_OBJECT_2 = "object_2";
	public static final String NAME_OBJECT_22 = "object_22";
	public static final String NAME_OBJECT_22_FLIP = "object_22_flip";
	public static final String NAME_OBJECT_25 = "object_25";
	public static final String NAME_OBJECT_3 = "object_3";
	public static final String NAME_OBJECT_4 = "object_4";
	public static final String NAME_OBJECT_5 = "object_5";
	public static final String NAME_OBJECT_6 = "object_6";
	public static final String NAME_OBJECT_9 = "object_9";
	public static final String NAME_OBJECT_9_SMALL = "object_9_small";
	public static final String NAME_START_TRACK = "start_track";
	public static final String NAME_TERRAIN_10 = "terrain_10";
	public static final String NAME_TERRAIN_11 = "terrain_11";
	public static final String NAME_TERRAIN_12 = "terrain_12";
	public static final String NAME_TERRAIN_13 = "terrain_13";
	public static final String NAME_TERRAIN_13_FLIP = "terrain_13_flip";
	public static final String NAME_TERRAIN_14 = "terrain_14";
	public static final String NAME_TERRAIN_14_FLIP = "terrain_14_flip";
	public static final String NAME_TERRAIN_1A = "terrain_1a";
	public static final String NAME_TERRAIN_1B = "terrain_1b";
	public static final String NAME_TERRAIN_2A = "terrain_2a";
	public static final String NAME_TERRAIN_2A_FLIP = "terrain_2a_flip";
	public static final String NAME_TERRAIN_2B = "terrain_2b";
	public static final String NAME_TERRAIN_3A = "terrain_3a";
	public static final String NAME_TERRAIN_3A_FLIP = "terrain_3a_flip";
	public static final String NAME_TERRAIN_3B = "terrain_3b";
	public static final String NAME_TERRAIN_3B_FLIP = "terrain_3b_flip";
	public static final String NAME_TERRAIN_4A = "terrain_4a";
	public static final String NAME_TERRAIN_4B = "terrain_4b";
	public static final String NAME_TERRAIN_5A = "terrain_5a";
	public static final String NAME_TERRAIN_5B = "terrain_5b";
	public static final String NAME_TERRAIN_5B_FLIP = "terrain_5b_flip";
	public static final String NAME_TERRAIN_6A = "terrain_6a";
	public static final String NAME_TERRAIN_6A_FLIP = "terrain_6a_flip";
	public static final String NAME_TERRAIN_6B = "terrain_6b";
	public static final String NAME_TERRAIN_6B_FLIP = "terrain_6b_flip";
	public static final String NAME_TERRAIN_7A = "terrain_7a";
	public static final String NAME_TERRAIN_7A_FLIP = "terrain_7a_flip";
	public static final String NAME_TERRAIN_7B = "terrain_7b";
	public static final String NAME_TERRAIN_8 = "terrain_8";
	public static final String NAME_TERRAIN_9 = "terrain_9";
	public static final String NAME_TERRAIN_9_FLIP = "terrain_9_flip";

	/**
	 * USERDATA_END_TRACK has the same text as NAME_END_TRACK, so a string comparison cannot tell
	 * the end-track name apart from the end-track user-data tag.
	 */
	public static final String USERDATA_END_TRACK = "end_track";
	public static final String USERDATA_MAIN_CHARACTER = "main_character";
	public static final String USERDATA_TERRAIN = "terrain";
}
