/*
 * Loads and holds all textures, animations, fonts and sounds through one shared instance. init
 * queues the texture atlas and audio files on an AssetManager, blocks until they have loaded, and
 * then builds the inner holder classes from the atlas and the manager. Callers then read ready
 * objects such as instance.fish.fishAnim. init must run before any holder field is read, since
 * every holder stays null until then. dispose releases both the managed assets and the fonts,
 * which are generated separately.
 */
package com.norrotix.games.wtfish.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.norrotix.games.wtfish.util.Constants;

public class Assets implements Disposable, AssetErrorListener {
	public static final String TAG = Assets.class.getName();
	/**
	 * Created eagerly; the private constructor keeps it the only instance.
	 */
	public static final Assets instance = new Assets();
	/**
	 * Kept for update and dispose; it is null until init is called.
	 */
	private AssetManager assetManager;
	
	// singleton: prevent instantiation from other classes
	private Assets () {}

	// Assets
	public AssetFonts fonts;
	/**
	 * This and the other holder fields stay null until init builds them.
	 */
	public AssetFish fish;
	public AssetDecoration decoration;
	public AssetBox box;
	public AssetCoin coin;
	public AssetLogos logos;
	public AssetButtons buttons;
	public AssetSounds sounds;
	
	/**
	 * Call once before reading any holder. The paths queued here must match the ones AssetSounds
	 * looks up, or the later get fails for an asset that was never loaded.
	 */
	public void init (AssetManager assetManager) {
		this.assetManager = assetManager;
		
		// set asset manager error handler
		assetManager.setErrorListener(this);
		
		// Queue Assets to be loaded
		// add texture atlas
		assetManager.load(Constants.TEXTURE_ATLAS_OBJECTS, TextureAtlas.class);
		
		// Sounds etc
		assetManager.load("sounds/box.wav", Sound.class);
		assetManager.load("sounds/coin_step.wav", Sound.class);
		assetManager.load("sounds/coin.wav", Sound.class);
		assetManager.load("sounds/die.wav", Sound.class);
		assetManager.load("sounds/highscore.wav", Sound.class);
		assetManager.load("sounds/no_highscore.wav", Sound.class);
		assetManager.load("sounds/countdown.wav", Sound.class);
		assetManager.load("sounds/start.wav", Sound.class);
		// The intro is loaded as a Sound, which is held fully in memory, while the background
		// track below is loaded as Music, which streams.
		assetManager.load("sounds/intro.mp3", Sound.class);
		assetManager.load("sounds/music.mp3", Music.class);
		
		// start loading assets and wait until finished
		assetManager.finishLoading();
		
		// Because loading blocks, every queued asset is available to the get calls that follow in
		// the same call.
		Gdx.app.debug(TAG, assetManager.getAssetNames().size + " Assets successfully loaded");
		
		for (String a : assetManager.getAssetNames())
			Gdx.app.debug(TAG, "Asset: " + a);
		
		// The atlas is the single texture source shared by every region-based holder.
		TextureAtlas atlas = assetManager.get(Constants.TEXTURE_ATLAS_OBJECTS);
		
		// Fonts are generated from a TrueType file rather than taken from the manager, so dispose
		// has to free them separately.
		fonts = new AssetFonts();
		fish = new AssetFish(atlas);
		box = new AssetBox(atlas);
		coin = new AssetCoin(atlas);
		decoration = new AssetDecoration(atlas);
		buttons = new AssetButtons(atlas);
		logos = new AssetLogos(atlas);
		// Sounds are looked up in the manager by path, not in the atlas.
		sounds = new AssetSounds(assetManager);
	}
	
	/**
	 * Typed handles to the loaded audio. Each field points at an object the manager owns, so
	 * clearing the manager disposes what these fields refer to.
	 */
	public class AssetSounds {
		public final Sound box;
		public final Sound coinStep;
		public final Sound coin;
		public final Sound die;
		public final Sound highscore;
		public final Sound noHighscore;
		public final Sound countdown;
		public final Sound start;
		public final Sound intro;
		public final Music music;
		
		public AssetSounds(AssetManager am) {
			box = am.get("sounds/box.wav", Sound.class);
			coinStep = am.get("sounds/coin_step.wav", Sound.class);
			coin = am.get("sounds/coin.wav", Sound.class);
			die = am.get("sounds/die.wav", Sound.class);
			highscore = am.get("sounds/highscore.wav", Sound.class);
			noHighscore = am.get("sounds/no_highscore.wav", Sound.class);
			countdown = am.get("sounds/countdown.wav", Sound.class);
			start = am.get("sounds/start.wav", Sound.class);
			intro = am.get("sounds/intro.mp3", Sound.class);
			music = am.get("sounds/music.mp3", Music.class);
		}
	}
	
	public class AssetLogos {
		public final AtlasRegion whiteBackground;
		public final AtlasRegion facebook;
		public final Animation<TextureRegion> bewniqueAnim;

		public AssetLogos(TextureAtlas atlas) {
			whiteBackground = atlas.findRegion("white_pixel");
			facebook = atlas.findRegion("facebook");
			// findRegions collects every region that has this name.
			Array<AtlasRegion> bewnique = atlas.findRegions("bewnique/bewnique");
			// Frames advance every 0.05 seconds, and NORMAL plays them once, ending on the last
			// frame; with, say, 20 frames the logo animation lasts one second.
			bewniqueAnim = new Animation<TextureRegion>(0.05f, bewnique, Animation.PlayMode.NORMAL);
		}
	}
	
	public class AssetButtons {
		public final AtlasRegion pause;
		public final AtlasRegion start;
		public final AtlasRegion home;
		public final AtlasRegion sound;
		public final AtlasRegion noSound;
		public final AtlasRegion music;
		public final AtlasRegion noMusic;

		public AssetButtons(TextureAtlas atlas) {
			pause = atlas.findRegion("pause");
			start = atlas.findRegion("start");
			home = atlas.findRegion("home");
			sound = atlas.findRegion("sound");
			noSound = atlas.findRegion("no_sound");
			music = atlas.findRegion("music");
			noMusic = atlas.findRegion("no_music");
		}
	}
	
	public class AssetBox {
		public final AtlasRegion box;
		public final AtlasRegion boxBroken1;
		public final AtlasRegion boxBroken2;
		public final AtlasRegion boxBroken3;
		public final AtlasRegion boxBroken4;
		/**
		 * Holds the broken stages in order one to four, so index 0 is box_broken1 and index 3 is
		 * box_broken4.
		 */
		public final Array<AtlasRegion> boxBroken;

		public AssetBox(TextureAtlas atlas) {
			box = atlas.findRegion("box");
			boxBroken1 = atlas.findRegion("box_broken1");
			boxBroken2 = atlas.findRegion("box_broken2");
			boxBroken3 = atlas.findRegion("box_broken3");
			boxBroken4 = atlas.findRegion("box_broken4");
			boxBroken = new Array<AtlasRegion>();
			boxBroken.add(boxBroken1);
			boxBroken.add(boxBroken2);
			boxBroken.add(boxBroken3);
			boxBroken.add(boxBroken4);
		}
	}
	
	public class AssetDecoration {
		public final AtlasRegion background;

		public AssetDecoration(TextureAtlas atlas) {
			background = atlas.findRegion("background");
		}
	}
	
	public class AssetCoin {
		public final AtlasRegion coin;
		
		public AssetCoin(TextureAtlas atlas) {
			coin = atlas.findRegion("coin");
		}
	}
	
	public class AssetFish {
		public final AtlasRegion fish;
		public final AtlasRegion fishDead;
		public final AtlasRegion trophy;
		public final AtlasRegion medal;
		public final Animation<TextureRegion> fishAnim;
		public final Animation<TextureRegion> fishAnimStop;
		public final Animation<TextureRegion> fishAnimFront;
		public final Animation<TextureRegion> fishAnimDead;
	
		public AssetFish(TextureAtlas atlas) {
			fish = atlas.findRegion("fish");
			fishDead = atlas.findRegion("fish_dead");
			trophy = atlas.findRegion("trophy");
			medal = atlas.findRegion("medal");
			// fishAnim uses every region named fish.
			Array<AtlasRegion> fishAnimAtlas = atlas.findRegions("fish");
			// With LOOP_PINGPONG and three frames the sequence runs 1, 2, 3, 2, 1, 2 and so on,
			// changing every 0.05 seconds.
			fishAnim = new Animation<TextureRegion>(0.05f, fishAnimAtlas, Animation.PlayMode.LOOP_PINGPONG);
			Array<AtlasRegion> fishAnimStopAtlas = new Array<AtlasRegion>();
			// The stop and dead animations wrap a single frame, so they fit wherever an Animation
			// is expected and always show that frame.
			fishAnimStopAtlas.add(fish);
			fishAnimStop = new Animation<TextureRegion>(0.05f, fishAnimStopAtlas, Animation.PlayMode.LOOP_PINGPONG);
			Array<AtlasRegion> fishAnimFrontAtlas = atlas.findRegions("fish_front");
			fishAnimFront = new Animation<TextureRegion>(0.05f, fishAnimFrontAtlas, Animation.PlayMode.LOOP_PINGPONG);
			Array<AtlasRegion> fishAnimDeadAtlas = new Array<AtlasRegion>();
			fishAnimDeadAtlas.add(fishDead);
			fishAnimDead = new Animation<TextureRegion>(0.05f, fishAnimDeadAtlas, Animation.PlayMode.LOOP_PINGPONG);
		}
	}
	
	public class AssetFonts {
		public final BitmapFont defaultSmall;
		public final BitmapFont defaultNormal;
		public final BitmapFont defaultBig;
		public final BitmapFont defaultBigger;
		public final BitmapFont defaultHuge;
		
		public AssetFonts () {
			// create fonts using FreeType extension
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/kenney_vector_future.ttf"));
			FreeTypeFontParameter parameter = new FreeTypeFontParameter();
			// flip generates the glyphs upside down, for drawing in a y-down coordinate system.
			parameter.flip = true;
			// Sizes are in pixels. The same parameter object is reused, and only the size changes
			// between generations.
			parameter.size = 15;
			defaultSmall = generator.generateFont(parameter);
			parameter.size = 20;
			defaultNormal = generator.generateFont(parameter);
			parameter.size = 35;
			defaultBig = generator.generateFont(parameter);
			parameter.size = 50;
			defaultBigger = generator.generateFont(parameter);
			parameter.size = 100;
			defaultHuge = generator.generateFont(parameter);
			// The generator can be freed once all five fonts exist; the generated fonts keep their
			// own textures.
			generator.dispose();
			
			// Linear filtering smooths glyphs when a font is scaled, instead of showing blocky
			// pixels.
			defaultSmall.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			defaultNormal.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			defaultBig.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			defaultBigger.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
	}
	
	/**
	 * Advances asynchronous loading and returns true once the queue is empty; returns false if
	 * init has not set a manager.
	 */
	public boolean update() {
		return assetManager != null ? assetManager.update() : false;
	}
	
	@Override 
	public void dispose () {
		// clear unloads and disposes everything the manager loaded, including the atlas and the
		// audio, so holder regions and sounds must not be used afterwards.
		assetManager.clear();
		
		// The fonts were not loaded through the manager, so they are released here by hand.
		fonts.defaultSmall.dispose();
		fonts.defaultNormal.dispose();
		fonts.defaultBig.dispose();
		fonts.defaultBigger.dispose();
		fonts.defaultHuge.dispose();
	}

	@Override
	public void error(AssetDescriptor asset, Throwable throwable) {
		// Only logs the failure; nothing is rethrown.
		Gdx.app.error(TAG, "Couldn't load asset '" + asset.fileName + "'", throwable);
	}
}
