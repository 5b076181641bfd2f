package game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;

import geom.Area;
import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.ads.BoundsUtil;

import effects.Effects;

import com.cyvevel.one.Assets;
import com.cyvevel.one.Settings;

/**
 * The title menu: the logo on the left with the share, rate, more and sound buttons under it, and
 * a column of buttons on the right, kept clear of the ad banner that shows at the top-right. Start
 * and options open their screen when the fade ends; the other buttons act at once. Back, delete
 * and exit leave the game after the fade.
 */
public class MainMenuScreen implements Screen, InputProcessor {
	// Fade tags, read back in render when the fade ends.
	private static final int START = 0, OPTIONS = 1, EXIT = 2;

	private final com.cyvevel.one.GameScreen game;
	private final SpriteBatch batch;
	private final OrthographicCamera camera;
	private final Vector3 touch;
	private final Transition transition;

	private final Area logoArea;
	private final Area shareArea;
	private final Area rateArea;
	private final Area moreArea;
	private final Area arrowArea;
	private final Area soundArea;
	private final Area noAdsArea;
	private final Area startArea;
	private final Area optionsArea;
	private final Area scoreArea;
	private final Area exitArea;
	private final Area privacyArea;
	private final Area consentArea;

	public MainMenuScreen(final com.cyvevel.one.GameScreen game, SpriteBatch batch) {
		this.game = game;
		this.batch = batch;
		camera = new OrthographicCamera(800, 480);
		camera.position.set(Math.round(800 * 0.5f), Math.round(480 * 0.5f), 0);
		touch = new Vector3();

		// The logo is drawn at 0.8 of its 589x422 size so its top stays under 430, below the banner.
		logoArea = new Area(34, 84, 471, 338);

		// Under the logo, one row. The sound area takes in the arrow and its label.
		shareArea = new Area(24, 16, 102, 44);
		rateArea = new Area(138, 16, 85, 44);
		moreArea = new Area(235, 16, 85, 44);
		arrowArea = new Area(332, 18, 56, 40);
		soundArea = new Area(332, 16, 160, 44);

		// The right column, top to bottom; each region at its own size. No ads sits just under the
		// banner it removes.
		noAdsArea = new Area(544, 322, 253, 92);
		startArea = new Area(558, 246, 102, 57);
		optionsArea = new Area(680, 240, 102, 70);
		scoreArea = new Area(558, 164, 102, 64);
		exitArea = new Area(680, 164, 102, 64);
		privacyArea = new Area(548, 88, 243, 64);
		consentArea = new Area(548, 12, 243, 64);

		transition = new Transition();
	}

	private void draw(TextureRegion region, Area area) {
		batch.draw(region, area.x, area.y, area.width, area.height);
	}

	private void render() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.disableBlending();
		batch.begin();
		batch.draw(Assets.titleBackground, 0, 0, 800, 480);
		batch.enableBlending();
		draw(Assets.titleLogo, logoArea);

		draw(Assets.titleShare, shareArea);
		draw(Assets.titleRate, rateArea);
		draw(Assets.titleMore, moreArea);
		draw(Assets.titleArrow, arrowArea);
		Assets.font20.draw(batch, Settings.soundOn ? "Sound on" : "Sound off", 396, 46);

		// Offered only while ads show.
		if (!Settings.noAds) {
			draw(Assets.titleBanner, noAdsArea);
		}
		draw(Assets.titleStart, startArea);
		draw(Assets.titleOptions, optionsArea);
		draw(Assets.titleScore, scoreArea);
		draw(Assets.titleExit, exitArea);
		draw(Assets.titleHeading, privacyArea);
		// Offered only where consent applies.
		if (GameConfig.consentRequired) {
			draw(Assets.titleSubheading, consentArea);
		}

		transition.draw(batch);
		batch.end();
	}

	public void enter() {
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchKey(Keys.BACK, true);
		game.reportEvent("Main Menu");
	}

	@Override
	public void show() {
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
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

		// reset clears finished, so the chosen action runs once per fade.
		if (transition.finished) {
			transition.reset();

			switch (transition.state) {
			case START:
				// Resumes the saved game, or starts a new one.
				game.startGame();
				break;
			case OPTIONS:
				game.showOptions();
				break;
			case EXIT:
				Gdx.app.exit();
				break;
			}
		}
	}

	@Override
	public void hide() {
	}

	private void fadeTo(int state) {
		transition.setState(state);
		transition.start(true, 0.4f);
	}

	@Override
	public boolean keyDown(int keycode) {
		if (transition.active) {
			return true;
		}

		if (keycode == Keys.BACK || keycode == Keys.DEL) {
			fadeTo(EXIT);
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

		// Converts screen pixels into the 800x480 world before the Area tests.
		camera.unproject(touch.set(screenX, screenY, 0));
		float x = touch.x;
		float y = touch.y;

		if (BoundsUtil.containsPoint(startArea, x, y)) {
			fadeTo(START);
			return true;
		}
		if (BoundsUtil.containsPoint(optionsArea, x, y)) {
			fadeTo(OPTIONS);
			return true;
		}
		if (BoundsUtil.containsPoint(exitArea, x, y)) {
			fadeTo(EXIT);
			return true;
		}
		if (BoundsUtil.containsPoint(scoreArea, x, y)) {
			game.showLeaderboard();
			return true;
		}
		if (BoundsUtil.containsPoint(shareArea, x, y)) {
			game.showShare();
			return true;
		}
		if (BoundsUtil.containsPoint(rateArea, x, y)) {
			game.requestRate();
			return true;
		}
		if (BoundsUtil.containsPoint(moreArea, x, y)) {
			game.showMore();
			return true;
		}
		if (!Settings.noAds && BoundsUtil.containsPoint(noAdsArea, x, y)) {
			game.purchaseRemoveAds();
			return true;
		}
		if (BoundsUtil.containsPoint(privacyArea, x, y)) {
			game.openPrivacyPolicy();
			return true;
		}
		if (GameConfig.consentRequired && BoundsUtil.containsPoint(consentArea, x, y)) {
			game.requestConsentUpdate();
			return true;
		}
		if (BoundsUtil.containsPoint(soundArea, x, y)) {
			// Saved at once so the choice holds after a restart.
			Settings.soundOn = !Settings.soundOn;
			Settings.save();
			return true;
		}

		return false;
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
