/*
 * Runs one round of the card game in a fixed 800x480 world. Touches on four column areas hand the
 * current card from the pool to a Column, and side areas eject, set aside or bring back a card.
 * Back or Del fades to the menu. render chooses the playing or game-over drawing from state,
 * updates cards only while playing, and drives a Transition whose state decides what happens when
 * a fade ends. Column and ItemPool receive this screen, and the public startDrop, startWin and add
 * methods change the readouts and start the timed highlight and drop animations. startGame or
 * restoreState must run before render, because slots, the readouts and the pool are created there.
 */
package game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;

import geom.Area;
import geom.Point2;
import com.badlogic.gdx.math.Vector3;

import cards.Burst;
import cards.Card;
import cards.Column;
import cards.ItemPool;
import cards.Readout;

import effects.Effects;

import app.ads.BoundsUtil;
import app.ads.SessionStats;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.cyvevel.one.Assets;
import com.cyvevel.one.SaveGameStore;
import com.cyvevel.one.Settings;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GameplayScreen implements Screen, InputProcessor {
	/**
	 * Holds DOWN while playing and OUT once finishGame has run; render and touchDown branch on it.
	 */
	private int state = 0;
	public Column[] slots;
	private static final int DOWN = 0, OUT = 1;
	private Card current;
	/**
	 * The card set aside by advance, or null; at most one card is ever set aside.
	 */
	private Card pending;
	private ItemPool pool;
	/**
	 * Ejected cards keep updating and drawing until they stop moving, then updateItems drops them.
	 */
	private final List<Card> ejected = new ArrayList<Card>();
	/**
	 * Set by any touch on a column, even a refused one; saveGame writes nothing until it is true.
	 */
	private boolean saveRequested = false;
	private Readout score;
	private Readout multiplier;
	private Readout bonus;
	private Readout lives;
	private Readout meter;
	private Readout highScore;
	private Burst circleFx;
	private Burst starFx;
	public int tripleSevens = 0;
	public int level = 0;
	/**
	 * shakeTimer counts down from 1.05 s after startWin, lastShake holds the timer value at the
	 * last flash toggle, and flash says whether highlights are drawn this frame.
	 */
	private float shakeTimer = 0;
	private float lastShake = 0;
	private boolean flash = true;
	/**
	 * dropTimer counts down from 1 s after startDrop or startWin; dropPending stays true until
	 * activeSlot has been cleared.
	 */
	private float dropTimer = 0;
	private boolean dropPending = false;
	private int activeSlot = 0;

	private final com.cyvevel.one.GameScreen game;
	private final SpriteBatch batch;
	private final OrthographicCamera camera;
	private final Vector3 touch;
	private final Area slot0Area;
	private final Area slot1Area;
	private final Area slot2Area;
	private final Area slot3Area;
	private final Area ejectArea;
	private final Area nextArea;
	private final Area backArea;
	private final Area restartArea;
	private final Area exitArea;
	private boolean gameOver;
	private final Transition transition;

	public GameplayScreen(final com.cyvevel.one.GameScreen game, SpriteBatch batch) {
		this.game = game;
		this.batch = batch;

		// The camera is fixed at 800x480 and centred on (400, 240), so world units match the
		// layout numbers used in every draw call and hit area.
		camera = new OrthographicCamera(800, 480);
		camera.position.set(Math.round(800 * 0.5f), Math.round(480 * 0.5f), 0);
		touch = new Vector3();
		
		// Column hit areas share one size and step 112 units along x: 184, 296, 408, 520.
		slot0Area = new Area(184, 104, 98, 248);
		slot1Area = new Area(296, 104, 98, 248);
		slot2Area = new Area(408, 104, 98, 248);
		slot3Area = new Area(520, 104, 98, 248);

		ejectArea = new Area(42, 16, 90, 86);
		nextArea = new Area(42, 218, 88, 48);
		backArea = new Area(664, 105, 84, 142);

		// Tested only while state is OUT.
		restartArea = new Area(192, 72, 200, 80);
		exitArea = new Area(408, 72, 200, 80);
		
		createEffects();
		gameOver = false;
		transition = new Transition();
	}

	private void renderPlaying(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// Blending is off for the opaque background and cards, then turned on for highlights, HUD
		// and particles.
		batch.disableBlending();
		batch.begin();
		batch.draw(Assets.background, 0, 0, 800, 480);
		batch.draw(Assets.cardBack, 51, 112);
		this.current.draw(batch);

		for (Card c : ejected) {
			c.draw(batch);
		}
		
		if (pending != null) {
			pending.draw(batch);
		}
		
		for (int i = 0; i < 4; i++) {
			slots[i].drawCards(batch);
		}

		batch.enableBlending();

		// Each frame drains the shake timer, and flash flips each time it has fallen 0.15 s since
		// the last flip. From 1.05 that happens about seven times (near 0.90, 0.75 … 0), and plain
		// frames return once it hits 0.
		if (shakeTimer > 0) {
			shakeTimer -= deltaTime;
			if (shakeTimer < 0) {
				shakeTimer = 0;
			}
			if (lastShake - shakeTimer >= 0.15) {
				flash = !flash;
				lastShake = shakeTimer;
			}
			if (flash) {
				for (int i = 0; i < 4; i++) {
					slots[i].drawHighlight(batch);
				}
			}
		} else {
			for (int i = 0; i < 4; i++) {
				slots[i].drawFrame(batch);
			}
		}
		
		// About 0.3 s into a drop, when the timer falls below 0.7, the active column is cleared
		// once and a circle burst starts at its x; clearing dropPending stops a second clear.
		if (dropTimer > 0) {
			dropTimer -= deltaTime;
			// startWin starts a 1.05 s shake together with a 1 s drop, so the shake outlasts the
			// drop and the table sprite stays hidden for that whole drop; only startDrop shows it.
			boolean sevenPhase = shakeTimer <= 0;
			if (dropTimer < 0) {
				dropTimer = 0;
			}
			if (dropTimer < 0.7) {
				if (dropPending) {
					slots[activeSlot].clear();
					circleFx.setPosition(slots[activeSlot].x, 300);
					circleFx.start();
					dropPending = false;
				}
			}
			
			if(sevenPhase) {
				// 180x180 sprite centred on the column's x.
				batch.draw(Assets.tableSprite, slots[activeSlot].x-90, 320, 180, 180);
			}
		}

		batch.draw(Assets.buttonSprite, 36, 2, 102, 100);
		batch.draw(Assets.playButton, 36, 207, 102, 60);
		drawHud();
		
		circleFx.draw(batch, deltaTime);
		starFx.draw(batch, deltaTime);
		transition.draw(batch);
		batch.end();
	}

	/**
	 * Repeats the playing scene without animation, with every column highlighted. It then dims it
	 * all with a full-screen blankPixel and draws the logo, the final score and the best score.
	 * Ejected cards are not drawn, because finishGame emptied that list.
	 */
	private void renderOver(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.disableBlending();
		batch.begin();

		batch.draw(Assets.background, 0, 0, 800, 480);
		batch.draw(Assets.cardBack, 51, 112);
		this.current.draw(batch);
		
		if (pending != null) {
			pending.draw(batch);
		}
		
		for (int i = 0; i < 4; i++) {
			slots[i].drawCards(batch);
		}

		batch.enableBlending();
		
		for (int i = 0; i < 4; i++) {
			slots[i].drawHighlight(batch);
		}
		
		batch.draw(Assets.buttonSprite, 36, 2, 102, 100);
		batch.draw(Assets.playButton, 36, 207, 102, 60);
		drawHud();
		batch.draw(Assets.blankPixel, 0, 0, 800, 480);
		// Centres the 591-wide logo: 400 - 295 = 105 in integer division.
		batch.draw(Assets.titleLogo, (800 / 2) - (591 / 2), 34);
		score.drawLarge(batch, Assets.font46, 574, 307);
		
		// highScore is read in startGame or restoreState, before finishGame raises the stored
		// best, so this shows the best from before this round; 0 means no best yet and gets a
		// placeholder.
		if(highScore.value == 0) {
			Assets.font32.draw(batch, "------", 510, 216);
		} else {
			highScore.drawLarge(batch, Assets.font32, 572, 217);
		}
		
		circleFx.draw(batch, deltaTime);
		starFx.draw(batch, deltaTime);
		transition.draw(batch);
		batch.end();
	}

	private void drawHud() {
		for (int i = 0; i < 4; i++) {
			// Hides the value of the column being cleared during a plain drop, while the table
			// sprite covers it.
			if((dropTimer != 0 && i == activeSlot) && shakeTimer <= 0) {
				
			} else {
				slots[i].drawValue(batch);
			}
		}
		score.draw(batch, Assets.font32, 703, 430);
		multiplier.draw(batch, Assets.font46, 88, 460);
		bonus.draw(batch, Assets.font32, 703, 347);
		lives.draw(batch, Assets.font20, 88, 58);
		meter.draw(batch, Assets.font32, 87, 347);
	}

	/**
	 * Clears the saved game so a finished round cannot be resumed, and switches to OUT. gameOver
	 * stays true so the next startGame shows an interstitial.
	 */
	private void finishGame() {
		com.cyvevel.one.GameScreen.gameState.clearSave();
		state = OUT;
		gameOver = true;
		ejected.clear();

		if (Settings.highestHighscore < this.score.value) {
			Settings.highestHighscore = this.score.value;
		}

		reportScore();
	}
	
	/**
	 * With nothing set aside, the current card moves to pending, launched with the point (670,
	 * 112), and a new card is drawn. Otherwise this acts as retreat. retreat's first branch runs
	 * only when pending is non-null, so the two never recurse endlessly.
	 */
	private void advance() {
		if (pending == null) {
			pending = current;
			current = pool.next();
			pending.launch(new Point2(3800, 0), new Point2(670, 112));
			Assets.applyVolume(Assets.cardDropSound);
		} else {
			retreat();
		}
	}
	
	
	private void createEffects() {
		circleFx = new Burst();
		// Particle files are loaded once, at construction.
		circleFx.load(Gdx.files.internal("data/particles/circle_explosion.p"), Gdx.files.internal("data/particles"));
		
		starFx = new Burst();
		starFx.load(Gdx.files.internal("data/particles/star_explosion.p"), Gdx.files.internal("data/particles"));

		// Both bursts get the same eight spots in a different order.
		circleFx.addSpot(new Point2(50, 360));
		circleFx.addSpot(new Point2(130, 220));
		circleFx.addSpot(new Point2(610, 440));
		circleFx.addSpot(new Point2(740, 290));
		circleFx.addSpot(new Point2(740, 120));
		circleFx.addSpot(new Point2(550, 320));
		circleFx.addSpot(new Point2(170, 140));
		circleFx.addSpot(new Point2(70, 320));
		
		starFx.addSpot(new Point2(740, 120));
		starFx.addSpot(new Point2(550, 320));
		starFx.addSpot(new Point2(170, 140));
		starFx.addSpot(new Point2(70, 320));
		starFx.addSpot(new Point2(50, 360));
		starFx.addSpot(new Point2(130, 220));
		starFx.addSpot(new Point2(610, 440));
		starFx.addSpot(new Point2(740, 290));
	}
	
	/**
	 * Returns the current card to the pool and brings the set-aside card back, launched with (51,
	 * 112), the point where current is drawn.
	 */
	private void retreat() {
		if (pending != null) {
			pool.putBack(current);
			current = pending;
			pending = null;
			current.launch(new Point2(-3800, 0), new Point2(51, 112));
			Assets.applyVolume(Assets.cardDropSound);
		} else {
			advance();
		}
	}
	
	
	/**
	 * Writes only after a column touch and only while still playing; a finished round was already
	 * cleared by finishGame and must not be written again.
	 */
	private void saveGame() {
		if (saveRequested) {
			if (state != OUT) {
				com.cyvevel.one.GameScreen.gameState.saveGame(pool, current, pending, slots, multiplier, meter, score, bonus, lives, tripleSevens, level);
			}
		}
	}
	
	private void startShake() {
		shakeTimer = 1.05f;
		// Starting lastShake equal to the timer puts the first flash flip 0.15 s in.
		lastShake = shakeTimer;
	}

	private void reportScore() {
		// The best score is turned into Readout text, then parsed back with the default-locale
		// NumberFormat to get a number. If parsing fails, value stays null and nothing is
		// submitted.
		Readout temp = new Readout(Settings.highestHighscore, true, null, 1);
		Number value = null;
		try {
			value = NumberFormat.getNumberInstance(Locale.getDefault()).parse(temp.text);
		} catch (ParseException e) {
		}

		if (value != null) {
			game.submitHighScore(value.intValue());
		}

		// Thresholds are strict: a score of exactly 100 unlocks achievement 0 but not 1.
		if (score.value > 10) {
			game.reportAchievement(0, 1);
		}
		if (score.value > 100) {
			game.reportAchievement(1, 1);
		}
		if (tripleSevens > 0) {
			game.reportAchievement(2, 0);
			// Needs at least five triple sevens.
			if (tripleSevens > 4) {
				game.reportAchievement(3, 0);
			}
		}
		if (score.value > 1000) {
			game.reportAchievement(4, 0);
		}
		if (score.value > 10000) {
			game.reportAchievement(5, 0);
		}
		if (score.value > 0) {
			game.reportAchievement(6, 1);
		}

		if (level > 0) {
			game.reportAchievement(7, level);
		}
	}

	private void updateItems(float deltaTime) {
		
		for(int j = 0; j < 4; j++) {
			slots[j].update(deltaTime);
		}
		
		if(pending != null) {
			pending.update(deltaTime);
		}
		
		if(current != null) {
			current.update(deltaTime);
		}
		
		// Removal waits until after the loop, since changing a list while iterating it throws
		// ConcurrentModificationException. At most one stopped card leaves per frame, and others
		// go on later frames.
		Card toRemove = null;
		for (Card c : ejected) {
			c.update(deltaTime);
			if (!c.moving) {
				toRemove = c;
			}
		}
		if (toRemove != null) {
			ejected.remove(toRemove);
		}
	}
	
	
	private void clearEffects() {
		starFx.clear();
		circleFx.clear();
	}
	
	// Game Logic ===============
	public void addMeter(int i) {
		meter.add(i);
	}
	
	public void addLives(int i) {
		lives.add(i);
	}

	public void addMultiplier(float f) {
		multiplier.add(f);
	}
	
	public void addScore(float f) {
		// Points are scaled by the multiplier's current value.
		score.add(f * multiplier.value);
	}
	
	public void eject() {
		// Costs one life; once lives.value is 0 or below, an eject ends the game instead.
		if(lives.value > 0) {
			lives.add(-1);
			ejected.add(current);
			current.launch(new Point2(0, -500), new Point2(51, -400));
			current = pool.next();
			Assets.applyVolume(Assets.cardDropSound);
		} else {
			finishGame();
		}
	}
	
	public void startGame() {
		slots = new Column[4];
		
		for (int i = 0; i < 4; i++) {
			slots[i] = new Column(this, i);
		}

		score = new Readout(0, false, null, 1);
		multiplier = new Readout(1, false, "x ", 0);
		bonus = new Readout(0, true, null, -1);
		lives = new Readout(12, true, null, -1);
		meter = new Readout(0, true, null, -1);
		highScore = new Readout(Settings.highestHighscore, false, null, 1);

		pool = new ItemPool(this);
		current = pool.next();
		pending = null;
		state = DOWN;

		// Shows an interstitial only when replaying after a finished game, not on a first start.
		if (gameOver) {
			game.showInterstitial();
			gameOver = false;
		}
		
		SessionStats.gamesPlayed++;
	}

	/**
	 * The parameter shadows the state field, hence this.state at the end. Completion flags are set
	 * after each Column is built, and the pool is re-attached to this screen.
	 */
	public void restoreState(SaveGameStore state) {
		current = state.activeCard;
		pending = state.holdingCard;
		score = state.score;
		multiplier = state.multi;
		bonus = state.cardStacksDone;
		lives = state.dropsLeft;
		meter = state.cardDecksPlayed;
		highScore = new Readout(Settings.highestHighscore, false, null, 1);
		tripleSevens = state.tripleSevens;
		level = state.blackJacks;

		pool = state.talon;
		pool.attach(this);

		slots = new Column[4];
		slots[0] = new Column(this, 0, state.stack0);
		slots[0].complete = state.stack0Complete;
		slots[1] = new Column(this, 1, state.stack1);
		slots[1].complete = state.stack1Complete;
		slots[2] = new Column(this, 2, state.stack2);
		slots[2].complete = state.stack2Complete;
		slots[3] = new Column(this, 3, state.stack3);
		slots[3].complete = state.stack3Complete;

		this.state = DOWN;
	}
	
	public void enterScreen() {
		Gdx.input.setInputProcessor(this);
		// Catches BACK so keyDown handles it instead of the system.
		Gdx.input.setCatchKey(Keys.BACK, true);
		game.reportEvent("Game Screen");
	}
	
	public void startDrop(int slot) {
		bonus.add(1);
		dropTimer = 1;
		this.activeSlot = slot;
		dropPending = true;
		Assets.applyVolume(Assets.chimeSound);
	}
	
	@Override
	public void show() {
	}

	@Override
	public void pause() {
		saveGame();
	}

	@Override
	public void resume() {
		// State -1 matches no branch in render. Starting with false makes reset set progress to 1,
		// so the screen begins covered and clears over 0.4 s.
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
		// While OUT, particle effects are cleared every frame right after drawing.
		if (state == OUT) {
			renderOver(deltaTime);
			clearEffects();
		}
		if (state == DOWN) {
			renderPlaying(deltaTime);
			updateItems(deltaTime);
		}
		
		transition.update(deltaTime);
		Effects.update(deltaTime);
		
		// Resetting here keeps this branch from running again on the next frame.
		if (transition.finished) {
			transition.reset();
			
			// 3: leave to the main menu
			if (transition.state == 3) {
				game.showMainMenu();
				game.showInterstitial();
			}
		}
	}

	@Override
	public void hide() {
	}

	@Override
	public boolean keyDown(int keycode) {
		// Input is swallowed while a fade runs, so one press cannot start two transitions.
		if (transition.active) {
			return true;
		}

		if (keycode == Keys.BACK) {
			saveGame();
			transition.setState(3);
			transition.start(true, 0.4f);
			return true;
		}
		
		if (keycode == Keys.DEL) {
			saveGame();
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

	public void startWin(int slot) {
		// The multiplier grows before addScore reads it, so the 1.25 points use the raised value.
		addMultiplier(0.60f);
		addScore(1.25f);
		startShake();
		bonus.add(1);
		
		// Resets every column's complete flag.
		for (int i = 0; i < 4; i++) {
			slots[i].complete = false;
		}
		
		this.activeSlot = slot;
		dropPending = true;
		dropTimer = 1;
		starFx.setPosition(400, 260);
		starFx.start();
		Assets.applyVolume(Assets.chimeSound);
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
		// Touches during a fade are consumed and ignored.
		if (transition.active) {
			return true;
		}

		// Converts screen pixels into the 800x480 world before the Rectangle tests.
		camera.unproject(touch.set(screenX, screenY, 0));

		if (state == OUT) {
			if (BoundsUtil.containsPoint(restartArea, touch.x, touch.y)) {
				startGame();
				return true;
			}

			if (BoundsUtil.containsPoint(exitArea, touch.x, touch.y)) {
				transition.setState(3);
				transition.start(true, 0.4f);
				return true;
			}

			return false;
		}

		if (BoundsUtil.containsPoint(slot0Area, touch.x, touch.y)) {
			// A card refused by addCard stays current; only an accepted one is replaced from the
			// pool.
			if(slots[0].addCard(current)) {
				current = pool.next();
			}
			saveRequested = true;
			return true;
		}

		if (BoundsUtil.containsPoint(slot1Area, touch.x, touch.y)) {
			if(slots[1].addCard(current)) {
				current = pool.next();
			}
			saveRequested = true;
			return true;
		}
		
		if (BoundsUtil.containsPoint(slot2Area, touch.x, touch.y)) {
			if(slots[2].addCard(current)) {
				current = pool.next();
			}
			saveRequested = true;
			return true;
		}
		
		if (BoundsUtil.containsPoint(slot3Area, touch.x, touch.y)) {
			if(slots[3].addCard(current)) {
				current = pool.next();
			}
			saveRequested = true;
			return true;
		}

		if (BoundsUtil.containsPoint(ejectArea, touch.x, touch.y)) {
			eject();
			return true;
		}
		if (BoundsUtil.containsPoint(nextArea, touch.x, touch.y)) {
			advance();
			return true;
		}
		if (BoundsUtil.containsPoint(backArea, touch.x, touch.y)) {
			retreat();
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
