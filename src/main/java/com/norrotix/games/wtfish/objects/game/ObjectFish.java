/*
 * Player fish. A small instruction state machine makes the player hold the phone in landscape and
 * then runs a 3-2-1 countdown before play starts. Each update runs the instruction step, then the
 * animation choice from the accelerometer, then steering toward targetRotation, and only then the
 * base update. The bubble, fish and jellyfish particle effects each have a "slow" and a "fast"
 * emitter. The slow and fast methods switch which one keeps emitting, letting the other finish its
 * live particles.
 */
package com.norrotix.games.wtfish.objects.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.objects.AbstractPlayerObject;
import com.norrotix.games.wtfish.util.AudioManager;
import com.norrotix.games.wtfish.util.Constants;

public class ObjectFish extends AbstractPlayerObject {

	public static final String	TAG					= ObjectFish.class.getName();

	ParticleEffect				bubbles;
	ParticleEffect				fishes;
	ParticleEffect				jellyfishes;

	/**
	 * Grace time in seconds before a countdown is cancelled when the phone leaves the ready
	 * position.
	 */
	public float				stopCountdown;

	public static final int		PLAYING_GAME		= 2;
	public static final int		PLAYING_TUTORIAL	= 3;
	/**
	 * 0 means waiting for the ready position, 1 means counting down, and PLAYING_GAME or
	 * PLAYING_TUTORIAL means active play.
	 */
	public int					instructionState;
	public float				startCountdown;
	public int					startCountdownNumber;

	public float				targetRotation;

	public TextureRegion		textureRegion;

	public ObjectFish() {
		init();
	}

	public void init() {
		dimension.set(1.5f, 1.5f);
		setAnimation(Assets.instance.fish.fishAnimStop);

		bubbles = addParticle("particles/bubbles.pfx", "particles");
		fishes = addParticle("particles/fishes.pfx", "particles");
		jellyfishes = addParticle("particles/jellyfishes.pfx", "particles");

		slowParticlesOnly();

		instructionState = 0;

		defaultValues();
		shape = getCircle(0.2f);

		terminalVelocityPhysics = 5;
	}

	public void slowParticlesOnly() {
		bubbles.findEmitter("fast").allowCompletion();
		fishes.findEmitter("fast").allowCompletion();
		jellyfishes.findEmitter("fast").allowCompletion();
		bubbles.findEmitter("slow").start();
		fishes.findEmitter("slow").start();
		jellyfishes.findEmitter("slow").start();

	}

	public void fastParticlesOnly() {
		bubbles.findEmitter("fast").start();
		fishes.findEmitter("fast").start();
		jellyfishes.findEmitter("fast").start();

		bubbles.findEmitter("slow").allowCompletion();
		fishes.findEmitter("slow").allowCompletion();
		jellyfishes.findEmitter("slow").allowCompletion();

	}

	@Override
	public void update(float deltaTime) {
		updateInstructions(deltaTime);
		updateAnimation(deltaTime);
		updateRotation(deltaTime);
		super.update(deltaTime);
	}

	public void updateInstructions(float deltaTime) {
		switch (instructionState) {
		// The fish is "ready" when targetRotation is within 10 degrees either way and the swim
		// animation is showing, meaning the phone is not lying flat.
		case 0:
			acceleration.x = 0;
			acceleration.y = 0;
			if (Math.abs(targetRotation) > 10 || animation.equals(Assets.instance.fish.fishAnimStop)) {
				font = Assets.instance.fonts.defaultBigger;
				setMessage("Hold the phone in landscape to begin", 0.1f);
			} else {
				// Starting the count at 4 with a zero timer makes the first state-1 frame
				// immediately show 3 and play a beep.
				startCountdown = 0;
				startCountdownNumber = 4;
				instructionState = 1;
			}
			break;
		case 1:
			acceleration.x = 0;
			acceleration.y = 0;
			// Each time the one-second timer runs out, the number drops by one: 3, 2, 1 each beep,
			// and 0 ends the count.
			if (startCountdown > 0.0f) {
				startCountdown -= deltaTime;
			} else {
				startCountdown = 1;
				startCountdownNumber--;
				if (startCountdownNumber != 0) { // no countdown sound once the count reaches 0
					AudioManager.instance.play(Assets.instance.sounds.countdown);
				}
			}
			font = Assets.instance.fonts.defaultHuge;
			setMessage("Ready... " + startCountdownNumber, 0.1f);
			if (Math.abs(targetRotation) > 10 || animation.equals(Assets.instance.fish.fishAnimStop)) {
				// A lapse from ready must outlast stopCountdown before the state falls back to 0.
				// Brief wobbles only pause the number's progress toward GO.
				if (stopCountdown < 0.0f) {
					instructionState = 0;
				} else {
					stopCountdown -= deltaTime;
				}
			} else {
				if (startCountdownNumber == 0) {
					AudioManager.instance.play(Assets.instance.sounds.start);
					setMessage("GO!", 1.0f);
					fastParticlesOnly();
					instructionState = PLAYING_GAME;
				} else {
					// While the phone is held ready, the grace period is refilled every frame.
					stopCountdown = 0.2f;
				}
			}
			break;
		}
	}

	private void updateAnimation(float deltaTime) {
		if (isDead) {
			setAnimation(Assets.instance.fish.fishAnimDead);
			bubbles.allowCompletion();
		} else if (Math.abs(Gdx.input.getAccelerometerZ()) > 8) {
			acceleration.x = 0;
			acceleration.y = 0;
			if (!animation.equals(Assets.instance.fish.fishAnimStop)) {
				setAnimation(Assets.instance.fish.fishAnimStop);
				bubbles.findEmitter("fast").allowCompletion();
				bubbles.findEmitter("slow").start();
			}
		} else if (!animation.equals(Assets.instance.fish.fishAnim)) {
			setAnimation(Assets.instance.fish.fishAnim);
			// Fast particles resume only during play, so returning to the swim animation during
			// the countdown keeps the slow emitters.
			if (instructionState == ObjectFish.PLAYING_GAME || instructionState == ObjectFish.PLAYING_TUTORIAL) {
				fastParticlesOnly();
			}
		}
	}

	protected void updateRotation(float deltaTime) {
		if (!isDead) {
			float delta = targetRotation - rotation;
			// Takes the shorter way round. For example, target 350 from rotation 10 gives a delta
			// of 340, which becomes -20.
			if (Math.abs(delta) > 180) {
				if (delta > 0) {
					delta -= 360;
				} else {
					delta += 360;
				}
			}
			if (body == null) {
				// Without a physics body, rotation is stepped directly and kept in [0, 360).
				rotation = (rotation + delta * 16.0f * deltaTime) % 360;
				if (rotation < 0) {
					rotation += 360;
				}
			} else {
				// With a body, the same 16-times gain becomes an angular velocity. Multiplying by
				// pi/180 turns degrees into the radians that Box2D expects, and the result is
				// capped at plus or minus 4 pi per second.
				body.setAngularVelocity(MathUtils.clamp(delta * 16.0f * Constants.DEGREE_TO_RADIANS, -12.566372f, 12.566372f));
			}
		}
	}

	@Override
	public void render(SpriteBatch batch) {
		textureRegion = animation.getKeyFrame(stateTime, true);
		renderDefault(batch, textureRegion);
	}

	/**
	 * Needs a registered body, since it sets damping on it directly.
	 */
	public void killFish() {
		isDead = true;
		body.setLinearDamping(0.1f);
		body.setAngularDamping(0.1f);
	}
}// end class
