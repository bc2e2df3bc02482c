/*
 * Base for game tests: it fills libGDX's global Gdx fields with headless backends and Mockito
 * mocks, then builds NinjaVsZombies with a RecordingHandler. Runnables the game passes to
 * postRunnable are queued instead of run. startGame waits for the loader thread's first one and
 * runs it, and frames drains the queue after rendering, so posted work runs on the test's thread
 * in posting order. Helpers turn actor centres into touch events, hold the back key for one frame
 * and read private fields by reflection.
 */
package game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.lanrelor.ninjavszombies.GlobalHandler;
import com.lanrelor.ninjavszombies.NinjaVsZombies;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;

/**
 * Runs the real game on libGDX's headless pieces, on the test's thread: a GL20 that answers
 * shader compile and link status as success, a 1280x720 screen, preferences in a temporary
 * folder, and a GlobalHandler that records the game's calls to the phone. Runnables the game
 * posts are run by the test, in order.
 */
public abstract class GameHarness {

	/**
	 * Screen size returned by the mocked Graphics; touch y is flipped against HEIGHT.
	 */
	protected static final int WIDTH = 1280, HEIGHT = 720;

	protected NinjaVsZombies game;
	protected Application app;
	/**
	 * There is one handler per test instance, so its calls list grows across every game a test
	 * starts.
	 */
	protected RecordingHandler handler = new RecordingHandler();
	/**
	 * Key that the input reports as just pressed; -1 matches no key.
	 */
	protected int keyJustPressed = -1;
	/**
	 * A blocking queue because the loader thread posts into it while the test thread polls.
	 */
	private final BlockingQueue<Runnable> posted = new LinkedBlockingQueue<>();
	private File prefsDir;

	@Before
	public void startGdx() throws Exception {
		// Native libraries are loaded before any libGDX class that needs them.
		GdxNativesLoader.load();
		prefsDir = java.nio.file.Files.createTempDirectory("prefs").toFile();
		// One HeadlessPreferences per name, kept in the temporary folder and reused when asked for
		// again, so saved values persist between games within one test.
		Map<String, Preferences> prefs = new HashMap<>();
		app = mock(Application.class);
		when(app.getType()).thenReturn(Application.ApplicationType.HeadlessDesktop);
		when(app.getPreferences(anyString())).thenAnswer(i -> prefs.computeIfAbsent(i.getArgument(0),
				name -> new HeadlessPreferences(name, prefsDir.getPath())));
		// postRunnable only queues; nothing the game posts runs until awaitLoading or frames takes
		// it.
		doAnswer(i -> posted.add(i.getArgument(0))).when(app).postRunnable(any());
		Gdx.app = app;
		Gdx.files = new HeadlessFiles();
		Gdx.audio = new MockAudio();
		// MockInput keeps no input processor of its own, so this one stores it for the touch
		// helpers to reach the stage.
		Gdx.input = new MockInput() {
			private InputProcessor processor;

			@Override
			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}

			@Override
			public boolean isKeyJustPressed(int key) {
				return key == keyJustPressed;
			}
		};
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(WIDTH);
		when(graphics.getHeight()).thenReturn(HEIGHT);
		when(graphics.getBackBufferWidth()).thenReturn(WIDTH);
		when(graphics.getBackBufferHeight()).thenReturn(HEIGHT);
		// A fixed 1/60 s delta that does not follow real time; play sleeps as well so that
		// clock-timed animations advance.
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		GL20 gl = mock(GL20.class);
		// Non-zero handles make shader and program creation look successful.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> status(i.getArgument(1), i.getArgument(2))).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(i -> status(i.getArgument(1), i.getArgument(2))).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
	}

	private static Object status(int name, IntBuffer result) {
		// Answers 1 only for compile and link status and 0 for every other query, so shaders build
		// with nothing to report.
		result.put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
		return null;
	}

	@After
	public void deletePrefs() {
		// Deletes the saved preference files first, because the folder must be empty to be
		// deleted.
		for (File f : prefsDir.listFiles()) f.delete();
		prefsDir.delete();
	}

	/** Creates the game as the launcher does and runs what the loader thread posts. */
	protected void startGame() throws Exception {
		game = new NinjaVsZombies(handler);
		game.create();
		// The game is not ready until the loader's runnable has run here.
		awaitLoading();
	}

	protected void awaitLoading() throws Exception {
		// Waits up to 20 seconds; null means the loader never posted, which fails the test.
		Runnable loaded = posted.poll(20, TimeUnit.SECONDS);
		if (loaded == null) throw new AssertionError("the loader thread posted nothing");
		loaded.run();
	}

	protected void frames(int count) {
		// Renders first, then runs everything posted, including runnables that a runnable run here
		// posts.
		for (int i = 0; i < count; i++) game.render();
		Runnable r;
		while ((r = posted.poll()) != null) r.run();
	}

	protected Stage stage() {
		return game.getStage();
	}

	protected Actor actor(int index) {
		return stage().getActors().get(index);
	}

	/** Touches the actor's centre and lifts the finger there, through the input processor. */
	protected void tap(Actor actor) {
		press(actor);
		release(actor);
	}

	protected void press(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		// Touch y counts from the top and stage y from the bottom, so a centre at stage y 100
		// becomes touch y 620.
		Gdx.input.getInputProcessor().touchDown((int) p.x, HEIGHT - (int) p.y, 0, 0);
	}

	protected void release(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		Gdx.input.getInputProcessor().touchUp((int) p.x, HEIGHT - (int) p.y, 0, 0);
	}

	/** Frames at about 60 a second, so that the animations, timed by the clock, advance. */
	protected void play(int count) throws InterruptedException {
		for (int i = 0; i < count; i++) {
			frames(1);
			// About 16 ms per frame, so animations timed by the clock advance at roughly 60 frames
			// a second.
			Thread.sleep(16);
		}
	}

	protected void pressBack() {
		// Set for exactly one render, so only that frame sees BACK as just pressed.
		keyJustPressed = com.badlogic.gdx.Input.Keys.BACK;
		game.render();
		keyJustPressed = -1;
	}

	protected Dialog openDialog() {
		// Returns the first Dialog on the stage, or null when none is open.
		for (Actor a : stage().getActors()) if (a instanceof Dialog) return (Dialog) a;
		return null;
	}

	/** Taps the dialog's button at the index, 0 for the first. */
	protected void answer(int index) {
		// Fails if no dialog is open or the index is past its last button.
		tap(openDialog().getButtonTable().getChildren().get(index));
	}

	protected Object screen() {
		return game.getScreen();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		// Walks up the class chain because getDeclaredField finds a private field only on the
		// class that declares it.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// declared further up
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** Records each call the game makes to the phone's services. */
	public static class RecordingHandler implements GlobalHandler {
		/**
		 * One string per call, in order; toast records its text after the word.
		 */
		public final List<String> calls = new ArrayList<>();
		public boolean online, signedIn;

		public boolean isOnline() { calls.add("isOnline"); return online; }
		public void toast(String text) { calls.add("toast " + text); }
		public void showInterstitialAd() { calls.add("showInterstitialAd"); }
		public void loadRewardedVideoAd() { calls.add("loadRewardedVideoAd"); }
		public void showRewardedVideoAd() { calls.add("showRewardedVideoAd"); }
		public void signIn() { calls.add("signIn"); }
		public void signInSilently() { calls.add("signInSilently"); }
		public void signOut() { calls.add("signOut"); }
		/**
		 * Not recorded; it only answers from signedIn.
		 */
		public boolean isSignedIn() { return signedIn; }
		public void showAchievements() { calls.add("showAchievements"); }
		public void showLeaderboard() { calls.add("showLeaderboard"); }
		public void pushAccomplishments() { calls.add("pushAccomplishments"); }
	}
}
