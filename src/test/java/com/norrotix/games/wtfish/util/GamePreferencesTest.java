/*
 * Drives the sound and music buttons through the harness and checks their effect on AudioManager
 * and on saved preferences. It also checks that a saved highscore reloads only while the hash
 * stored with it still matches. Each test starts from cleared preferences.
 */
package com.norrotix.games.wtfish.util;

import static com.norrotix.games.wtfish.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonMusic;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonSound;

class GamePreferencesTest {

	@BeforeEach
	void startWithClearedPreferences() {
		start();
	}

	@Test
	void soundAndMusicButtonsSwitchTheAudioAndPersist() {
		touch(0, 0);
		seconds(1);
		Music music = mock(Music.class);
		AudioManager.instance.play(music);
		// Music is expected to loop while audio is enabled.
		verify(music).setLooping(true);
		verify(music).play();

		touch(ui(ObjectUiButtonSound.class));
		touch(ui(ObjectUiButtonMusic.class));
		// Turning music off stops the track that is playing, and turning sound off keeps later
		// sounds silent.
		verify(music).stop();
		Sound sound = mock(Sound.class);
		AudioManager.instance.play(sound);
		verify(sound, never()).play();

		// Setting the fields to true and then loading must read back false, which shows the
		// toggles were saved.
		GamePreferences.instance.sound = true;
		GamePreferences.instance.music = true;
		GamePreferences.instance.load();
		assertFalse(GamePreferences.instance.sound);
		assertFalse(GamePreferences.instance.music);

		clearInvocations(music);
		// Turning music back on resumes the same track.
		touch(ui(ObjectUiButtonMusic.class));
		verify(music).play();
		touch(ui(ObjectUiButtonSound.class));
		AudioManager.instance.play(sound);
		verify(sound).play();
	}

	@Test
	void aSavedHighScoreReloadsUnlessItsHashNoLongerMatches() {
		GamePreferences.instance.highScore = 42;
		GamePreferences.instance.save();
		GamePreferences.instance.highScore = 0;
		GamePreferences.instance.load();
		assertEquals(42, GamePreferences.instance.highScore);

		// Writes 43 straight into the store that GamePreferences reads, without updating its hash,
		// so the load rejects it and the highscore falls back to 0.
		Gdx.app.getPreferences(Constants.PREFERENCES).putInteger("highScore", 43).flush();
		GamePreferences.instance.load();
		assertEquals(0, GamePreferences.instance.highScore);
	}
}
