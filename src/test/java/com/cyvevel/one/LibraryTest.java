/*
 * Robolectric unit tests for small helpers of the app, covering geometry, list shuffling, thread
 * pools, package queries, trace wrapping, future callbacks, key lookup, rectangle bounds and
 * builders. Each test builds its subject directly and asserts on return values. Where a value is
 * private, such as the dispatcher's executor, the test reads it by reflection.
 */
package com.cyvevel.one;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Process;
import app.ads.BoundsUtil;
import app.ads.EncodedKeyTable;
import app.ads.ListShuffler;
import app.firebase.tracing.TraceComponentRegistrar;
import app.geometry.Ray;
import app.network.RequestDispatcher;
import app.permission.InstantAppChecker;
import app.permission.PackageHelper;
import app.review.ReviewEligibility.EligibilityBuilder;
import app.review.ReviewPrompt;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.b_2;
import com.google.firebase.components.Component;
import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.ThreadPoolExecutor;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
  /** A ray keeps its own normalized direction; equal rays are equal, hash alike, print both. */
  @Test
  public void ray() {
    Vector3 d = new Vector3(0, 0, 2);
    Ray r = new Ray(new Vector3(1, 2, 3), d);
    // d.z is still 2 after construction, so Ray normalized its own copy and left the caller's
    // vector alone; toString then prints the unit direction (0,0,1).
    assertEquals(2, d.z, 0);
    assertEquals("ray [(1.0,2.0,3.0):(0.0,0.0,1.0)]", r.toString());
    // (3,0,4) has length 5 and normalizes to (0.6,0,0.8), whose length is 1 within 1e-6.
    assertEquals(1, new Ray(new Vector3(), new Vector3(3, 0, 4)).direction.len(), 1e-6);
    Ray s = new Ray(new Vector3(1, 2, 3), new Vector3(0, 0, 5));
    // (0,0,2) and (0,0,5) both normalize to (0,0,1), so equality and hashing work on the
    // normalized direction, not the given one.
    assertEquals(r, s);
    assertEquals(r.hashCode(), s.hashCode());
    // The direction is the same but the origin is (0,0,0), so the rays differ.
    assertNotEquals(r, new Ray(new Vector3(), d));
  }

  /** Shuffle permutes an array list and a linked list. */
  @Test
  public void shuffle() {
    // Runs the same check on an array-backed list and a linked list.
    for (List<Integer> l : List.<List<Integer>>of(new ArrayList<>(), new LinkedList<>())) {
      for (int i = 0; i < 20; i++) l.add(i);
      List<Integer> o = new ArrayList<>(l);
      ListShuffler.shuffle(l);
      // Twenty elements have 20! orders, so a shuffle that leaves the list unchanged is
      // practically impossible.
      assertNotEquals(o, l);
      // Sorting by natural order restores the original only if the shuffle neither lost nor
      // duplicated an element.
      l.sort(null);
      assertEquals(o, l);
    }
  }

  /** A dispatcher builds a bounded pool, or a cached one for MAX_VALUE. */
  @Test
  public void dispatcher() throws Exception {
    // The executor is private, so it is read by reflection.
    Field f = RequestDispatcher.class.getDeclaredField("executor");
    f.setAccessible(true);
    ThreadPoolExecutor b = (ThreadPoolExecutor) f.get(new RequestDispatcher(4));
    ThreadPoolExecutor c = (ThreadPoolExecutor) f.get(new RequestDispatcher(Integer.MAX_VALUE));
    assertEquals(4, b.getCorePoolSize());
    // A bounded pool of 4 lets its core threads time out, so idle threads can end.
    assertTrue(b.allowsCoreThreadTimeOut());
    // MAX_VALUE gives the cached-pool shape instead, with no core threads, so none is kept alive.
    assertEquals(0, c.getCorePoolSize());
    assertFalse(c.allowsCoreThreadTimeOut());
  }

  /** PackageHelper answers for the own package and throws for an unknown one; not instant. */
  @Test
  public void packages() throws Exception {
    Context c = RuntimeEnvironment.getApplication();
    String p = c.getPackageName();
    PackageHelper h = new PackageHelper(c);
    // The test application's own package is installed, so every lookup for p succeeds.
    assertEquals(p, h.getApplicationInfo2(p, 0).packageName);
    assertEquals("TwentyOne", h.getApplicationLabel2(p).toString());
    assertEquals("TwentyOne", h.getAppLabelAndIcon(p).first.toString());
    assertNotNull(h.getAppLabelAndIcon(p).second);
    assertEquals(p, h.getPackageInfo2(p, 0).packageName);
    // The process's own uid owns the app's package, so the check passes.
    assertTrue(h.checkPackageUid(Process.myUid(), p));
    assertThrows(NameNotFoundException.class, () -> h.getApplicationLabel2("no.such"));
    assertFalse(InstantAppChecker.isInstantApp2(c));
  }

  /** Named components are traced (also when failing), unnamed pass through, order kept. */
  @Test
  public void tracing() {
    // This factory returns the innermost open trace section, so getting "a" proves the wrapper
    // opened a section named after the component while it ran.
    Component<String> a = new Component<>("a", x -> ShadowTrace.getCurrentSections().peek());
    Component<String> b = new Component<>(null, x -> "b");
    Component<String> e = new Component<>("e", x -> { throw new IllegalStateException(); });
    List<Component<?>> w = new TraceComponentRegistrar().wrapComponents(() -> List.of(a, b, e));
    assertEquals("a", w.get(0).getFactory().create(null));
    // assertSame shows the unnamed component comes back as the same object, not rewrapped.
    assertSame(b, w.get(1));
    assertEquals("e", w.get(2).getName());
    assertThrows(IllegalStateException.class, () -> w.get(2).getFactory().create(null));
    // No section is left open, so the section of e was closed even though its factory threw.
    assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    // Closed sections are recorded in order; b never appears because it was not traced.
    assertEquals(List.of("a", "e"), new ArrayList<>(ShadowTrace.getPreviousSections()));
  }

  /** The callback gets the success value and the failure cause. */
  @Test
  public void callback() {
    List<Object> got = new ArrayList<>();
    FutureCallback<Object> cb = new FutureCallback<>() {
      public void onSuccess(Object v) { got.add(v); }
      public void onFailure(Throwable t) { got.add(t); }
    };
    SettableFuture<Object> s = SettableFuture.create(), f = SettableFuture.create();
    b_2.a(s, cb, MoreExecutors.directExecutor());
    b_2.a(f, cb, MoreExecutors.directExecutor());
    Exception x = new Exception();
    // With the direct executor the callback runs inline as each future completes, so got fills in
    // the order s then f.
    s.set("v");
    f.setException(x);
    assertEquals(List.of("v", x), got);
  }

  /** Keys exist for 0 to 7 only; bounds include their edges. */
  @Test
  public void keysAndBounds() {
    for (int i = 0; i < 8; i++) assertEquals("PLAY_GAMES_ID_" + i, EncodedKeyTable.keyForIndex(i));
    // Indices just past either end, 8 and -1, give null rather than throwing.
    assertNull(EncodedKeyTable.keyForIndex(8));
    assertNull(EncodedKeyTable.keyForIndex(-1));
    // Rectangle takes x, y, width and height, so it spans x 10 to 40 and y 20 to 60.
    Rectangle r = new Rectangle(10, 20, 30, 40);
    assertTrue(BoundsUtil.containsPoint(r, 10, 20));
    // The far corner (40,60) counts as inside, as does the near one.
    assertTrue(BoundsUtil.containsPoint(r, 40, 60));
    // 9.9 is just left of 10 and 60.1 is just above 60, so both fall outside.
    assertFalse(BoundsUtil.containsPoint(r, 9.9f, 30));
    assertFalse(BoundsUtil.containsPoint(r, 25, 60.1f));
  }

  /** The builders carry their values; an emulator is eligible, this device is not. */
  @Test
  public void builders() {
    ReviewPrompt.PromptBuilder pb = new ReviewPrompt.PromptBuilder();
    ReviewPrompt p = pb.setEnabled(true).build();
    // Building again from the same builder with false leaves p enabled, so build copies the values
    // rather than sharing them.
    assertFalse(pb.setEnabled(false).build().getEnabled());
    assertTrue(p.getEnabled());
    assertNull(p.getReviewToken());
    assertNull(p.getEligibility());
    EligibilityBuilder eb = new EligibilityBuilder(RuntimeEnvironment.getApplication());
    // The test device's default fingerprint is not treated as an emulator, so it is not eligible.
    assertFalse(eb.build().getEligible());
    assertEquals(0, eb.build().getCount());
    ShadowBuild.setFingerprint("generic/x");
    // The same builder now gives true, so the fingerprint is read on each build, not when the
    // builder is made.
    assertTrue(eb.build().getEligible());
  }
}
