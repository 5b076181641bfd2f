package host;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.cyvevel.one.TwentyOne;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The host's part under Robolectric: starts TwentyOne as the launcher does and hands it a user's
 * taps, keys and waits. The game's world is 800x480 with y up; taps go through the window, so a
 * view above the game (the ad banner) gets the taps that land on it.
 */
public class Host {
  /** How long the host lets the game run after each step, as a user would wait for it. */
  public static final long STEP_MS = 500;

  public final ActivityController<TwentyOne> controller;

  private Host(ActivityController<TwentyOne> controller) {
    this.controller = controller;
  }

  public static Host start() {
    Host host = new Host(Robolectric.buildActivity(TwentyOne.class).setup());
    host.run(STEP_MS);
    return host;
  }

  public TwentyOne activity() {
    return controller.get();
  }

  /** The screen the game shows, or null before the engine has created the game. */
  public Screen screen() {
    return Gdx.app == null ? null : ((Game) Gdx.app.getApplicationListener()).getScreen();
  }

  /** Lets the game run for this long on the main looper (frames, fades, callbacks). */
  public void run(long millis) {
    ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
  }

  /** Taps a point of the 800x480 world and lets the game run one step. */
  public void tap(float worldX, float worldY) {
    View game = gameView();
    int[] at = new int[2];
    game.getLocationInWindow(at);
    float x = at[0] + worldX * game.getWidth() / 800f;
    float y = at[1] + (480f - worldY) * game.getHeight() / 480f;
    View root = activity().getWindow().getDecorView();
    long now = SystemClock.uptimeMillis();
    root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
  }

  public View gameView() {
    ViewGroup content = activity().findViewById(android.R.id.content);
    return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
  }

  public void key(int code) {
    activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
  }

  /** Taps the showing dialog's button, or any view in it, with this text. */
  public void tapDialog(String text) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog == null || !dialog.isShowing()) {
      throw new IllegalStateException("no dialog is showing");
    }
    if (dialog instanceof AlertDialog) {
      for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE,
          AlertDialog.BUTTON_NEUTRAL}) {
        Button button = ((AlertDialog) dialog).getButton(which);
        if (button != null && text.contentEquals(button.getText())) {
          button.performClick();
          return;
        }
      }
    }
    View view = findText(dialog.getWindow().getDecorView(), text);
    if (view == null) {
      throw new IllegalStateException("the dialog has no \"" + text + "\"");
    }
    view.performClick();
  }

  private static View findText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
