/*
 * Robolectric tests of the engine and the card game. start boots the Host on the main menu, and go
 * taps from there into a new game. The helpers add cards to columns directly, tap a column, force
 * a save by pausing and resuming, and read the saveGame_21 preferences. Boards are compared as
 * strings of each column's type/color pairs, each column closed by a bar. Static fields such as
 * Settings.highestHighscore carry across tests, so any test that reads one sets it first.
 */
package com.cyvevel.one;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import app.ads.SessionStats;
import cards.Card;
import cards.Column;
import com.badlogic.gdx.Gdx;
import game.screens.*;
import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
  static Host start() {
    // The session count is set and the session ended before booting, so each test begins from the
    // same stats.
    SessionStats.numberOfSessions = 1;
    SessionStats.endSession();
    return Host.start();
  }

  static Host go() {
    Host h = start();
    h.tap(609, 274);
    h.run(500);
    return h;
  }

  static GameplayScreen g(Host h) {
    return (GameplayScreen) h.screen();
  }

  static void add(GameplayScreen g, int col, int... ranks) {
    // Cards go straight into the column without taps, and only the third constructor argument
    // varies.
    for (int r : ranks) g.slots[col].addCard(new Card(0, 0, r, 1));
  }

  static void tap(Host h, int col) {
    // Column centres are 112 apart starting at x 233, so column 2 is tapped at (457, 200).
    h.tap(233 + 112 * col, 200);
  }

  static SharedPreferences prefs(Host h) {
    return h.activity().getSharedPreferences("saveGame_21", 0);
  }

  static SharedPreferences save(Host h) {
    // Pausing writes the save, and the resume plus run brings the game back before the preferences
    // are read.
    h.controller.pause().resume();
    h.run(500);
    return prefs(h);
  }

  static String cards(GameplayScreen g) {
    String s = "";
    for (Column c : g.slots) {
      // An empty board prints "||||", one bar for each of the four columns.
      for (Card d : c.cards) s += d.type + "/" + d.color + " ";
      s += "|";
    }
    return s;
  }

  static String card(SharedPreferences p, String k) {
    // -9 marks a missing key, so an absent card reads "-9/-9".
    return p.getInt(k + "CardType", -9) + "/" + p.getInt(k + "CardColor", -9);
  }

  static long frames(Host h) {
    // Counts the frames rendered during a 500 run; the tests require more than 10 to show that
    // rendering keeps going.
    long f = Gdx.graphics.getFrameId();
    h.run(500);
    return Gdx.graphics.getFrameId() - f;
  }

  /** Issue 3: the engine starts, loads assets, renders, takes taps, back and pause/resume. */
  @Test
  public void engine() {
    // Clearing these first proves that start loads the assets again.
    Assets.font46 = null;
    Assets.chimeSound = null;
    Assets.cardBack = null;
    Host h = start();
    assertTrue(h.screen() instanceof MainMenuScreen);
    assertNotNull(Assets.font46);
    assertNotNull(Assets.chimeSound);
    assertTrue(Assets.cardBack.getTexture().getWidth() > 0);
    assertTrue(frames(h) > 10);
    // This tap opens the help screen, and back (keycode 4) returns to the menu.
    h.tap(731, 275);
    h.run(500);
    assertTrue(h.screen() instanceof HelpScreen);
    h.key(4);
    h.run(500);
    assertTrue(h.screen() instanceof MainMenuScreen);
    h.tap(609, 274);
    h.run(500);
    tap(h, 0);
    // Pausing after a move must leave a saved game behind.
    h.controller.pause();
    assertTrue(prefs(h).getBoolean("saveGameAvailable", false));
    h.controller.resume();
    assertTrue(frames(h) > 10);
    assertTrue(h.screen() instanceof GameplayScreen);
  }

  /** Issue 4: taps place cards; 21, blackjack and three sevens score and clear. */
  @Test
  public void scores() {
    Host h = go();
    GameplayScreen g = g(h);
    assertEquals("||||", cards(g));
    add(g, 0, 12, 11, 0);
    h.run(500);
    add(g, 1, 0, 12);
    h.run(500);
    // The three column-2 cards of type 6 are counted in tripleSevens, and all three columns clear.
    add(g, 2, 6, 6, 6);
    h.run(500);
    assertEquals("||||", cards(g));
    assertEquals(1, g.tripleSevens);
    assertEquals(1, g.level);
    // Once cleared, each column takes exactly one card from a tap.
    for (int i = 0; i < 4; i++) {
      tap(h, i);
      assertEquals(1, g.slots[i].cards.size());
    }
    SharedPreferences p = save(h);
    assertEquals(4.75f, p.getFloat("score", 0), 0.01);
    assertEquals(2.2f, p.getFloat("multi", 0), 0.01);
    assertEquals(3f, p.getFloat("cardStacksDone", 0), 0);
    assertEquals(13f, p.getFloat("dropsLeft", 0), 0);
  }

  /** Issue 4: a bust refuses cards until a win, swap holds and returns, eject ends the game. */
  @Test
  public void bustSwapEject() {
    Host h = go();
    GameplayScreen g = g(h);
    Settings.highestHighscore = 99;
    add(g, 3, 12, 11, 4);
    // Column 3 already holds 12, 11 and 4, so it refuses the tap until column 0 clears; after that
    // the next tap leaves it with one card.
    tap(h, 3);
    assertEquals(3, g.slots[3].cards.size());
    add(g, 0, 12, 11, 0);
    h.run(500);
    tap(h, 3);
    assertEquals(1, g.slots[3].cards.size());
    SharedPreferences p = save(h);
    String a = card(p, "active");
    // This tap moves the active card into the hold, and the tap at (706, 176) brings it back,
    // leaving the holding colour at -1.
    h.tap(86, 242);
    save(h);
    assertEquals(a, card(p, "holding"));
    h.tap(706, 176);
    save(h);
    assertEquals(a, card(p, "active"));
    assertEquals(-1, p.getInt("holdingCardColor", 0));
    // Twelve drops bring dropsLeft to 0, and the thirteenth ends the game, clears the save and
    // leaves the high score of 99 unchanged.
    for (int i = 0; i < 12; i++) h.tap(87, 59);
    assertEquals(0f, save(h).getFloat("dropsLeft", 1), 0);
    h.tap(87, 59);
    assertFalse(p.getBoolean("saveGameAvailable", true));
    assertEquals(99f, Settings.highestHighscore, 0);
    h.key(4);
    h.run(500);
    // After back, a pause and resume bring no save back, and Start deals an empty board.
    h.controller.pause().resume();
    assertFalse(p.getBoolean("saveGameAvailable", true));
    h.tap(609, 274);
    h.run(500);
    assertEquals("||||", cards(g(h)));
  }

  /** Issue 4: back saves; Start and a help tap resume the same cards and counters. */
  @Test
  public void backResumes() {
    Host h = go();
    GameplayScreen g = g(h);
    add(g, 0, 0, 12);
    h.run(500);
    // The board is recorded after filling columns 1 to 3, so the resumed game can be compared with
    // it.
    for (int i = 1; i < 4; i++) tap(h, i);
    String s = cards(g);
    h.key(4);
    h.run(500);
    SharedPreferences p = prefs(h);
    assertTrue(p.getBoolean("saveGameAvailable", false));
    h.tap(609, 274);
    h.run(500);
    g = g(h);
    assertEquals(s, cards(g));
    assertEquals(1, g.level);
    String a = card(p, "active");
    // The saved active card must be the one this tap places.
    tap(h, 0);
    Card c = g.slots[0].cards.get(0);
    assertEquals(a, c.type + "/" + c.color);
    s = cards(g);
    h.key(4);
    h.run(500);
    // Opening help from the menu and tapping its centre must resume the same board.
    h.tap(731, 275);
    h.run(500);
    h.tap(400, 240);
    h.run(500);
    assertEquals(s, cards(g(h)));
    assertEquals(2f, save(h).getFloat("score", 0), 0.01);
    assertEquals(1.6f, p.getFloat("multi", 0), 0.01);
    assertEquals(13f, p.getFloat("dropsLeft", 0), 0);
  }

  /** Issue 4: the high score of a finished game persists across starts. */
  @Test
  public void highScore() {
    Host h = go();
    Settings.highestHighscore = 0;
    add(g(h), 0, 12, 11, 0);
    // Thirteen drops end the game, which records its score of 2 as the high score.
    for (int i = 0; i < 13; i++) h.tap(87, 59);
    assertEquals(2f, Settings.highestHighscore, 0.01);
    // Stopping, destroying and zeroing the field proves that the next start reads the high score
    // back from storage.
    h.controller.pause().stop().destroy();
    Settings.highestHighscore = 0;
    start();
    assertEquals(2f, Settings.highestHighscore, 0.01);
  }
}
