/*
 * Shows a fixed help image. Any touch fades out and then runs game.startGame or game.showGameplay,
 * chosen from SaveGameStore.hasSave; Back or Del fades to the main menu instead. enter must run
 * before the first touch, since it creates the menuState that touchDown reads. render(float)
 * draws, advances the shared Transition and acts on its state once a fade finishes.
 */
package game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.ads.SessionStats;

import effects.Effects;

import com.cyvevel.one.Assets;
import com.cyvevel.one.GameScreen;
import com.cyvevel.one.SaveGameStore;

public class HelpScreen implements Screen, InputProcessor {
	private SaveGameStore menuState;
	private final TextureRegion background;

	private final GameScreen game;
	private final SpriteBatch batch;
	private final OrthographicCamera camera;
	private final Transition transition;

	public HelpScreen(final GameScreen game, SpriteBatch batch) {
		this.game = game;
		this.batch = batch;
		camera = new OrthographicCamera(800, 480);
		camera.position.set(Math.round(800 * 0.5f), Math.round(480 * 0.5f), 0);
		// Only the top-left 800x480 region of the texture is used as the full-screen image.
		Texture tex = Assets.loadTexture("data/helpTex.png");
		this.background = new TextureRegion(tex, 0, 0, 800, 480);
		this.transition = new Transition();
	}

	/**
	 * No-argument overload that only draws; render(float) calls it before updating the fade.
	 */
	private void render() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(background, 0, 0, 800, 480);
		transition.draw(batch);
		batch.end();
	}

	public void enter() {
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchKey(Keys.BACK, true);
		// Reaching the help screen marks the first launch as done.
		SessionStats.isFirstLaunch = false;
		menuState = new SaveGameStore();
		game.reportEvent("Help Screen");
	}

	@Override
	public void show() {
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// State -1 matches no case in render, so this fade only uncovers the screen.
		transition.setState(-1);
		transition.start(false, 0.4f);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void render(float deltaTime) {
		render();
		transition.update(deltaTime);
		Effects.update(deltaTime);

		if (transition.finished) {
			// Reset first, so the switch below runs once per finished fade.
			transition.reset();

			// 1 and 0 are set on touch depending on the saved game, 3 leaves to the menu
			switch (transition.state) {
			case 1:
				game.startGame();
				break;
			case 0:
				game.showGameplay();
				break;
			case 3:
				game.showMainMenu();
				break;
			}
		}
	}

	@Override
	public void hide() {
	}

	@Override
	public boolean keyDown(int keycode) {
		// Ignores keys while fading, so a second press cannot restart the transition.
		if (transition.active) {
			return true;
		}

		if (keycode == Keys.BACK || keycode == Keys.DEL) {
			transition.setState(3);
			transition.start(true, 0.4f);
			return true;
		}

		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (transition.active) {
			return true;
		}

		// Any touch position counts.
		transition.setState(menuState.hasSave ? 1 : 0);
		transition.start(true, 0.4f);
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
