package com.cyvevel.one;

import A0.q_2;

import app.ads.AdEventListener;
import app.ads.SessionStats;

import game.screens.GameplayScreen;
import game.screens.HelpScreen;
import game.screens.MainMenuScreen;

public class GameScreen extends A0.h_2 {
  private final AdEventListener listener;
  public static SaveGameStore gameState;
  private com.badlogic.gdx.graphics.g2d.h_2 stage;
  private MainMenuScreen mainMenuScreen;
  private GameplayScreen gameplayScreen;
  private HelpScreen optionsScreen;

  public GameScreen(AdEventListener callbackHandler) {
    listener = callbackHandler;
  }

  /**
   * With TwentyOne as listener, these three helpers forward to onStop2, onCreate2 and onDestroy2,
   * which move the banner to bottom-left, bottom-right and top-right.
   */
  private void showInterstitialAd() {
    listener.onStop2();
  }

  private void hideBanner() {
    listener.onCreate2();
  }

  private void showBanner() {
    listener.onDestroy2();
  }

  @Override
  public void a() {
    // a is forwarded first when non-null; settings and session stats are saved after.
    q_2 current = a;
    if (current != null) {
      current.a();
    }
    Settings.save();
    SessionStats.endSession();
    SessionStats.saveStats();
  }

  @Override
  public void b() {
    SessionStats.startSession();
  }

  @Override
  public void dispose() {
    stage.dispose();
  }

  @Override
  public void e() {
    Assets.loadAll();
    Settings.load();
    SessionStats.loadStats();
    SessionStats.startSession();
    // Incremented after loadStats so the loaded count is not overwritten.
    SessionStats.appStarts++;

    // Created before the screens, which all take it.
    stage = new com.badlogic.gdx.graphics.g2d.h_2();
    gameState = new SaveGameStore();

    // Dismisses the loading dialog now that assets are loaded.
    listener.hideBanner();

    mainMenuScreen = new MainMenuScreen(this, stage);
    gameplayScreen = new GameplayScreen(this, stage);
    optionsScreen = new HelpScreen(this, stage);

    showMainMenu();
  }

  public void openAd() {
    listener.onAdOpened();
  }

  public void startGame() {
    if (gameplayScreen == null) {
      gameplayScreen = new GameplayScreen(this, stage);
    }
    gameState.loadGame();
    // A saved game resumes; otherwise a new game starts through showGameplay.
    if (gameState.loaded) {
      gameplayScreen.restoreState(gameState);
      gameplayScreen.enterScreen();
      hideBanner();
      c(gameplayScreen);
    } else {
      showGameplay();
    }
  }

  public void openPrivacyPolicy() {
    listener.onResume2();
  }

  public void showRewardedAd() {
    listener.requestConsentUpdate();
  }

  public void closeAd() {
    listener.onAdClosed();
  }

  public void requestRate() {
    // With TwentyOne as listener this opens the store listing.
    listener.showBanner();
  }

  public void showShare() {
    listener.onRewardEarned();
  }

  public void showInterstitial() {
    listener.showInterstitial();
  }

  public void showTrophy() {
    listener.onPause2();
  }

  public void showMore() {
    listener.onAdFailedToLoad();
  }

  public void showGameplay() {
    if (gameplayScreen == null) {
      gameplayScreen = new GameplayScreen(this, stage);
    }
    gameplayScreen.startGame();
    gameplayScreen.enterScreen();
    hideBanner();
    c(gameplayScreen);
  }

  public void reportScore(String category, String label, String action, long value) {
    // label goes into logEvent's action slot and action into its label slot.
    listener.logEvent(category, label, action, value);
  }

  public void reportEvent(String eventId) {
    listener.setUserId(eventId);
  }

  public void reportAchievement(int index, int steps) {
    listener.setBannerSize(index, steps);
  }

  public void submitHighScore(int score) {
    listener.setVolume(score);
  }

  public void showOptions() {
    if (optionsScreen == null) {
      optionsScreen = new HelpScreen(this, stage);
    }
    showInterstitialAd();
    optionsScreen.enter();
    c(optionsScreen);
  }

  public void showMainMenu() {
    if (mainMenuScreen == null) {
      mainMenuScreen = new MainMenuScreen(this, stage);
    }
    mainMenuScreen.enter();
    showBanner();
    c(mainMenuScreen);
  }
}
