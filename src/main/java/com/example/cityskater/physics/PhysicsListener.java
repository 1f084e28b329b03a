/*
 * Reacts to Box2D contacts by reading each body's user data and updating shared GameManager flags
 * and the game scene. Every contact start clears flying and enables rotation; a start without a
 * barrel also marks grounded, clears jump and checks a chain of hazard types, passing the other
 * body to the game-over path. A barrel ends the game when it hits the main character and is hidden
 * when it hits anything else but terrain. Leaving the end track starts the win animation, and the
 * end of a non-barrel contact clears grounded. The collide-with-objects flag, set by both crash
 * and win, keeps either end from running again.
 */
package com.example.cityskater.physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.example.cityskater.CitySkater;
import com.example.cityskater.common.Constants;
import com.example.cityskater.manager.GameManager;
import com.example.cityskater.objects.Barrel;
import com.example.cityskater.objects.Dummy;
import com.example.cityskater.objects.EndTrack;
import com.example.cityskater.objects.Fire;
import com.example.cityskater.objects.MainCharacter;
import com.example.cityskater.objects.Object11;
import com.example.cityskater.objects.Object16;
import com.example.cityskater.objects.Object17;
import com.example.cityskater.objects.Object25;
import com.example.cityskater.objects.Object3;
import com.example.cityskater.objects.Object4;
import com.example.cityskater.objects.Object5;
import com.example.cityskater.objects.Object9;
import com.example.cityskater.objects.Object9Small;
import com.example.cityskater.objects.Terrain;
import com.example.cityskater.scenes.GameScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;

public class PhysicsListener implements ContactListener {
	
	private CitySkater citySkater;
	private GameScene gameScene;

	public PhysicsListener(CitySkater pCitySkater, GameScene pGameScene) {
		citySkater = pCitySkater;
		gameScene = pGameScene;
	}

	@Override
	public void beginContact(Contact contact) {
		// User data sits on bodies, and Box2D may report the two fixtures in either order, so
		// every test below checks both A and B.
		final Object userDataA = contact.getFixtureA().getBody().getUserData();
		final Object userDataB = contact.getFixtureB().getBody().getUserData();
		
		// These two flags are reset on every contact start, barrel contacts included.
		GameManager.getInstance().setFlyingCharacter(false);
		GameManager.getInstance().setEnableRotation(true);

		if (!(userDataA instanceof Barrel) && !(userDataB instanceof Barrel)) {
			GameManager.getInstance().setGrounded(true);

			GameManager.getInstance().setJumpPressed(false);
			// only the first matching obstacle type is handled
            if (userDataA instanceof Fire || userDataB instanceof Fire) {
                if (userDataA instanceof Fire) {
                    // The body that is not the hazard is passed on; showGameOverAnimation casts it
                    // to MainCharacter.
                    showGameOverAnimation(userDataB);
                } else {
                    showGameOverAnimation(userDataA);
                }
            } else if (userDataA instanceof Object5 || userDataB instanceof Object5) {
				if (userDataA instanceof Object5) {
					showGameOverAnimation(userDataB);
				} else {
					showGameOverAnimation(userDataA);
				}
			} else if (userDataA instanceof Object11 || userDataB instanceof Object11) {
				if (userDataA instanceof Object11) {
					showGameOverAnimation(userDataB);
				} else {
					showGameOverAnimation(userDataA);
				}
			} else if (userDataA instanceof Object16 || userDataB instanceof Object16) {
				if (userDataA instanceof Object16) {
					showGameOverAnimation(userDataB);
				} else {
					showGameOverAnimation(userDataA);
				}
			} else if (userDataA instanceof Object17 || userDataB instanceof Object17) {
				if (userDataA instanceof Object17) {
					showGameOverAnimation(userDataB);
				} else {
					showGameOverAnimation(userDataA);
				}
			} else if (userDataA instanceof Object25 || userDataB instanceof Object25) {
				if (userDataA instanceof Object25) {
					showGameOverAnimation(userDataB);
				} else {
					showGameOverAnimation(userDataA);
				}
			} else if (userDataA instanceof Object3 || userDataB instanceof Object3) {
				if (userDataA instanceof Object3) {
					showGameOverAnimation(userDataB);
				} else {
					showGameOverAnimation(userDataA);
				}
			} else if (userDataA instanceof Object4 || userDataB instanceof Object4) {
				if (userDataA instanceof Object4) {
					showGameOverAnimation(userDataB);
				} else {
					showGameOverAnimation(userDataA);
				}
			} else if (userDataA instanceof Object9 || userDataB instanceof Object9) {
				if (userDataA instanceof Object9) {
					showGameOverAnimation(userDataB);
				} else {
					showGameOverAnimation(userDataA);
				}
			} else if (userDataA instanceof Object9Small || userDataB instanceof Object9Small) {
				if (userDataA instanceof Object9Small) {
					showGameOverAnimation(userDataB);
				} else {
					showGameOverAnimation(userDataA);
				}
			} else if (userDataA instanceof Dummy || userDataB instanceof Dummy) {
				if (userDataA instanceof Dummy) {
					showGameOverAnimation(userDataB);
				} else {
					showGameOverAnimation(userDataA);
				}
			}
		}
		
		// Barrels are skipped by the hazard chain above and handled here instead: barrel against
		// character ends the game with the character as the target.
		if ((userDataA instanceof Barrel && userDataB instanceof MainCharacter) || (userDataB instanceof Barrel && userDataA instanceof MainCharacter)) {
			if (userDataA instanceof Barrel) {
				showGameOverAnimation(userDataB);
			} else {
				showGameOverAnimation(userDataA);
			}
		} else if ((userDataA instanceof Barrel && !(userDataB instanceof Terrain)) || (userDataB instanceof Barrel && !(userDataA instanceof Terrain))) {
			if (userDataA instanceof Barrel) {
				removeBarrel(userDataA);
			} else {
				removeBarrel(userDataB);
			}
		}
	}
	
	private void removeBarrel(final Object userData) {
		// Box2D bodies can't be changed while the world is stepping, which is when contact
		// callbacks run, so deactivation is queued onto the update thread.
		citySkater.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				Barrel barrel = (Barrel) userData;
				// If several contacts queue this for one barrel, only the first runnable
				// deactivates it and later ones do nothing.
				if (barrel.getBarrelBody().isActive()) {
					barrel.getBarrelBody().setActive(false);
					barrel.setVisible(false);
					barrel.setIgnoreUpdate(true);
				}
			}
		});
	}
	
	private void showGameOverAnimation(final Object userData) {
		// Only the first crash goes through; later calls see the flag already set and return.
		if (!GameManager.getInstance().isCollideWithObjects()) {
			// Clearing the chase entity stops the camera from following the character as it falls.
			citySkater.getEngine().getCamera().setChaseEntity(null);
			MainCharacter mainCharacter = (MainCharacter) userData;
			mainCharacter.fallDown();
			GameManager.getInstance().setCollideWithObjects(true);
			// Marks the run as not completed before the game-over scene is shown.
			GameManager.getInstance().setLevelComplete(false);
			gameScene.showGameOverScene();
		}
	}
	
	private void showWinAnimation(final Object userData) {
		final MainCharacter mainCharacter = (MainCharacter) userData;
		// Ten durations, one per frame from WIN_ANIMATION_START to WIN_ANIMATION_END; AndEngine
		// needs the array length to match that frame count, so changing the range means changing
		// this array, and false plays it once without looping.
		mainCharacter.animate(new long[] {Constants.WIN_ANIM_SPEED, Constants.WIN_ANIM_SPEED, Constants.WIN_ANIM_SPEED, Constants.WIN_ANIM_SPEED,
				Constants.WIN_ANIM_SPEED, Constants.WIN_ANIM_SPEED, Constants.WIN_ANIM_SPEED, Constants.WIN_ANIM_SPEED, Constants.WIN_ANIM_SPEED,
				Constants.WIN_ANIM_SPEED}, Constants.WIN_ANIMATION_START, Constants.WIN_ANIMATION_END, false, new AnimatedSprite.IAnimationListener() {
              
			  @Override              
              public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				  mainCharacter.stop();
              }

			  @Override              
              public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
            	  
              }
              
              @Override              
              public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,	int pOldFrameIndex, int pNewFrameIndex) {
            	  
              }
              
              @Override              
              public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
            	  // The collide flag is set only when the win animation finishes, not when it
            	  // starts, and level complete is recorded as true.
            	  GameManager.getInstance().setCollideWithObjects(true);
  				  GameManager.getInstance().setLevelComplete(true);
  				  // Waits 0.75 s before showing the scene; the handler unregisters itself so it
  				  // fires only once.
  				  gameScene.registerUpdateHandler(new TimerHandler(0.75f, new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						gameScene.unregisterUpdateHandler(pTimerHandler);
						gameScene.showGameOverScene();
					}
				}));
              }
		});
	}

	@Override
	public void endContact(Contact contact) {
		Object userDataA = contact.getFixtureA().getBody().getUserData();
		Object userDataB = contact.getFixtureB().getBody().getUserData();

		// The win runs when contact with the end track ends, i.e. when the character leaves it,
		// not when it arrives; not after a crash or a win has already set the collide flag.
		if ((userDataA instanceof EndTrack || userDataB instanceof EndTrack) && !GameManager.getInstance().isCollideWithObjects()) {
			// level completed
			if (userDataA instanceof EndTrack) {
				// The body leaving the end track is passed on and cast to MainCharacter.
				showWinAnimation(userDataB);
			} else {
				showWinAnimation(userDataA);
			}
		}

		// The end of any non-barrel contact clears grounded, even if another contact is still
		// touching; the next contact start sets it again.
		if (!(userDataA instanceof Barrel) && !(userDataB instanceof Barrel)) {
			GameManager.getInstance().setGrounded(false);
			// If jump was pressed since the last contact start, rotation is checked against 0 and
			// disabled until beginContact enables it again.
			if (GameManager.getInstance().isJumpPressed()) {
				GameManager.getInstance().getMainCharacter().checkRotationVariance(0.0f);
				GameManager.getInstance().setEnableRotation(false);
			}
		}
	}
	
	/**
	 * No pre- or post-solve handling; all contact logic runs at contact start and end.
	 */
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		
	}

}
