/*
 * Builds and runs one playable level. The constructor resets the shared counters in the
 * GameManager singleton, resets the camera, and sets up the parallax background, HUD and music. It
 * then starts a timer, creates a fixed-step Box2D world with a contact listener, and turns each
 * parsed level entry into a sprite or physics object attached to this scene. The order of these
 * steps matters: the BodyManager and HUD must exist before the level objects that take them, and
 * the camera is fetched before the main character becomes its chase target. Terrain and most
 * obstacles are stored in GameManager lists and start disabled.
 */
package com.example.cityskater.scenes;

import com.badlogic.gdx.math.Vector2;
import com.example.cityskater.CitySkater;
import com.example.cityskater.common.Constants;
import com.example.cityskater.game.GameHUD;
import com.example.cityskater.game.TerrainFactory;
import com.example.cityskater.manager.BodyManager;
import com.example.cityskater.manager.GameDataManager;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.manager.NPOTTextureManager;
import com.example.cityskater.manager.SoundManager;
import com.example.cityskater.objects.Aero;
import com.example.cityskater.objects.Barrel;
import com.example.cityskater.objects.Coin;
import com.example.cityskater.objects.Dummy;
import com.example.cityskater.objects.EndTrack;
import com.example.cityskater.objects.Fire;
import com.example.cityskater.objects.MainCharacter;
import com.example.cityskater.objects.Object11;
import com.example.cityskater.objects.Object13;
import com.example.cityskater.objects.Object16;
import com.example.cityskater.objects.Object17;
import com.example.cityskater.objects.Object18;
import com.example.cityskater.objects.Object2;
import com.example.cityskater.objects.Object22;
import com.example.cityskater.objects.Object25;
import com.example.cityskater.objects.Object3;
import com.example.cityskater.objects.Object4;
import com.example.cityskater.objects.Object5;
import com.example.cityskater.objects.Object9;
import com.example.cityskater.objects.Object9Small;
import com.example.cityskater.objects.Terrain;
import com.example.cityskater.parsing.Child;
import com.example.cityskater.physics.PhysicsListener;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class GameScene extends BaseScene{
	
	// ====================================================
	// VARIABLES
	// ====================================================
	
	private SmoothCamera mCamera;
	/**
	 * Created in loadInitialData and passed to TerrainFactory and to the objects built from XML
	 * body files, so it must exist before loadLevelObjects runs.
	 */
	private BodyManager mBodyManager;
	/**
	 * Fixed-step world stepped by this scene's update loop; every physics-backed object built in
	 * loadLevelObjects is given this instance.
	 */
	private PhysicsWorld mPhysicsWorld;
	/**
	 * Passed to each Coin and shown only after every level object has been attached.
	 */
	private GameHUD gameHUD;
	
	private SoundManager mSoundManager;
	private GameDataManager gameDataManager;
	
	
	// ====================================================
    // CONSTRUCTOR
    // ====================================================
	
    public GameScene(
    		NPOTTextureManager textureManager,
    		SoundManager soundManager,
    		GameDataManager gameDataManager,
    		CitySkater cityskater){
        // The base class provides mTextureManager, mVertexBufferObjectManager and citySkater,
        // which every step below uses.
        super(textureManager, cityskater);
        
        this.mSoundManager = soundManager;
        this.gameDataManager = gameDataManager;
        
    	// Must run first: it creates the BodyManager and HUD and fetches mCamera, which
    	// loadLevelObjects and addCharacter depend on.
    	loadInitialData();
    	
    	// Registered after loadInitialData has switched collision on, so GameManager's collision
    	// flag stays true for the configured wait time and is then cleared by this timer.
    	addDummyPause();
    	
    	//prepare physics world
    	createPhysicsWorld();
    	
    	// Needs mPhysicsWorld, so it must follow createPhysicsWorld.
    	loadLevelObjects();
    	
    }
    
	// ====================================================
	// Initial Data
	// ====================================================

    private void loadInitialData(){
    	
    	//Set User Data
    	setUserData(Constants.GAME_SCENE);

    	
    	//Initialize counters
    	GameManager.getInstance().setTotalCoins(0);
    	// Counters live in the GameManager singleton and outlive scenes, so each new level zeroes
    	// them here.
    	GameManager.getInstance().setCoinCounter(0);
    	// Held false while the HUD, music and body manager are set up; switched to true at the end
    	// of this method.
    	GameManager.getInstance().setCollideWithObjects(false);
    	GameManager.getInstance().setAcceTouchUp(true);
    	
    	//Set as grounded
    	GameManager.getInstance().setGrounded(true);
    	
    	//Reset Camera
    	resetCameraPosition();
    	
    	//Set Parallax Background
    	setParallaxBackground();
    	
    	//Prepare the HUD
    	gameHUD = new GameHUD(
    			mTextureManager,
    			mVertexBufferObjectManager,
    			citySkater);
    	// Attaching the HUD to the engine camera replaces any HUD a previous scene left on it.
    	citySkater.getEngine().getCamera().setHUD(gameHUD);
    	// Kept hidden until loadLevelObjects finishes and resets its texts.
    	gameHUD.setVisible(false);
    	
    	// Gets this scene so the bodies it builds belong to the level being loaded.
    	mBodyManager = new BodyManager(
    			citySkater,
        		this);
    	
    	//Play game music if enabled
        if (GameManager.getInstance().isEnableSound()
        		&& !mSoundManager.gameMusic.isPlaying()) {
        	// Only reached when sound is enabled and game music is not already playing; menu music
        	// is paused and game music is restarted from the beginning.
        	mSoundManager.mainMenuMusic.pause();
    		mSoundManager.gameMusic.seekTo(0);
    		mSoundManager.gameMusic.play();
        }     
        
        // Recorded whether or not sound is on, so other scenes can tell that menu music should be
        // playing.
        GameManager.getInstance().setPlayMenuMusic(false);
        
        //Start collision
        GameManager.getInstance().setCollideWithObjects(true);
    }
    
    private void addDummyPause(){
    	// One-shot timer whose length comes from GameManager; LevelSelectScene sets it to 5
    	// seconds before a level is chosen.
    	registerUpdateHandler(new TimerHandler(
    			GameManager.getInstance().getWaitTime(),
    			new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Removing the handler stops it from staying in the scene's update list
						// after it has fired.
						unregisterUpdateHandler(pTimerHandler);
						
						//Stop collision once the wait time has passed
						GameManager.getInstance().setCollideWithObjects(false);
					}
				}));
    }
    
    /**
     * The camera is shared with earlier scenes, so its chase target, zoom and position are all
     * reset before the level is built.
     */
    private void resetCameraPosition() {
    	mCamera = (SmoothCamera) citySkater.
				getEngine().getCamera();
		// Clears any chase target left from an earlier level; addCharacter sets the new one.
		mCamera.setChaseEntity(null);
		// The Direct setters move the SmoothCamera at once instead of easing toward the new value.
		mCamera.setZoomFactorDirect(1.0f);
		mCamera.setCenterDirect(
				Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.5f);
    }
    
    private void setParallaxBackground() {
    	// Black fill colour with a parallax value that advances 5 units per second; each layer
    	// scrolls by that value times its own factor.
    	AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
    			0.0f, 0.0f, 0.0f, 5);
    	
    	setBackground(autoParallaxBackground);
    	Sprite parallaxLayerBackSprite = new Sprite(
 			   Constants.CAMERA_WIDTH * 0.5f,
 			   Constants.CAMERA_HEIGHT * 0.5f,
 			   Constants.CAMERA_WIDTH,
 			   Constants.CAMERA_HEIGHT,
 			   mTextureManager.gameBgRegion.deepCopy(),
 			   mVertexBufferObjectManager);
     	
 	   // Factor 0 keeps the full-screen back layer still.
 	   ParallaxBackground.ParallaxEntity parallaxEntity = new ParallaxBackground.ParallaxEntity(0.0f, parallaxLayerBackSprite);
 	   autoParallaxBackground.attachParallaxEntity(parallaxEntity);
 	   
 	   // Lowered by a quarter of its own height from the screen centre.
 	   Sprite parallaxLayerMidSprite = new Sprite(
			   Constants.CAMERA_WIDTH * 0.5f,
			   (Constants.CAMERA_HEIGHT * 0.5f) - (mTextureManager.buildingBackRegion.getHeight() * 0.25f),
			   mTextureManager.buildingBackRegion.deepCopy(),
			   mVertexBufferObjectManager);
	  // Factor -5 scrolls this layer; after one second its offset is 5 × -5 = -25, half the rate
	  // of the top layer.
	  parallaxEntity = new ParallaxBackground.ParallaxEntity(-5.0f, parallaxLayerMidSprite);
	  autoParallaxBackground.attachParallaxEntity(parallaxEntity);
	  
	// Lowered by half its own height from the centre, so it sits lower than the middle layer.
	Sprite parallaxLayerTopSprite = new Sprite(
			   Constants.CAMERA_WIDTH * 0.5f,
			   (Constants.CAMERA_HEIGHT * 0.5f) - (mTextureManager.buildingRegion.getHeight() * 0.5f),
			   mTextureManager.buildingRegion.deepCopy(),
			   mVertexBufferObjectManager);
	  // Factor -10 makes this nearest layer scroll fastest, at -50 per second.
	  parallaxEntity = new ParallaxBackground.ParallaxEntity(-10.0f, parallaxLayerTopSprite);
	  autoParallaxBackground.attachParallaxEntity(parallaxEntity);
    }
    
    /**
     * 60 fixed steps per second, gravity of 9.80665 along negative y, sleeping bodies allowed, 3
     * velocity and 2 position solver iterations.
     */
    private void createPhysicsWorld(){
		//prepare physics world
    	mPhysicsWorld = new FixedStepPhysicsWorld(
				60, 
				new Vector2(0, -9.80665f),
				true, 3, 2);
    	// Registering the world as an update handler is what steps the simulation each frame.
    	registerUpdateHandler(mPhysicsWorld);
    	// Contacts are routed to PhysicsListener, which is given this scene.
    	mPhysicsWorld.setContactListener(new PhysicsListener(
    			citySkater,
    			this));
    }
    
    private void loadLevelObjects(){
    	
    	// Gives the factory the shared texture, body, buffer and physics references before any
    	// terrain is created.
    	TerrainFactory.prepare(
    			mTextureManager,
    			mBodyManager,
    			mVertexBufferObjectManager,
    			mPhysicsWorld);
    	
    	
    	// Each entry's x is doubled while its object is built and then halved again, e.g. 150
    	// becomes 300 for placement and goes back to 150. The shared list therefore keeps its
    	// stored values.
    	for (Child child : GameManager.getInstance().getChildList()) {
			//Double the object x position
			child.setX((child.getX() * 2f));
				
			// Terrain is checked first with contains, so any type containing "terrain" is treated
			// as terrain, and its type also names the XML body file. Types that match no branch
			// are skipped.
			if(child.getType().contains("terrain")){
				Terrain terrain = TerrainFactory.createTerrain(
						child.getX(),
						child.getY(),
						child.getType(),
						"game/xml/"+child.getType()+".xml");
				// Stored in GameManager so code elsewhere can enable each piece of terrain later.
				GameManager.getInstance().getTerrainList().add(terrain);
				// Disabled like the objects below, so only the terrain the camera sees is active.
				terrain.disable();
				attachChild(terrain);
				
			}else if(child.getType().equals("main_character")){
				// Receives the already doubled x.
				addCharacter(child.getX(),child.getY());
				
			}else if(child.getType().equals("end_track")){
				addEndTrack(child.getX(),child.getY());
				
			}else if(child.getType().equals("start_track")){
				attachChild(new Sprite(
						child.getX(),
						child.getY(),
						mTextureManager.startTrackRegion.deepCopy(),
						mVertexBufferObjectManager
						));
				
			}else if(child.getType().contains("coin")){
				// Any type containing "coin" matches. Coins get the sound manager and HUD, so the
				// HUD must be created before this loop.
				attachChild(new Coin(
						child.getX(),
						child.getY(),
						mTextureManager.coinTileRegion,
						mVertexBufferObjectManager,
						mSoundManager,
						gameHUD
						));
				
				
			}else if(child.getType().equals("fire")){
				attachChild(new Fire(
						child.getX(),
						child.getY(),
						child.getRotation(),
						mTextureManager.fireTileRegion,
						mVertexBufferObjectManager,
						mPhysicsWorld
						));
				
			}else if(child.getType().equals("object_2")){
				
				// Each createObjectN helper builds the obstacle, adds it to GameManager's object
				// list, disables it and attaches it.
				createObject2(child);
				
			}else if(child.getType().equals("object_5")){
				
				createObject5(child);
				
			}else if(child.getType().equals("object_11")){
			
				createObject11(child);
				
			}else if(child.getType().equals("object_13")){
				
				createObject13(child);
				
			}else if(child.getType().equals("object_16")){
				
				createObject16(child);
				
			}else if(child.getType().equals("object_17")){
				
				createObject17(child);
			}else if(child.getType().equals("object_18")){
				
				createObject18(child);
				
			}else if(child.getType().equals("object_22")){
			
				createObject22(child);
				
			}else if(child.getType().equals("object_22_flip")){
			
				createObject22Flipped(child);
				
			}else if(child.getType().equals("object_25")){
				
				createObject25(child);
				
			}else if(child.getType().equals("object_3")){
				
				createObject3(child);
				
			}else if(child.getType().equals("object_4")){
				
				createObject4(child);
				
			}else if(child.getType().equals("object_9")){
				
				createObject9(child);
				
			}else if(child.getType().equals("object_9_small")){
				
				createObject9Small(child);
				
			}else if(child.getType().equals("dummy")){
				
				createDummyObject(child);
				
			}else if(child.getType().equals("barrel")){
				
				attachChild(new Barrel(
						child.getX(),
						child.getY(),
						mTextureManager.barrelRegion,
						mVertexBufferObjectManager,
						mPhysicsWorld
						));
				
			}else if(child.getType().equals("aero")){
				
				// Barrel, Aero, Coin, Fire and the start and end tracks are only attached to the
				// scene; they are not added to GameManager's object list.
				attachChild(new Aero(
						child.getX(),
						child.getY(),
						mTextureManager.aeroTileRegion,
						mVertexBufferObjectManager
						));
			}
			
			//Restore the original x position
			child.setX((child.getX() * 0.5f));
			
		}
    	// Runs after every entry has been processed, so the HUD appears with fresh texts only once
    	// the level is fully built.
    	gameHUD.resetHUDTexts();
    	gameHUD.setVisible(true);
    }
    
    private void addCharacter(float pX, float pY){
    	MainCharacter mainCharacter = new MainCharacter(
    			pX, 
        		pY, 
        		mTextureManager.characterTileRegion, 
        		mVertexBufferObjectManager,
        		mPhysicsWorld);
    	// mCamera was set in resetCameraPosition, so this relies on loadInitialData having run
    	// first.
    	mCamera.setChaseEntity(mainCharacter);
    	
    	attachChild(mainCharacter);
    	
    	// Published so other code can reach the character; a level with several main_character
    	// entries keeps only the last one.
    	GameManager.getInstance().setMainCharacter(mainCharacter);
    }
    
    private void addEndTrack(float pX, float pY){
    	EndTrack endTrack = new EndTrack(
    			pX, 
        		pY, 
        		mTextureManager.endTrackRegion, 
        		mVertexBufferObjectManager,
        		mPhysicsWorld);
    	attachChild(endTrack);
    }
    
    /**
     * Obstacle helpers follow one order: construct, add to GameManager's object list,
     * disableObject, then attachChild.
     */
    private void createObject2(Child child){
		Object2 object2 = new Object2(
				child.getX(),
				child.getY(),
				child.getRotation(),
				mTextureManager.object2Region,
				mVertexBufferObjectManager,
				mPhysicsWorld
				);
		
		GameManager.getInstance().getObjectList().add(object2);
		object2.disableObject();
		attachChild(object2);
    }
    
    private void createObject5(Child child){
		Object5 object5 = new Object5(
				child.getX(),
				child.getY(),
				child.getRotation(),
				mTextureManager.object5Region,
				mVertexBufferObjectManager,
				mPhysicsWorld
				);
		GameManager.getInstance().getObjectList().add(object5);
		object5.disableObject();
		attachChild(object5);
    }
    
    /**
     * Object11, Object22 and Object3 load their body shape from an XML file through the
     * BodyManager; the other obstacles only take the physics world.
     */
    private void createObject11(Child child){
    	Object11 object11 = new Object11(
				child.getX(),
				child.getY(),
				child.getRotation(),
				"game/xml/object_11.xml",
				mTextureManager.object11Region,
				mVertexBufferObjectManager,
				mPhysicsWorld,
				mBodyManager
				);
		
		GameManager.getInstance().getObjectList().add(object11);
		object11.disableObject();
		attachChild(object11);
    }
    
    private void createObject13(Child child){
    	Object13 object13 = new Object13(
				child.getX(),
				child.getY(),
				child.getRotation(),
				mTextureManager.object13Region,
				mVertexBufferObjectManager,
				mPhysicsWorld
				);
		GameManager.getInstance().getObjectList().add(object13);
		object13.disableObject();
		attachChild(object13);
    }
    
    private void createObject16(Child child){
		Object16 object16 = new Object16(
				child.getX(),
				child.getY(),
				child.getRotation(),
				mTextureManager.object16Region,
				mVertexBufferObjectManager,
				mPhysicsWorld
				);
		GameManager.getInstance().getObjectList().add(object16);
		object16.disableObject();
		attachChild(object16);
    }
    
    private void createObject17(Child child){
		Object17 object17 = new Object17(
				child.getX(),
				child.getY(),
				child.getRotation(),
				mTextureManager.object17Region,
				mVertexBufferObjectManager,
				mPhysicsWorld
				);
		GameManager.getInstance().getObjectList().add(object17);
		object17.disableObject();
		attachChild(object17);
    }
    
    private void createObject18(Child child){
    	Object18 object18 = new Object18(
				child.getX(),
				child.getY(),
				child.getRotation(),
				mTextureManager.object18Region,
				mVertexBufferObjectManager,
				mPhysicsWorld
				);
		GameManager.getInstance().getObjectList().add(object18);
		object18.disableObject();
		attachChild(object18);
    }
    
    private void createObject22(Child child){
    	Object22 object22 = new Object22(
				child.getX(),
				child.getY(),
				child.getRotation(),
				"game/xml/object_22.xml",
				mTextureManager.object22Region,
				mVertexBufferObjectManager,
				mPhysicsWorld,
				mBodyManager
				);
    	GameManager.getInstance().getObjectList().add(object22);
		object22.disableObject();
		attachChild(object22);
		
    }
    
    /**
     * Reuses Object22's texture with a separate XML body and mirrors the sprite horizontally to
     * match.
     */
    private void createObject22Flipped(Child child){
    	Object22 object22 = new Object22(
				child.getX(),
				child.getY(),
				child.getRotation(),
				"game/xml/object_22_flip.xml",
				mTextureManager.object22Region,
				mVertexBufferObjectManager,
				mPhysicsWorld,
				mBodyManager
				);
    	GameManager.getInstance().getObjectList().add(object22);
    	object22.setFlippedHorizontal(true);
		object22.disableObject();
		attachChild(object22);
    }
    
    private void createObject25(Child child){
    	Object25 object25 = new Object25(
				child.getX(),
				child.getY(),
				child.getRotation(),
				mTextureManager.object25Region,
				mVertexBufferObjectManager,
				mPhysicsWorld
				);
		GameManager.getInstance().getObjectList().add(object25);
		object25.disableObject();
		attachChild(object25);
    }
    
    private void createObject3(Child child){
		Object3 object3 = new Object3(
				child.getX(),
				child.getY(),
				child.getRotation(),
				"game/xml/object_3.xml",
				mTextureManager.object3Region,
				mVertexBufferObjectManager,
				mPhysicsWorld,
				mBodyManager
				);
		
		GameManager.getInstance().getObjectList().add(object3);
		object3.disableObject();
		attachChild(object3);
		
    }
    
    private void createObject4(Child child){
		Object4 object4 = new Object4(
				child.getX(),
				child.getY(),
				child.getRotation(),
				mTextureManager.object4Region,
				mVertexBufferObjectManager,
				mPhysicsWorld
				);
		GameManager.getInstance().getObjectList().add(object4);
		object4.disableObject();
		attachChild(object4);
    }
    
    private void createObject9(Child child){
		Object9 object9 = new Object9(
				child.getX(),
				child.getY(),
				child.getRotation(),
				mTextureManager.object9Region,
				mVertexBufferObjectManager,
				mPhysicsWorld
				);
		GameManager.getInstance().getObjectList().add(object9);
		object9.disableObject();
		attachChild(object9);
    }
    
    /**
     * Takes the same texture region as Object9.
     */
    private void createObject9Small(Child child){
		Object9Small object9Small = new Object9Small(
				child.getX(),
				child.getY(),
				child.getRotation(),
				mTextureManager.object9Region,
				mVertexBufferObjectManager,
				mPhysicsWorld
				);
		GameManager.getInstance().getObjectList().add(object9Small);
		object9Small.disableObject();
		attachChild(object9Small);
    }
    
    /**
     * Dummy takes no rotation.
     */
    private void createDummyObject(Child child){
    	Dummy dummy = new Dummy(
				child.getX(),
				child.getY(),
				mTextureManager.dummyRegion,
				mVertexBufferObjectManager,
				mPhysicsWorld
				);
		GameManager.getInstance().getObjectList().add(dummy);
		dummy.disableObject();
		attachChild(dummy);
    }
    
    
    // ====================================================
    // Game Overs
    // ====================================================
    
    public void showGameOverScene(){
    	
    	// Only the sound effect depends on the sound setting; the timer below always runs.
    	if(GameManager.getInstance().isEnableSound()){
    		mSoundManager.collideSkater.play();
    	}
        
        // The game-over overlay appears 0.75 seconds after the collision sound; each call
        // schedules its own timer.
        registerUpdateHandler(new TimerHandler(
        		0.75f,
        		new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						setUserData(Constants.GAME_OVER_SCENE);
						// Not modal for drawing, so the level stays visible underneath, but modal
						// for updates and touches, so the level stops updating and ignores input.
						setChildScene(new GameOverScene(
								mTextureManager,
								mSoundManager,
								gameDataManager,
								citySkater), false, true, true);
					}
				}));
    }
    

}
