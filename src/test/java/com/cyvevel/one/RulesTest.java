/*
 * Robolectric tests of game rules and bookkeeping: review popup timing, house ad variants, session
 * statistics, saving and resuming, card counting, the card pool and number formatting. HouseAds
 * and SessionStats keep static fields, so the tests reset the fields they check before asserting.
 * Games are started and tapped through helpers of GameTest and MenuTest.
 */
package com.cyvevel.one;

import static org.junit.Assert.*;

import android.content.res.Configuration;
import app.ads.DrawableIds;
import app.ads.SessionStats;
import app.popup.ReviewPopupManager;
import cards.*;
import game.screens.GameplayScreen;
import host.Host;
import java.text.NumberFormat;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
  /** No popup at 0 starts; the first needs every threshold (inclusive), later ones the delta. */
  @Test
  public void review() {
    ReviewPopupManager m = new ReviewPopupManager(GameTest.start().activity());
    // Loads the thresholds before any check.
    m.fetchRemoteConfig();
    // One week ago, since 7 × 24 × 3600 × 1000 = 604,800,000 ms.
    long w = System.currentTimeMillis() - 604_800_000L;
    assertFalse(m.shouldShowReviewPopup(0, w, 600, 8));
    // Lowering any one value by one (2 starts, 599, 7) fails the first popup.
    assertFalse(m.shouldShowReviewPopup(2, 0, 600, 8));
    assertFalse(m.shouldShowReviewPopup(3, 0, 599, 8));
    assertFalse(m.shouldShowReviewPopup(3, 0, 600, 7));
    assertTrue(m.shouldShowReviewPopup(3, 0, 600, 8));
    // With one start, a time 5 s later than a week ago is too recent, while exactly a week ago
    // passes.
    assertFalse(m.shouldShowReviewPopup(1, w + 5000, 0, 0));
    assertTrue(m.shouldShowReviewPopup(1, w, 0, 0));
    // A time of -1 fails even when every other value meets its threshold.
    assertFalse(m.shouldShowReviewPopup(3, -1, 600, 8));
  }

  static void ad(int v) {
    // Six banner ids, three per variant, so d[3 * v + i] picks the variant's row; for example v =
    // 1, i = 2 gives d[5].
    int[] d = {DrawableIds.drawableOne, DrawableIds.drawableTwo, DrawableIds.drawableThree,
        DrawableIds.drawableFour, DrawableIds.drawableFive, DrawableIds.drawableSix};
    for (int i = 0; i < 3; i++) {
      // The normal, large and extra-large screen sizes are consecutive constants, so NORMAL + i
      // steps through them.
      int z = Configuration.SCREENLAYOUT_SIZE_NORMAL + i;
      assertEquals(d[3 * v + i], HouseAds.pickBannerSize(z));
    }
    assertTrue(HouseAds.houseAdUrl().endsWith(v == 0 ? ".cardgame" : ".arcade"));
    // Records a click on the current variant and recomputes it, so the next ad call sees the
    // updated variant.
    HouseAds.recordHouseAdClick();
    HouseAds.updateVariant();
  }

  /** House ads: variant 0, 1 once 0 is clicked, then the one not clicked last; banner, link. */
  @Test
  public void houseAds() {
    HouseAds.clicksVariant0 = HouseAds.clicksVariant1 = 0;
    HouseAds.updateVariant();
    ad(0);
    ad(1);
    ad(0);
    // The calls with variant 0 were the first and third, which gives two clicks, and the second
    // call gave the one click on variant 1.
    assertEquals(2, HouseAds.clicksVariant0);
    assertEquals(1, HouseAds.clicksVariant1);
    ad(1);
  }

  static void end(int s) {
    // Backdates the start by s seconds plus 500 ms, so the recorded length comes out as s; for
    // end(30) the start lies 30,500 ms back.
    ReflectionHelpers.setStaticField(SessionStats.class, "sessionStartTs",
        System.currentTimeMillis() - s * 1000 - 500);
    SessionStats.endSession();
  }

  /** An end without a start records nothing, a second start counts once; lengths and pauses. */
  @Test
  public void sessions() {
    SessionStats.startSession();
    // -1 marks no open session; the start above is overwritten so that the next end has nothing to
    // close.
    ReflectionHelpers.setStaticField(SessionStats.class, "sessionStartTs", -1L);
    SessionStats.numberOfSessions = SessionStats.longestSessionLength = 0;
    // Starts high so that the first real length replaces it.
    SessionStats.shortestSessionLength = 999999;
    SessionStats.totalSessionsLength = SessionStats.totalPauseBetweenSessions = 0;
    SessionStats.lastSessionEndTs = -1;
    SessionStats.endSession();
    assertEquals(-1, SessionStats.lastSessionEndTs);
    SessionStats.startSession();
    SessionStats.startSession();
    assertEquals(1, SessionStats.numberOfSessions);
    end(30);
    // Moves the last end back by 90,500 ms, so the next start measures a 90 s pause, and with one
    // pause the average is 90.
    SessionStats.lastSessionEndTs -= 90_500;
    SessionStats.startSession();
    assertEquals(90, SessionStats.avgPauseBetweenSessions);
    end(10);
    // The two sessions give a total of 30 + 10 = 40, an average of 20, a shortest of 10 and a
    // longest of 30.
    assertEquals(40, SessionStats.totalSessionsLength);
    assertEquals(10, SessionStats.shortestSessionLength);
    assertEquals(30, SessionStats.longestSessionLength);
    assertEquals(20, SessionStats.avgSessionLength);
    SessionStats.lastSessionEndTs -= 30_500;
    SessionStats.startSession();
    // A second pause of 30 s gives an average pause of (90 + 30) / 2 = 60.
    assertEquals(60, SessionStats.avgPauseBetweenSessions);
    SessionStats.endSession();
  }

  /** A card returned from hold stays returned on resume; odd talon data starts a new game. */
  @Test
  public void save() {
    Host h = GameTest.go();
    GameTest.tap(h, 0);
    MenuTest.go(h, 86, 242);
    MenuTest.back(h);
    MenuTest.go(h, 609, 274);
    MenuTest.go(h, 706, 176);
    String c = GameTest.cards(GameTest.g(h));
    MenuTest.back(h);
    MenuTest.go(h, 609, 274);
    assertEquals(c, GameTest.cards(GameTest.g(h)));
    // holdingCardColor is stored as -1 rather than missing (which would give the default 0), so
    // the resumed save records that no card is held.
    assertEquals(-1, GameTest.save(h).getInt("holdingCardColor", 0));
    MenuTest.back(h);
    // commit writes synchronously, so the next game start reads this talon string.
    GameTest.prefs(h).edit().putString("talonCards", "1,3,2,").commit();
    MenuTest.go(h, 609, 274);
    // Four empty slots show that the talon data was rejected and a new game began.
    assertEquals("||||", GameTest.cards(GameTest.g(h)));
  }

  /** Aces count 11 while the count stays at or under 21, else 1; court cards count 10. */
  @Test
  public void counts() {
    Host h = GameTest.go();
    GameplayScreen g = GameTest.g(h);
    GameTest.add(g, 0, 0, 4, 4);
    h.run(Host.STEP_MS);
    GameTest.add(g, 1, 0, 0, 8);
    h.run(Host.STEP_MS);
    GameTest.add(g, 2, 0, 4, 12);
    GameTest.add(g, 3, 12, 11, 1);
    GameTest.tap(h, 3);
    assertEquals("||0/1 4/1 12/1 |12/1 11/1 1/1 |", GameTest.cards(g));
    assertFalse(g.slots[2].complete);
    assertTrue(g.slots[3].complete);
    // The score saved after the tap, within 0.01.
    assertEquals(4.75f, GameTest.save(h).getFloat("score", 0), 0.01);
  }

  /** A deck deals 52 distinct cards, then a fresh one counts as played; a put-back card is next. */
  @Test
  public void pool() {
    Host h = GameTest.go();
    ItemPool p = new ItemPool(GameTest.g(h));
    Set<String> s = new HashSet<>();
    for (int i = 0; i < 52; i++) {
      Card c = p.next();
      // Type and color together identify a card, so 52 distinct pairs mean a full deck with no
      // repeats.
      s.add(c.type + "/" + c.color);
    }
    assertEquals(52, s.size());
    assertEquals(52, p.stackIndex);
    // The 53rd draw begins a fresh deck.
    p.next();
    Card c = new Card(0, 0, 5, 2);
    p.putBack(c);
    // A card that was put back is the very next one drawn, the same object.
    assertSame(c, p.next());
    GameTest.tap(h, 0);
    // The fresh deck drawn above is saved as one deck played.
    assertEquals(1f, GameTest.save(h).getFloat("cardDecksPlayed", 0), 0);
  }

  /** A whole readout's text parses back in the default locale, grouped, also in German. */
  @Test
  public void readout() throws Exception {
    for (Locale l : new Locale[] {Locale.getDefault(), Locale.GERMANY}) {
      Locale.setDefault(l);
      String t = new Readout(12345, true, null, 1).text;
      // Parsing uses the current locale's separators: German text "12.345" parses to 12345, while
      // text grouped with a comma would parse as 12.345 and give 12.
      assertEquals(12345, NumberFormat.getNumberInstance().parse(t).intValue());
    }
  }
}
