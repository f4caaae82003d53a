/*
 * Invisible menu decoration that drifts right at a constant speed of 5 and carries endless fish
 * and jellyfish particle effects, which start as soon as it is built.
 */
package com.norrotix.games.wtfish.objects.game;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norrotix.games.wtfish.objects.AbstractGameObject;

public class ObjectMainMenuParticles extends AbstractGameObject {

	public ObjectMainMenuParticles() {
		// Matching the terminal velocity to the starting velocity keeps the speed at 5.
		terminalVelocity.x = 5.0f;
		velocity.x = 5.0f;
		ParticleEffect fishes = addParticle("particles/fishes.pfx", "particles");
		ParticleEffect jellyfishes = addParticle("particles/jellyfishes.pfx", "particles");
		fishes.start();
		jellyfishes.start();
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
	}

	@Override
	public void render(SpriteBatch batch) {
	}
}// end class
