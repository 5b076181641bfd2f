/*
 * Robolectric tests that drive the whole game through Host: they tap world coordinates, press back
 * and step time, then check the current screen, started intents, dialogs, settings and the games
 * service. go and back each follow their input with one step of Host.STEP_MS, so the screen has
 * reacted before the next assertion. cards reads slot 0 of the current gameplay screen. Several
 * tests call Host.start again to restart the app within one test.
 */
package com.cyvevel.one;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import app.ads.EncodedKeyTable;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.google.android.gms.games.GamesService;
import game.screens.*;
import host.Host;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
  /**
   * The text the share intent carries and the data the rate intent opens.
   */
  static final String LINK = "https://play.google.com/store/apps/details?id=com.cyvevel.one";

  /**
   * The single step after the tap lets the screen switch or act before the caller asserts.
   */
  static void go(Host h, float x, float y) {
    h.tap(x, y);
    h.run(Host.STEP_MS);
  }

  static void back(Host h) {
    // Key code 4 is Android's back key.
    h.key(4);
    h.run(Host.STEP_MS);
  }

  static int cards(Host h) {
    // Throws ClassCastException if the current screen is not the gameplay screen.
    return ((GameplayScreen) h.screen()).slots[0].cards.size();
  }

  /** Start and the help screen open a new or the saved game; back returns; Exit closes. */
  @Test
  public void startHelpExit() {
    Host h = Host.start();
    // (609,274) on the main menu opens the gameplay screen, and a fresh game has no cards in slot
    // 0.
    go(h, 609, 274);
    assertEquals(0, cards(h));
    back(h);
    go(h, 731, 275);
    assertTrue(h.screen() instanceof HelpScreen);
    back(h);
    assertTrue(h.screen() instanceof MainMenuScreen);
    // (731,275) opens help again, and (400,240) on help then opens a game.
    go(h, 731, 275);
    go(h, 400, 240);
    assertEquals(0, cards(h));
    // This tap puts one card into slot 0, and the following checks show that this card survives
    // back, both from the menu and from help.
    go(h, 233, 200);
    back(h);
    go(h, 609, 274);
    assertEquals(1, cards(h));
    back(h);
    go(h, 731, 275);
    go(h, 400, 240);
    assertEquals(1, cards(h));
    back(h);
    assertFalse(h.activity().isFinishing());
    // (731,196) finishes the activity.
    go(h, 731, 196);
    assertTrue(h.activity().isFinishing());
  }

  /** Share, Rate and Privacy open the share sheet, the store page and the policy page. */
  @Test
  public void links() {
    Host h = Host.start();
    ShadowActivity a = shadowOf(h.activity());
    // getNextStartedActivity pops started intents in order, so each later call sees only the
    // intent from the tap before it.
    go(h, 75, 38);
    Intent i = a.getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, i.getAction());
    // The chooser wraps the actual send intent in EXTRA_INTENT.
    i = i.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, i.getAction());
    assertEquals("text/plain", i.getType());
    assertEquals(LINK, i.getStringExtra(Intent.EXTRA_TEXT));
    go(h, 180, 38);
    i = a.getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, i.getAction());
    // The view intent is aimed at the store app's package.
    assertEquals("com.android.vending", i.getPackage());
    assertEquals(LINK, i.getDataString());
    go(h, 669, 120);
    i = a.getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, i.getAction());
    assertTrue(i.getDataString().contains("privacy-policy"));
  }

  /** The consent button opens the privacy options only where consent applies. */
  @Test
  public void consent() {
    Host h = Host.start();
    // Under the default locale consent does not apply, so tapping the consent button must show no
    // new dialog.
    assertFalse(GameConfig.consentRequired);
    Dialog d = ShadowDialog.getLatestDialog();
    go(h, 669, 44);
    assertSame(d, ShadowDialog.getLatestDialog());
    // Under the German locale consent applies, so the restarted app shows a consent dialog that
    // must be accepted first.
    Locale.setDefault(Locale.GERMANY);
    h = Host.start();
    h.tapDialog("Accept");
    h.run(Host.STEP_MS);
    assertTrue(GameConfig.consentRequired);
    go(h, 669, 44);
    AlertDialog f = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(f.isShowing());
    assertEquals("Your privacy", shadowOf(f).getTitle());
  }

  /** No Ads starts the purchase flow, which ends unpaid with ads kept. */
  @Test
  public void noAds() {
    // With no held purchase, BillingClient's purchases query finds nothing, and a purchase flow
    // answers code 1 with no purchase.
    BillingClient.holdPurchaseForTest(null);
    Host h = Host.start();
    // The billing client sits private inside the activity's billingManager.
    Object c = ReflectionHelpers.getField(
        ReflectionHelpers.getField(h.activity(), "billingManager"), "billingClient");
    PurchasesUpdatedListener l = ReflectionHelpers.getField(c, "purchasesUpdatedListener");
    BillingResult[] r = new BillingResult[1];
    // The wrapper records the result and then forwards it, so the app still handles the cancel as
    // usual.
    ReflectionHelpers.setField(c, "purchasesUpdatedListener", (PurchasesUpdatedListener) (b, p) -> {
      r[0] = b;
      l.onPurchasesUpdated(b, p);
    });
    go(h, 670, 368);
    // Code 1 is user-canceled; the answer posted to the main looper has arrived within the step of
    // go.
    assertEquals(1, r[0].getResponseCode());
    assertFalse(Settings.noAds);
  }

  /** The sound switch mutes the game and stays off after a restart. */
  @Test
  public void sound() {
    Host h = Host.start();
    // Forces sound on so the first game is sure to play the drop sound.
    Settings.soundOn = true;
    AndroidAudio audio = ReflectionHelpers.getField(h.activity(), "audio");
    ShadowSoundPool p = shadowOf(audio.soundPool);
    // The path under the cache dir from which the sound pool plays card_drop.wav.
    String s = new File(h.activity().getCacheDir(), "sounds/data/audio/card_drop.wav")
        .getAbsolutePath();
    go(h, 609, 274);
    go(h, 87, 59);
    assertTrue(p.wasPathPlayed(s));
    back(h);
    // Clearing the record means the later check sees only plays that happen after muting.
    p.clearPlayed();
    go(h, 345, 38);
    assertFalse(Settings.soundOn);
    go(h, 609, 274);
    go(h, 87, 59);
    assertFalse(p.wasPathPlayed(s));
    // Setting the field back to true in memory and restarting shows that the off state is loaded
    // from storage on start.
    Settings.soundOn = true;
    Host.start();
    assertFalse(Settings.soundOn);
  }

  /** A finished game's best score and achievements reach the games service and its dialog. */
  @Test
  public void scoreReported() {
    Host h = Host.start();
    // Resets the best so that 98765 is a new high score.
    Settings.highestHighscore = 0;
    go(h, 609, 274);
    GameplayScreen g = (GameplayScreen) h.screen();
    g.addScore(98765);
    g.tripleSevens = 5;
    g.level = 2;
    // The expected rise in steps for each of the eight achievement keys.
    int[] d = {1, 1, 0, 0, 0, 0, 1, 2};
    int[] s = new int[8];
    // Baselines are taken first so the assertions check only the rise caused by this game.
    for (int i = 0; i < 8; i++) {
      s[i] = GamesService.getSteps(EncodedKeyTable.keyForIndex(i));
    }
    for (int i = 0; i < 13; i++) {
      h.tap(87, 59);
    }
    assertEquals(98765L, (long) GamesService.getBestScore("PLAY_GAMES_LEADERBOARD_ID"));
    for (int i = 0; i < 8; i++) {
      String k = EncodedKeyTable.keyForIndex(i);
      assertEquals(s[i] + d[i], GamesService.getSteps(k));
      // A key whose steps did not rise is exactly one that is reported unlocked.
      assertEquals(d[i] == 0, GamesService.isUnlocked(k));
    }
    go(h, 508, 112);
    go(h, 609, 196);
    AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(a.isShowing());
    // These two taps lead to a dialog whose message must show the new best.
    assertTrue(shadowOf(a).getMessage().toString().contains("Best score: 98765"));
  }

  /** The banner's layout draws the notice after the banner, as ViewGroup orders children. */
  static boolean above(View n, View b) {
    ViewGroup p = (ViewGroup) n.getParent();
    // buildOrderedChildList is a hidden ViewGroup method that returns children in drawing order
    // when some child has a Z value, and null otherwise.
    List<View> o = ReflectionHelpers.callInstanceMethod(p, "buildOrderedChildList");
    if (o == null) {
      // Without Z values, children are drawn in index order.
      o = new ArrayList<>();
      for (int i = 0; i < p.getChildCount(); i++) o.add(p.getChildAt(i));
    }
    // A later position is drawn later, so it appears on top.
    return o.indexOf(n) > o.indexOf(b);
  }

  /** The privacy notice shows above the banner (offline, the clickable house ad) on the menu, in
   * a game and on help; a tap at its centre opens the policy page and hides it. */
  @Test
  public void privacyNotice() {
    // Without an active network the app is offline, and the banner shows the house ad.
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
        .setActiveNetworkInfo(null);
    Host h = Host.start();
    View b = h.activity().gameView.bannerContainer;
    ArrayList<View> v = new ArrayList<>();
    b.getRootView().findViewsWithText(v, "Privacy policy", View.FIND_VIEWS_WITH_TEXT);
    // The first view with that text is taken as the notice.
    View n = v.get(0);
    assertTrue(b.isShown() && n.isShown() && above(n, b));
    go(h, 609, 274);
    assertTrue(b.isShown() && n.isShown() && above(n, b));
    back(h);
    go(h, 731, 275);
    assertTrue(h.screen() instanceof HelpScreen);
    assertTrue(b.isShown() && n.isShown() && above(n, b));
    back(h);
    int[] at = new int[2];
    n.getLocationInWindow(at); // the game fills the window: world x, y are its px, y up
    // Taps the notice's centre, flipping the y-down window y into world y; a notice at window y
    // 400 with height 40 gives world y 480 - 400 - 20 = 60.
    go(h, at[0] + n.getWidth() / 2f, 480 - at[1] - n.getHeight() / 2f);
    Intent i = shadowOf(h.activity()).getNextStartedActivity();
    assertTrue(i.getDataString().contains("privacy-policy"));
    // After the tap the notice is hidden.
    assertFalse(n.isShown());
  }
}
