package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the game as its users do, with Robolectric as the Android host (see Host). It
 * starts TwentyOneApp and TwentyOne, then reads the script named by -Dscript, one step a line:
 * {@code tap X Y} (a point of the game's 800x480 world, y up), {@code back}, {@code pause},
 * {@code resume}, {@code wait MS}, {@code dialog TEXT} (taps the showing dialog's button or view
 * with that text). After each step it prints the current screen and what the step opened; at the
 * end the game's stored preferences. It does the host's part and no more.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScript {
  private Host host;
  private int dialogsSeen;

  @Test
  public void play() throws Exception {
    String script = System.getProperty("script");
    if (script == null || script.isEmpty()) {
      throw new IllegalArgumentException("name the script with -Dscript=FILE");
    }
    host = Host.start();
    report("start");
    for (String line : Files.readAllLines(new File(script).toPath())) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) {
        continue;
      }
      step(line.split("\\s+", 2));
      report(line);
    }
    printPreferences();
  }

  private void step(String[] words) {
    String arg = words.length > 1 ? words[1] : "";
    switch (words[0]) {
      case "tap":
        String[] xy = arg.split("\\s+");
        host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
        break;
      case "back":
        host.key(KeyEvent.KEYCODE_BACK);
        break;
      case "pause":
        host.controller.pause();
        break;
      case "resume":
        host.controller.resume();
        break;
      case "wait":
        host.run(Long.parseLong(arg));
        return;
      case "dialog":
        host.tapDialog(arg);
        break;
      default:
        throw new IllegalArgumentException("unknown step: " + words[0]);
    }
    host.run(Host.STEP_MS);
  }

  private void report(String step) {
    System.out.println("> " + step);
    Activity activity = host.activity();
    Object screen = host.screen();
    System.out.println("  screen: " + (screen == null ? "none" : screen.getClass().getSimpleName())
        + (activity.isFinishing() ? " (activity finished)" : ""));
    List<Dialog> dialogs = ShadowDialog.getShownDialogs();
    for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
      Dialog dialog = dialogs.get(dialogsSeen);
      List<String> texts = new ArrayList<>();
      texts(dialog.getWindow().getDecorView(), texts);
      System.out.println("  dialog: " + texts + (dialog.isShowing() ? " (showing)" : " (closed)"));
    }
    Intent intent;
    while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
      if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
        Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("  share sheet: " + shared.getType() + " "
            + shared.getStringExtra(Intent.EXTRA_TEXT));
      } else {
        System.out.println("  activity: " + intent.getAction() + " " + intent.getData()
            + (intent.getPackage() == null ? "" : " (package " + intent.getPackage() + ")"));
      }
    }
  }

  private static void texts(View view, List<String> out) {
    if (view instanceof TextView && view.getVisibility() == View.VISIBLE
        && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        texts(group.getChildAt(i), out);
      }
    }
  }

  private void printPreferences() {
    Context context = host.activity().getApplicationContext();
    File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
    String[] files = dir.list();
    System.out.println("preferences:");
    if (files == null) {
      return;
    }
    java.util.Arrays.sort(files);
    for (String file : files) {
      String name = file.replaceFirst("\\.xml$", "");
      SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
      System.out.println("  " + name + ": " + new TreeMap<String, Object>(prefs.getAll()));
    }
  }
}
