/*
 * Holds the current game's mutable state in one process-wide instance, so scenes, managers and
 * game objects can read and change it without passing references around. The instance is built
 * eagerly when the class initializes, and the constructor is private, so getInstance always
 * returns the same object. Every accessor is a plain get or set with no validation or
 * synchronization. Primitives start at false or 0, the terrain and object lists start empty, and
 * the child list and the object references start null until they are set.
 */
package com.example.cityskater.manager;

import com.example.cityskater.objects.BaseObject;
import com.example.cityskater.objects.MainCharacter;
import com.example.cityskater.objects.Terrain;
import com.example.cityskater.parsing.Child;

import java.util.ArrayList;

import org.andengine.entity.text.Text;

/**
 * Contains global game variable and current game detail
 *
 **/
public class GameManager {

	/**
	 * Starts as an empty list, so getTerrainList returns null only if null was passed to
	 * setTerrainList.
	 */
	private ArrayList<Terrain> terrainList = new ArrayList<Terrain>();
	private MainCharacter mainCharacter;
	private float rayCastAngle;
	private boolean loadGameTexture;
	/**
	 * GameDataManager uses this as the suffix of the star preference key for the level being
	 * played.
	 */
	private int levelId;
	private boolean levelComplete;
	private int coinCounter;
	private boolean collideWithObjects;
	private boolean flyingCharacter;
	private boolean enableRotation;
	/**
	 * Null until setChildList is called.
	 */
	private ArrayList<Child> childList;
	private boolean grounded;
	private boolean acceTouchUp;
	
	private Text coinText;	
	private int totalCoins;
	
	private ArrayList<BaseObject> objectList = new ArrayList<BaseObject>();	
	private float coinX;
	private float coinY;
	
	private boolean jumpPressed;
	
	private float waitTime;
	private boolean enableSound;
	
	private boolean playMenuMusic;
	
	public boolean isPlayMenuMusic() {
		return playMenuMusic;
	}

	public void setPlayMenuMusic(boolean playMenuMusic) {
		this.playMenuMusic = playMenuMusic;
	}

	/**
	 * Private, so the static instance below is the only one.
	 */
	private GameManager (){		
	}

	/**
	 * Created during class initialization, before any call to getInstance can see it, which the
	 * JVM makes thread-safe.
	 */
	private static GameManager instance = new GameManager();
	
	public static GameManager getInstance(){
		return instance;
	}
	
	public int getLevelId() {
		return levelId;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

	public MainCharacter getMainCharacter() {
		return mainCharacter;
	}

	public void setMainCharacter(MainCharacter mainCharacter) {
		this.mainCharacter = mainCharacter;
	}

	public float getRayCastAngle() {
		return rayCastAngle;
	}

	public void setRayCastAngle(float rayCastAngle) {
		this.rayCastAngle = rayCastAngle;
	}

	public boolean isLoadGameTexture() {
		return loadGameTexture;
	}

	public void setLoadGameTexture(boolean loadGameTexture) {
		this.loadGameTexture = loadGameTexture;
	}

	public boolean isLevelComplete() {
		return levelComplete;
	}

	public void setLevelComplete(boolean levelComplete) {
		this.levelComplete = levelComplete;
	}

	public int getCoinCounter() {
		return coinCounter;
	}

	public void setCoinCounter(int coinCounter) {
		this.coinCounter = coinCounter;
	}

	public boolean isCollideWithObjects() {
		return collideWithObjects;
	}

	public void setCollideWithObjects(boolean collideWithObjects) {
		this.collideWithObjects = collideWithObjects;
	}

	public boolean isFlyingCharacter() {
		return flyingCharacter;
	}

	public void setFlyingCharacter(boolean flyingCharacter) {
		this.flyingCharacter = flyingCharacter;
	}

	public boolean isEnableRotation() {
		return enableRotation;
	}

	public void setEnableRotation(boolean enableRotation) {
		this.enableRotation = enableRotation;
	}

	/**
	 * Returns the live list rather than a copy, so a caller's changes are seen by every other user
	 * of the singleton.
	 */
	public ArrayList<Child> getChildList() {
		return childList;
	}

	public void setChildList(ArrayList<Child> childList) {
		this.childList = childList;
	}

	public ArrayList<Terrain> getTerrainList() {
		return terrainList;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to it show up here.
	 */
	public void setTerrainList(ArrayList<Terrain> terrainList) {
		this.terrainList = terrainList;
	}

	public boolean isGrounded() {
		return grounded;
	}

	public void setGrounded(boolean grounded) {
		this.grounded = grounded;
	}

	public boolean isAcceTouchUp() {
		return acceTouchUp;
	}

	public void setAcceTouchUp(boolean acceTouchUp) {
		this.acceTouchUp = acceTouchUp;
	}
	
	public Text getCoinText() {
		return coinText;
	}

	public void setCoinText(Text coinText) {
		this.coinText = coinText;
	}

	public int getTotalCoins() {
		return totalCoins;
	}

	public void setTotalCoins(int totalCoins) {
		this.totalCoins = totalCoins;
	}

	/**
	 * Returns the live list, like getTerrainList.
	 */
	public ArrayList<BaseObject> getObjectList() {
		return objectList;
	}

	public void setObjectList(ArrayList<BaseObject> objectList) {
		this.objectList = objectList;
	}

	public float getCoinX() {
		return coinX;
	}

	public void setCoinX(float coinX) {
		this.coinX = coinX;
	}

	public float getCoinY() {
		return coinY;
	}

	public void setCoinY(float coinY) {
		this.coinY = coinY;
	}

	public boolean isJumpPressed() {
		return jumpPressed;
	}

	public void setJumpPressed(boolean jumpPressed) {
		this.jumpPressed = jumpPressed;
	}

	public float getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(float waitTime) {
		this.waitTime = waitTime;
	}

	public boolean isEnableSound() {
		return enableSound;
	}

	public void setEnableSound(boolean enableSound) {
		this.enableSound = enableSound;
	}

}
