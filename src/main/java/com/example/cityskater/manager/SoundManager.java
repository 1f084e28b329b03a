/*
 * Loads the game's four sound effects and two looping music tracks from the sound/ asset folder
 * when constructed, and exposes them as public fields for other code to play.
 */
package com.example.cityskater.manager;

import com.example.cityskater.CitySkater;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

/**
 * Manages all sound of the game
 *
 */
public class SoundManager {

	public Music mainMenuMusic;
	public Music gameMusic;
	public Sound collideSkater;
	public Sound coinSound;
	public Sound levelCompleteSound;
	public Sound levelFailSound;
	private CitySkater citySkater;
	
	public SoundManager (CitySkater citySkater){
		this.citySkater = citySkater;
		initializeSound();
	}

	private void initializeSound(){
		// Factory base paths are static, so this also sets the folder for any later factory call
		// made elsewhere.
		SoundFactory.setAssetBasePath("sound/");
		MusicFactory.setAssetBasePath("sound/");
		try {
			// Sounds go through the engine's sound manager, while music uses the activity's music
			// manager.
			this.coinSound = SoundFactory.createSoundFromAsset(this.citySkater.getEngine().getSoundManager(), this.citySkater,
					"coin_sound.ogg");
			this.collideSkater = SoundFactory.createSoundFromAsset(this.citySkater.getEngine().getSoundManager(), this.citySkater,
					"collidescater_sound.ogg");
			this.levelCompleteSound = SoundFactory.createSoundFromAsset(this.citySkater.getEngine().getSoundManager(), this.citySkater,
					"levelcomplete_sound.mp3");
			this.levelFailSound = SoundFactory.createSoundFromAsset(this.citySkater.getEngine().getSoundManager(), this.citySkater,
					"levelfail_sound.mp3");
			
			mainMenuMusic = MusicFactory.createMusicFromAsset(this.citySkater.getMusicManager(), this.citySkater,
					"mainmenu_music.mp3");
			mainMenuMusic.setLooping(true);
			gameMusic = MusicFactory.createMusicFromAsset(this.citySkater.getMusicManager(), this.citySkater,
					"gamescene_music.mp3");
			gameMusic.setLooping(true);
		} catch (IllegalStateException e) {
			e.printStackTrace();			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
