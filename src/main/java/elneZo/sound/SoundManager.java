/*
 * Keeps the game's menu music, gameplay playlist and named sound effects in one shared instance,
 * and reads and writes volume settings in libGDX Preferences. setPrefsName must run before any
 * volume method, because each one opens the preferences under that name. Gameplay music runs in
 * the order addGameplayMusicPath, createGameplayMusic, playGameplayMusic, and dispose stops and
 * releases all loaded music and sounds.
 */
package elneZo.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SoundManager {
	
	private static SoundManager soundManager;
	
	private Music currentGameplayMusic, menuMusic;
	private List<Music> gameplayMusic;
	private String menuMusicPath, gameplayMusicPath, prefsName;
	private int currentGameplayMusicIndex = 0;
	private List<String> gameplayMusicPaths;
	private Map<String, Sound> sounds;
	/**
	 * Volume passed to every sound effect; it stays 0.5 until setSoundVolume or setVolumes runs.
	 */
	private float soundVolume = 0.5f;
	
	private SoundManager() {
		gameplayMusicPaths = new ArrayList<String>();
		gameplayMusic = new ArrayList<Music>();
		sounds = new HashMap<String, Sound>();
	}
	
	public static SoundManager getInstance() {
		if(soundManager==null) {
			soundManager = new SoundManager();
		}
		return soundManager;
	}
	
	public void setPrefsName(String prefsName) {
		this.prefsName = prefsName;
	}
	
	/**
	 * Applies the stored volumes, using 1 for music and 0.5 for sounds when none was saved. The
	 * save methods only persist and the set methods only apply, so a lasting change needs both.
	 */
	public void setVolumes() {
		setMusicVolume(getMusicVolume());
		setSoundVolume(getSoundVolume());
	}
	
	public void saveMusicVolume(float volume) {
		Preferences prefs = Gdx.app.getPreferences(prefsName);
		prefs.putFloat("musicVolume", volume);
		prefs.flush();
	}

	/**
	 * Affects only the Music objects that exist at the time of the call, so music created later
	 * needs this or setVolumes again.
	 */
	public void setMusicVolume(float volume) {
		if(menuMusic!=null) {
			menuMusic.setVolume(volume);
		}
		
		if(gameplayMusic!=null) {
			for(Music m: gameplayMusic) {
				m.setVolume(volume);
			}
		}
	}

	public float getMusicVolume() {
		Preferences prefs = Gdx.app.getPreferences(prefsName);
		return prefs.getFloat("musicVolume", 1f);
	}
	

	public void saveSoundVolume(float volume) {
		Preferences prefs = Gdx.app.getPreferences(prefsName);
		prefs.putFloat("soundVolume", volume);
		prefs.flush();
	}

	public void setSoundVolume(float volume) {
		soundVolume = volume;
	}

	public float getSoundVolume() {
		Preferences prefs = Gdx.app.getPreferences(prefsName);
		return prefs.getFloat("soundVolume", 0.5f);
	}
	
	
	public void setMenuMusicPath(String path) {
		menuMusicPath = path;
	}
	
	public void createMenuMusic(String path) {
		setMenuMusicPath(path);
		menuMusic = Gdx.audio.newMusic(Gdx.files.internal(path));
	}
	
	public void removeMenuMusic() {
		if(menuMusic!=null) {
			menuMusic.stop();
			menuMusic.dispose();
			menuMusic = null;
		}
		
	}
	
	/**
	 * After removeMenuMusic this reloads the music from the last stored path. It does nothing if
	 * the music is already playing, so repeated calls never restart it.
	 */
	public void playMenuMusic() {
		if(menuMusic==null) {
			createMenuMusic(menuMusicPath);
		}
		if(!menuMusic.isPlaying()) {
			menuMusic.setLooping(true);
			menuMusic.play();
		}
	}

	
	public void addGameplayMusicPath(String path) {
		this.gameplayMusicPaths.add(path);
	}
	
	
	public void createGameplayMusic() {
		for(String s: gameplayMusicPaths) {
			gameplayMusic.add(Gdx.audio.newMusic(Gdx.files.internal(s)));
		}
	}
	
	
	/**
	 * Requires createGameplayMusic to have loaded at least one track. A single track loops by
	 * itself; several tracks are chained by createSoundtrack.
	 */
	public void playGameplayMusic() {
		gameplayMusic.get(0).play();
		if(gameplayMusic.size()==1) {
			gameplayMusic.get(0).setLooping(true);
		}
		else {
			createSoundtrack();
		}
	}
	
	
	public void createSoundtrack() {
		for(int i=0; i<gameplayMusic.size(); i++) {
			// nextIndex is a fresh, effectively final copy on each iteration, so each listener
			// captures its own successor.
			int nextIndex = i+1;
			
			// each track starts the next one when it ends, the last one wraps to the first
			gameplayMusic.get(i).setOnCompletionListener(new Music.OnCompletionListener() {	
				@Override
				public void onCompletion(Music music) {
					int index = nextIndex;
					// With three tracks, track 2 has nextIndex 3, which wraps around to 0.
					if(index>=gameplayMusic.size()) {
						index = 0;
					}
					gameplayMusic.get(index).setLooping(false);
					gameplayMusic.get(index).play();
				}
			});
		}
	}

	
	public void removeGameplayMusic() {
		for(Music m: gameplayMusic) {
			m.stop();
			m.dispose();
		}
		gameplayMusic.clear();
	}
	
	public void setGameplayMusicPath(String gameplayMusicPath) {
		this.gameplayMusicPath = gameplayMusicPath;
	}
	

	
	/**
	 * A repeated name replaces the earlier entry in the map.
	 */
	public void addSound(String soundName, String path) {
		Sound sound = Gdx.audio.newSound(Gdx.files.internal(path));
		sounds.put(soundName, sound);
	}
	
	
	public void removeSounds() {
		Iterator<Map.Entry<String, Sound>> it = sounds.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry<String, Sound> pair = it.next();
			pair.getValue().dispose();
			it.remove();
		}
		sounds.clear();
	}
	
	/**
	 * The name must first be registered with addSound; the stored sound volume is applied on each
	 * play.
	 */
	public void play(String soundName) {
		sounds.get(soundName).play(soundVolume);
	}
	
	
	public void dispose() {
		removeMenuMusic();
		removeGameplayMusic();
		removeSounds();
	}
}
