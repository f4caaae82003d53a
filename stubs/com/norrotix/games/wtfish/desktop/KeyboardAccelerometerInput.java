/*
 * Stand-in for the phone's accelerometer on the desktop. Left and Right arrows, while held, turn
 * the phone (an angle that starts level, at 0); the gravity it feels follows that angle. While the
 * Down arrow is held the phone lies flat. Everything else is the backend's own input.
 */
package com.norrotix.games.wtfish.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.math.MathUtils;

public class KeyboardAccelerometerInput extends DefaultLwjgl3Input {

	private static final float GRAVITY = 9.81f;
	/**
	 * Degrees the phone turns per second while an arrow is held.
	 */
	private static final float TURN_SPEED = 90;

	private float angle;

	public KeyboardAccelerometerInput(Lwjgl3Window window) {
		super(window);
	}

	@Override
	public void update() {
		super.update();
		if (isKeyPressed(Keys.LEFT)) angle += TURN_SPEED * Gdx.graphics.getDeltaTime();
		if (isKeyPressed(Keys.RIGHT)) angle -= TURN_SPEED * Gdx.graphics.getDeltaTime();
	}

	@Override
	public float getAccelerometerX() {
		return isKeyPressed(Keys.DOWN) ? 0 : GRAVITY * MathUtils.cosDeg(angle);
	}

	@Override
	public float getAccelerometerY() {
		return isKeyPressed(Keys.DOWN) ? 0 : GRAVITY * MathUtils.sinDeg(angle);
	}

	@Override
	public float getAccelerometerZ() {
		return isKeyPressed(Keys.DOWN) ? GRAVITY : 0;
	}
}
