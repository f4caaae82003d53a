/*
 * Lethal 1x1 box, randomly mirrored on each axis, that the fish can smash once. Breaking it plays
 * a sound, swaps in a random broken sprite and spawns box fragments. It also has a one-in-eight
 * chance for each of seven creature effects, with the eighth outcome adding nothing. Each creature
 * is tallied in static counters that all instances share, and an achievement unlocks when a tally
 * reaches three.
 */
package com.norrotix.games.wtfish.objects.game;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.objects.AbstractDeathObject;
import com.norrotix.games.wtfish.util.AchievementsManager;
import com.norrotix.games.wtfish.util.AudioManager;

public class ObjectWallDeath extends AbstractDeathObject {

	public static final int		JUST_BROKEN			= 1;
	public static final int		ALREADY_BROKEN		= 0;

	public static final String	TAG					= ObjectWallDeath.class.getName();

	private TextureRegion		textureRegion;

	/**
	 * The counters only ever go up here, and every ObjectWallDeath adds to the same totals.
	 */
	public static int			redfish				= 0;
	public static int			bluefish			= 0;
	public static int			jellyfish			= 0;
	public static int			seahorse			= 0;
	public static int			hammer				= 0;
	public static int			snail				= 0;
	public static int			shell				= 0;

	public ObjectWallDeath() {
		objectType = this;
		init();
	}

	public void init() {
		dimension.set(1, 1);

		textureRegion = Assets.instance.box.box;

		flipX = MathUtils.randomBoolean();
		flipY = MathUtils.randomBoolean();
		defaultValues();
		shape = getDefaultShape();
	}

	@Override
	public void render(SpriteBatch batch) {
		renderDefault(batch, textureRegion);
	}

	/**
	 * Returns JUST_BROKEN on the first call and ALREADY_BROKEN after that.
	 */
	public int breakBox() {
		// The box counts as intact only while it still shows the intact sprite, since breaking
		// swaps in a different region.
		if (!textureRegion.equals(Assets.instance.box.box)) {
			return ALREADY_BROKEN;
		}
		AudioManager.instance.play(Assets.instance.sounds.box);
		textureRegion = Assets.instance.box.boxBroken.random();
		ParticleEffect fragments = addParticle("particles/box_fragment.pfx", "particles");
		fragments.start();
		ParticleEffect secondaryFragments;
		// MathUtils.random(1, 8) includes both ends, so 8 falls through to default and produces no
		// creature.
		switch (MathUtils.random(1, 8)) {
		case 1:
			secondaryFragments = addParticle("particles/box_fragment_fish_red.pfx", "particles");
			redfish++;
			break;
		case 2:
			secondaryFragments = addParticle("particles/box_fragment_fish_blue.pfx", "particles");
			bluefish++;
			break;
		case 3:
			secondaryFragments = addParticle("particles/box_fragment_jellyfish.pfx", "particles");
			jellyfish++;
			break;
		case 4:
			secondaryFragments = addParticle("particles/box_fragment_seahorses.pfx", "particles");
			seahorse++;
			break;
		case 5:
			secondaryFragments = addParticle("particles/box_fragment_hammers.pfx", "particles");
			hammer++;
			break;
		case 6:
			secondaryFragments = addParticle("particles/box_fragment_snails.pfx", "particles");
			snail++;
			break;
		case 7:
			secondaryFragments = addParticle("particles/box_fragment_shells.pfx", "particles");
			shell++;
			break;
		default:
			secondaryFragments = null;
			break;
		}
		if (secondaryFragments != null) {
			secondaryFragments.start();
		}
		// Every counter equal to 3 unlocks its achievement. A counter sitting at 3 makes every
		// later break call unlock again, until that counter moves past 3.
		if (redfish == 3) {
			AchievementsManager.instance.unlockAchievement("CgkI0p27v5gaEAIQGw");
		}
		if (bluefish == 3) {
			AchievementsManager.instance.unlockAchievement("CgkI0p27v5gaEAIQGg");
		}
		if (jellyfish == 3) {
			AchievementsManager.instance.unlockAchievement("CgkI0p27v5gaEAIQFg");
		}
		if (seahorse == 3) {
			AchievementsManager.instance.unlockAchievement("CgkI0p27v5gaEAIQFw");
		}
		if (hammer == 3) {
			AchievementsManager.instance.unlockAchievement("CgkI0p27v5gaEAIQFQ");
		}
		if (snail == 3) {
			AchievementsManager.instance.unlockAchievement("CgkI0p27v5gaEAIQGA");
		}
		if (shell == 3) {
			AchievementsManager.instance.unlockAchievement("CgkI0p27v5gaEAIQGQ");
		}
		return JUST_BROKEN;
	}
}// end class
