package com.norrotix.games.wtfish.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Singleton that plays sounds and music only while the matching preference is on; the last music
 * played is remembered so a settings change can stop or restart it.
 */
public class AudioManager
{
	public static final AudioManager instance = new AudioManager();
	
	private Music playingMusic;
	
	private AudioManager()
	{
		
	}
	
	public void play(Sound sound)
	{
		if(GamePreferences.instance.sound) sound.play();
	}
	
	public void stop(Sound sound)
	{
		sound.stop();
	}
	
	public void play(Music music)
	{
		playingMusic = music;
		music.setLooping(true);
		onSettingsUpdated();
	}
	
	public void stopMusic()
	{
		if(playingMusic != null) playingMusic.stop();
	}
	
	public void onSettingsUpdated()
	{
		if(playingMusic == null) return;
		
		if(!GamePreferences.instance.music) playingMusic.stop();
		else if(!playingMusic.isPlaying()) playingMusic.play();
	}
}
