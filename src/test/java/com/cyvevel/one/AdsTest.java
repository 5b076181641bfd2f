/*
 * Robolectric tests of the ad, consent, billing and review paths around the menu. Each test boots
 * the game through GameTest.start and drives it with taps, keys and stepped time on the Host. It
 * then checks the shown dialogs, the children of the banner container and the saved preferences.
 * The helpers find text in a dialog, poll until a condition holds, close an ad dialog, and play a
 * game to its end.
 */
package com.cyvevel.one;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import app.ads.SessionStats;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import game.screens.*;
import host.Host;
import java.util.ArrayList;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  @After
  public void end() {
    // BillingClient and Settings keep this state statically, so a purchase held in noAds would
    // otherwise carry into the next test with ads off.
    BillingClient.holdPurchaseForTest(null);
    Settings.setNoAds(false);
  }

  static ViewGroup banner(Host h) {
    // consent reads child 1 of this container as the ad slot, while click waits on child 0.
    return h.activity().gameView.bannerContainer;
  }

  static boolean has(Dialog d, String s) {
    ArrayList<View> v = new ArrayList<>();
    // Searches the dialog's whole decor view tree, so text in any nested view counts; the result
    // is false only when no view matches.
    d.getWindow().getDecorView().findViewsWithText(v, s, View.FIND_VIEWS_WITH_TEXT);
    return !v.isEmpty();
  }

  static void load(Host h, BooleanSupplier c) throws Exception {
    // Gives up after 100 rounds of a 10 ms sleep plus 10 of host time without failing, so callers
    // assert the condition themselves afterwards.
    for (int i = 0; i < 100 && !c.getAsBoolean(); i++) {
      Thread.sleep(10);
      h.run(10);
    }
  }

  /** The loading dialog until the menu; consent asked in the EEA before the ads; privacy options. */
  @Test
  public void consent() throws Exception {
    // The German default locale puts this run on the EEA path, where consent is asked before any
    // ad loads.
    Locale.setDefault(Locale.GERMANY);
    Host h = GameTest.start();
    // The first dialog shown is the loading one, and it is already closed once start returns with
    // the menu up.
    Dialog l = ShadowDialog.getShownDialogs().get(0);
    assertTrue(has(l, "Loading"));
    assertFalse(l.isShowing());
    assertTrue(h.screen() instanceof MainMenuScreen);
    ViewGroup b = (ViewGroup) banner(h).getChildAt(1);
    // Waiting out the whole poll and still finding the slot empty shows that no ad loads before
    // consent is given.
    load(h, () -> b.getChildCount() > 0);
    assertEquals(0, b.getChildCount());
    h.tapDialog("Accept");
    load(h, () -> b.getChildCount() > 0);
    assertEquals(1, b.getChildCount());
    Dialog f = ShadowDialog.getLatestDialog();
    // After consent, this menu tap must open a new dialog that again offers Accept.
    MenuTest.go(h, 669, 44);
    assertNotSame(f, ShadowDialog.getLatestDialog());
    assertTrue(has(ShadowDialog.getLatestDialog(), "Accept"));
  }

  static Host click() throws Exception {
    Host h = GameTest.start();
    View v = banner(h).getChildAt(0);
    // The banner's first child has to be visible before the tap at its place can reach it.
    load(h, v::isShown);
    assertTrue(v.isShown());
    MenuTest.go(h, 640, 455);
    return h;
  }

  /** Offline the house ad shows; a click counts, saves and opens the store; the variant switches. */
  @Test
  public void houseAd() throws Exception {
    // With no active network the offline path runs, where the house ad shows instead.
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
        .setActiveNetworkInfo(null);
    Host h = click();
    // The first click counts for variant 0, is stored as adTypeOneClicks in ad_settings, and opens
    // the Play Store package on the house-ad URL.
    assertEquals(1, HouseAds.clicksVariant0);
    assertEquals(0, HouseAds.lastVariant);
    assertEquals(1, h.activity().getSharedPreferences("ad_settings", 0)
        .getInt("adTypeOneClicks", 0));
    Intent i = shadowOf(h.activity()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, i.getAction());
    assertEquals("com.android.vending", i.getPackage());
    assertEquals(HouseAds.houseAdUrl(), i.getDataString());
    // A second start shows the other variant, so its click counts for variant 1 and opens a
    // different URL.
    h = click();
    assertEquals(1, HouseAds.clicksVariant1);
    assertEquals(1, HouseAds.lastVariant);
    assertNotEquals(i.getDataString(),
        shadowOf(h.activity()).getNextStartedActivity().getDataString());
  }

  /**
   * Checks that a new ad dialog is showing, closes it, and returns it so the next call can prove
   * that yet another one appeared.
   */
  static Dialog ad(Host h, Dialog p) {
    Dialog d = ShadowDialog.getLatestDialog();
    assertNotSame(p, d);
    assertTrue(d.isShowing());
    assertTrue(has(d, "Ad"));
    h.tapDialog("Close");
    return d;
  }

  static void over(Host h) {
    // Thirteen taps at this point use up the drops and end the game, as bustSwapEject shows.
    for (int i = 0; i < 13; i++) h.tap(87, 59);
    h.run(Host.STEP_MS);
  }

  /** The interstitial shows on a restart after game over and on leaving a game, not on a start. */
  @Test
  public void interstitial() {
    Host h = GameTest.start();
    Dialog d = ShadowDialog.getLatestDialog();
    // Starting a game from the menu must open no new dialog.
    MenuTest.go(h, 609, 274);
    assertSame(d, ShadowDialog.getLatestDialog());
    over(h);
    // Restarting after game over must show an interstitial, and so must leaving the game with back
    // after a long run.
    MenuTest.go(h, 292, 112);
    d = ad(h, d);
    h.run(20000);
    h.key(4);
    h.run(Host.STEP_MS);
    ad(h, d);
  }

  /** When the review popup is due, the review flow runs and its time is stored; no interstitial. */
  @Test
  public void review() {
    Host h = GameTest.start();
    Dialog d = ShadowDialog.getLatestDialog();
    MenuTest.go(h, 609, 274);
    // These counters make the review popup due, and the zero timestamp means it has never been
    // shown.
    SessionStats.appStarts = 3;
    SessionStats.totalSessionsLength = 600;
    SessionStats.gamesPlayed = 8;
    SessionStats.lastReviewPopupTs = 0;
    long t = System.currentTimeMillis();
    h.key(4);
    h.run(Host.STEP_MS);
    // No new dialog appears, because the review flow runs in place of the interstitial.
    assertSame(d, ShadowDialog.getLatestDialog());
    assertTrue(SessionStats.lastReviewPopupTs >= t);
    // Pausing saves the stats, so the stored timestamp must equal the field.
    h.controller.pause();
    assertEquals(SessionStats.lastReviewPopupTs, h.activity()
        .getSharedPreferences("game_stats", 0).getLong("LAST_REVIEW_POPUP_TS", 0));
  }

  /** Remove-ads ends unpaid; a held purchase is acknowledged on resume and turns ads off. */
  @Test
  public void noAds() {
    Host h = GameTest.start();
    // Tapping remove-ads does not finish a purchase: ads stay on and the banner stays visible.
    MenuTest.go(h, 670, 368);
    assertFalse(Settings.noAds);
    assertEquals(View.VISIBLE, banner(h).getVisibility());
    Purchase p = new Purchase("order", Purchase.PurchaseState.PURCHASED, "token");
    // A purchase held in the billing client is picked up on resume, acknowledged, and turns ads
    // off, which hides the banner.
    BillingClient.holdPurchaseForTest(p);
    h.controller.pause().resume();
    h.run(Host.STEP_MS);
    assertTrue(p.isAcknowledged());
    assertTrue(Settings.noAds);
    assertEquals(View.GONE, banner(h).getVisibility());
    // A later start with ads off builds no layout params; the corner radii still arrive.
    AdController.topRightParams = AdController.bottomRightParams = AdController.bottomLeftParams = null;
    // With no layout params built, this call must still complete without throwing.
    new AdController(h.activity()).setMargins(8, 0, 8, 8);
  }
}
