/*
 * Acts as the libGDX game root. create loads assets, settings and session stats, builds one shared
 * SpriteBatch and the three screens, then opens the main menu. The navigation methods switch
 * screens and move the ad banner to a corner chosen for each screen. Platform requests (ads,
 * rating, sharing, scores, analytics) go to the AdEventListener given to the constructor. pause
 * and resume end and start the session tracked by SessionStats.
 */
package com.cyvevel.one;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.ads.AdEventListener;
import app.ads.SessionStats;

import game.screens.GameplayScreen;
import game.screens.HelpScreen;
import game.screens.MainMenuScreen;

public class GameScreen extends Game {
  private final AdEventListener listener;
  /**
   * Static so the screens can reach the save data; create replaces it each time it runs.
   */
  public static SaveGameStore gameState;
  /**
   * One batch is shared by all three screens, and dispose releases it.
   */
  private SpriteBatch stage;
  private MainMenuScreen mainMenuScreen;
  private GameplayScreen gameplayScreen;
  private HelpScreen optionsScreen;

  public GameScreen(AdEventListener callbackHandler) {
    listener = callbackHandler;
  }

  private void moveBannerBottomLeft() {
    listener.moveBannerBottomLeft();
  }

  private void moveBannerBottomRight() {
    listener.moveBannerBottomRight();
  }

  private void moveBannerTopRight() {
    listener.moveBannerTopRight();
  }

  @Override
  public void pause() {
    // screen is paused first when non-null; settings and session stats are saved after.
    if (screen != null) {
      screen.pause();
    }
    Settings.save();
    SessionStats.endSession();
    SessionStats.saveStats();
  }

  @Override
  public void resume() {
    SessionStats.startSession();
  }

  @Override
  public void dispose() {
    stage.dispose();
  }

  @Override
  public void create() {
    // Assets, settings and stats load before any screen is built, so they are ready when the
    // screens first run. The app-start counter is raised only after the stats are loaded.
    Assets.loadAll();
    Settings.load();
    SessionStats.loadStats();
    SessionStats.startSession();
    SessionStats.appStarts++;

    stage = new SpriteBatch();
    gameState = new SaveGameStore();

    // Tells the platform side that loading is done before the first screen is shown; on Android
    // this closes the loading dialog.
    listener.onGameLoaded();

    mainMenuScreen = new MainMenuScreen(this, stage);
    gameplayScreen = new GameplayScreen(this, stage);
    optionsScreen = new HelpScreen(this, stage);

    showMainMenu();
  }

  public void openAd() {
    listener.onAdOpened();
  }

  /**
   * When loadGame sets loaded, the saved game is restored before the screen is entered. Otherwise
   * a fresh game starts through showGameplay.
   */
  public void startGame() {
    if (gameplayScreen == null) {
      gameplayScreen = new GameplayScreen(this, stage);
    }
    gameState.loadGame();
    if (gameState.loaded) {
      gameplayScreen.restoreState(gameState);
      gameplayScreen.enterScreen();
      moveBannerBottomRight();
      setScreen(gameplayScreen);
    } else {
      showGameplay();
    }
  }

  public void openPrivacyPolicy() {
    listener.openPrivacyPolicy();
  }

  public void requestConsentUpdate() {
    listener.requestConsentUpdate();
  }

  public void purchaseRemoveAds() {
    listener.purchaseRemoveAds();
  }

  public void requestRate() {
    listener.openStorePage();
  }

  public void showShare() {
    listener.shareApp();
  }

  public void showInterstitial() {
    listener.showInterstitial();
  }

  public void showLeaderboard() {
    listener.showLeaderboard();
  }

  public void showMore() {
    listener.showMoreGames();
  }

  public void showGameplay() {
    if (gameplayScreen == null) {
      gameplayScreen = new GameplayScreen(this, stage);
    }
    gameplayScreen.startGame();
    gameplayScreen.enterScreen();
    moveBannerBottomRight();
    setScreen(gameplayScreen);
  }

  public void reportScore(String category, String label, String action, long value) {
    listener.logEvent(category, label, action, value);
  }

  public void reportEvent(String screenName) {
    listener.logScreenView(screenName);
  }

  public void reportAchievement(int index, int steps) {
    listener.reportAchievement(index, steps);
  }

  public void submitHighScore(int score) {
    listener.submitHighScore(score);
  }

  public void showOptions() {
    if (optionsScreen == null) {
      optionsScreen = new HelpScreen(this, stage);
    }
    moveBannerBottomLeft();
    optionsScreen.enter();
    setScreen(optionsScreen);
  }

  /**
   * create also calls this, so the banner starts at the top right.
   */
  public void showMainMenu() {
    if (mainMenuScreen == null) {
      mainMenuScreen = new MainMenuScreen(this, stage);
    }
    mainMenuScreen.enter();
    moveBannerTopRight();
    setScreen(mainMenuScreen);
  }
}
