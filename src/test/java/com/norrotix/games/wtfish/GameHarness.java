/*
 * Builds a headless libGDX environment once per JVM in its static block, then gives tests a fresh
 * WTFishMain on each start and drives it with fixed 1/30 s frames. Every frame resets the one-shot
 * touch and key, so each touch or key press is seen by exactly one render, as justTouched behaves
 * on a device.
 */
package com.norrotix.games.wtfish;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractGameObject;
import com.norrotix.games.wtfish.screens.LevelScreen;
import com.norrotix.games.wtfish.util.Constants;
import com.norrotix.games.wtfish.util.GamePreferences;

/**
 * Runs WTFishMain as the launcher does, on libGDX's headless backend with a mocked GL whose shaders
 * compile and link; assets, Box2D and preferences are real. Touches, keys and the tilt come from
 * {@link #input}, the platform services from a recording mock.
 */
public class GameHarness {
	public static final float DELTA = 1 / 30f;
	public static final TestInput input = new TestInput();
	public static ActionResolver resolver;
	public static WTFishMain game;

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		config.preferencesDirectory = ".prefs-wtfish-test/";
		// The application's listener is empty; it is there to install Gdx.app, files and
		// preferences, and the game itself is rendered only by frames.
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = mock(GL20.class);
		// Returns a nonzero handle, so creating a shader or program counts as success.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 only for the compile-status query and 0 for any other query, so every shader
		// compiles.
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, call.getArgument(1).equals(GL20.GL_COMPILE_STATUS) ? 1 : 0))
				.when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		// Writes 1 only for the link-status query, so every program links.
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, call.getArgument(1).equals(GL20.GL_LINK_STATUS) ? 1 : 0))
				.when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		// The screen size equals the game's resolution, so GUI coordinates match pixels, and every
		// frame reports DELTA.
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return Constants.RESOLUTION_WIDTH;
			}

			@Override
			public int getHeight() {
				return Constants.RESOLUTION_HEIGHT;
			}

			@Override
			public float getDeltaTime() {
				return DELTA;
			}
		};
		// Replaces the headless input so tests control touches, keys and tilt.
		Gdx.input = input;
	}

	/**
	 * Clears the preferences, then starts a new game on its intro screen.
	 */
	public static WTFishMain start() {
		// Cleared and flushed before GamePreferences loads, so each start begins with nothing
		// saved and a high score of 0.
		Gdx.app.getPreferences(Constants.PREFERENCES).clear();
		Gdx.app.getPreferences(Constants.PREFERENCES).flush();
		// A new mock on each start, so verify counts only the current test's calls.
		resolver = mock(ActionResolver.class);
		// Holds the phone level in landscape: x 9.81, y 0, z 0, which gives a heading of 0.
		input.tilt(0);
		input.accelerometerZ = 0;
		game = new WTFishMain(resolver);
		GamePreferences.instance.load();
		game.create();
		return game;
	}

	public static WorldController controller() {
		return ((LevelScreen) game.getScreen()).worldController;
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
			// Reset after the render, so a touch or key lasts only one frame.
			input.touched = false;
			input.keyPressed = -1;
		}
	}

	public static void seconds(float seconds) {
		// seconds(1) runs 30 frames; fractions round up to a whole frame.
		frames(MathUtils.ceil(seconds / DELTA));
	}

	/**
	 * Touches the screen at GUI coordinates, which match the 1920x1080 screen's pixels.
	 */
	public static void touch(float x, float y) {
		input.touched = true;
		input.touchX = (int) x;
		input.touchY = (int) y;
		frames(1);
	}

	public static void touch(AbstractGameObject object) {
		touch(object.position.x, object.position.y);
	}

	/**
	 * Touches a world object where the world camera shows it.
	 */
	public static void touchInWorld(AbstractGameObject object) {
		Vector3 screen = WorldRenderer.camera.project(new Vector3(object.position, 0));
		// project gives y from the bottom of the screen, while input y counts from the top, hence
		// the flip.
		touch(screen.x, Constants.RESOLUTION_HEIGHT - screen.y);
	}

	public static <T> T ui(Class<T> type) {
		for (AbstractGameObject object : controller().uiObjects)
			if (type.isInstance(object)) return type.cast(object);
		// Returns null when the current state has no UI object of that type.
		return null;
	}

	public static void key(int keycode) {
		input.keyPressed = keycode;
		frames(1);
	}

	public static class TestInput extends MockInput {
		public float accelerometerX, accelerometerY, accelerometerZ;
		boolean touched;
		int touchX, touchY, keyPressed = -1;

		public void tilt(float degrees) {
			// Degrees give the gravity direction in the phone's x–y plane: tilt(90) gives x about
			// 0 and y 9.81.
			accelerometerX = 9.81f * MathUtils.cosDeg(degrees);
			accelerometerY = 9.81f * MathUtils.sinDeg(degrees);
		}

		@Override
		public float getAccelerometerX() {
			return accelerometerX;
		}

		@Override
		public float getAccelerometerY() {
			return accelerometerY;
		}

		@Override
		public float getAccelerometerZ() {
			return accelerometerZ;
		}

		@Override
		public boolean justTouched() {
			return touched;
		}

		@Override
		public int getX() {
			return touchX;
		}

		@Override
		public int getY() {
			return touchY;
		}

		@Override
		public boolean isKeyJustPressed(int key) {
			// keyPressed -1 matches no key, so nothing is pressed after a frame ends.
			return key == keyPressed;
		}
	}
}
