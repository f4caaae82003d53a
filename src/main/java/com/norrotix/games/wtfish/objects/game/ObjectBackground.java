/*
 * Draws a tinted, tiled backdrop that follows the camera at half speed and slowly fades between
 * colours. The backdrop is a 3x3 grid of 32x18 tiles. updateScrollPosition copies the camera
 * position in, and each render call eases the current colour a little toward the target before
 * drawing the grid. randomColor and specificColor only set the colours that this easing works from
 * and toward.
 */
package com.norrotix.games.wtfish.objects.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.objects.AbstractGameObject;
import com.norrotix.games.wtfish.util.Constants;

public class ObjectBackground extends AbstractGameObject {

	/**
	 * Comes from the shared Assets instance; every tile in the grid draws this same region.
	 */
	public TextureRegion	textureRegion;

	/**
	 * Current tint. It starts at Java's default of 0 (black) unless specificColor sets it, so the
	 * first frames fade in from dark.
	 */
	private float			red;
	private float			green;
	private float			blue;
	/**
	 * Colour the current tint eases toward. It is set by randomColor or specificColor.
	 */
	private float			targetRed;
	private float			targetGreen;
	private float			targetBlue;

	public ObjectBackground() {
		init();
	}

	private void init() {
		dimension.set(32, 18);

		textureRegion = Assets.instance.decoration.background;
		// With 32x18 tiles this gives an origin of (-64, -45), which the tile-index arithmetic in
		// draw starts from.
		origin.x = -dimension.x * 2;
		origin.y = -dimension.y * 2 - 9.0f;

		randomColor();
	}

	/**
	 * Picks a bright random target. Each channel is clamped into [0.5, 1], then all three are
	 * shifted up by the smallest headroom, so the brightest channel lands exactly on 1. For
	 * example, 0.6/0.8/0.7 has headroom 0.4/0.2/0.3, so 0.2 is added, giving 0.8/1.0/0.9.
	 */
	public void randomColor() {
		targetRed = MathUtils.clamp(MathUtils.random(), 0.5f, 1f);
		targetGreen = MathUtils.clamp(MathUtils.random(), 0.5f, 1f);
		targetBlue = MathUtils.clamp(MathUtils.random(), 0.5f, 1f);
		float smallest = 1 - targetRed;
		if (1 - targetGreen < smallest) {
			smallest = 1 - targetGreen;
		}
		if (1 - targetBlue < smallest) {
			smallest = 1 - targetBlue;
		}
		targetRed += smallest;
		targetGreen += smallest;
		targetBlue += smallest;
	}

	/**
	 * Sets both ends of the fade, so the next render calls ease from the start colour to the
	 * target colour.
	 */
	public void specificColor(float startR, float startG, float startB, float targetR, float targetG, float targetB) {
		red = startR;
		green = startG;
		blue = startB;
		targetRed = targetR;
		targetGreen = targetG;
		targetBlue = targetB;
	}

	@Override
	public void render(SpriteBatch batch) {
		// Moves 1/120 of the remaining gap per call, so the fade speed depends on frame rate and
		// only approaches the target without reaching it.
		red += (targetRed - red) / Constants.BACKGROUND_FADE_LERP_DIVISOR;
		green += (targetGreen - green) / Constants.BACKGROUND_FADE_LERP_DIVISOR;
		blue += (targetBlue - blue) / Constants.BACKGROUND_FADE_LERP_DIVISOR;
		draw(batch, 0, 0, red, green, blue, 0.5f, 0.5f);
	}

	private void draw(SpriteBatch batch, float offsetX, float offsetY, float red, float green, float blue, float parallaxSpeedX, float parallaxSpeedY) {
		TextureRegion reg = textureRegion;

		batch.setColor(red, green, blue, 1f);

		float width = this.dimension.x;
		float height = this.dimension.y;
		float scaleX = this.scale.x;
		float scaleY = this.scale.y;
		float rotation = this.rotation;

		float xRel = width * offsetX;
		float yRel = height * offsetY;

		// Same half-speed parallax as the draw offsets below, so the tile index changes each time
		// the scrolled image moves by one tile. At position.x 0 this gives -64/32 = -2, so the
		// index is 0. At position.x 64 it gives -1, so the index is 1 and the grid jumps right by
		// one 32-unit tile.
		float calculatedPositionX = origin.x + position.x * 0.5f;
		int backgroundIndexX = MathUtils.ceil(calculatedPositionX / dimension.x) + 2;
		float backgoundIndexShiftX = backgroundIndexX * dimension.x;
		float calculatedPositionY = origin.y + position.y * 0.5f;
		// The +3 here and +2 above pick which whole tiles cover the view. Only the index's parity
		// feeds the row flip below.
		int backgroundIndexY = MathUtils.ceil(calculatedPositionY / dimension.y) + 3;
		float backgoundIndexShiftY = backgroundIndexY * dimension.y;

		// tile a 3x3 grid of slightly overlapping backgrounds, every other row flipped
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				Texture texture = reg.getTexture();
				// Tile origin is the snapped shift plus the half-speed camera offset, plus this
				// tile's slot within the grid.
				float x = origin.x + backgoundIndexShiftX + xRel + position.x * parallaxSpeedX;
				float y = origin.y + backgoundIndexShiftY + yRel + position.y * parallaxSpeedY;
				// Both flip flags follow the absolute row number (i + backgroundIndexY), not i
				// alone. Alternate rows are therefore turned 180 degrees, and a given row keeps
				// its orientation when the grid shifts by a tile.
				batch.draw(texture, x, y, backgoundIndexShiftX + origin.x, backgoundIndexShiftY + origin.y, width, height, scaleX, scaleY, rotation, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(),
						reg.getRegionHeight(), (i + backgroundIndexY) % 2 != 0, (i + backgroundIndexY) % 2 != 0);
				// Stepping 0.1 less than a tile width makes neighbours overlap slightly; the same
				// is done for rows below.
				xRel += width - 0.1;
			}
			xRel = width * offsetX;
			yRel += height - 0.1;
		}
		// Restores untinted drawing so later sprites in the same batch are not coloured by the
		// background.
		batch.setColor(1f, 1f, 1f, 1f);
	}

	/**
	 * Must be called with the camera position before render, because draw derives both the tile
	 * snap and the parallax offset from this position.
	 */
	public void updateScrollPosition(Vector2 camPosition) {
		this.position.set(camPosition.x, camPosition.y);
	}
}// end class
