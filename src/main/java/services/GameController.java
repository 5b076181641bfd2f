package services;

import android.app.Activity;
import android.content.Intent;

import app.ads.EncodedKeyTable;

import com.google.android.gms.games.GamesService;

/**
 * Games service calls: sign-in, the high-score leaderboard, achievements, and sharing the store
 * link. TwentyOne forwards the game's calls here.
 */
public class GameController {
  private static final String LEADERBOARD_ID = "PLAY_GAMES_LEADERBOARD_ID";
  private static final String STORE_LINK =
    "https://play.google.com/store/apps/details?id=com.cyvevel.one";

  private final Activity activity;

  public GameController(Activity activity) {
    this.activity = activity;
  }

  public void signIn() {
    GamesService.signIn();
  }

  /** Submits the high score to the leaderboard. */
  public void submitScore(int score) {
    GamesService.submitScore(LEADERBOARD_ID, score);
  }

  /**
   * Reports achievement index: steps above 0 increment it by steps, 0 unlocks it. An index with no
   * key reports nothing.
   */
  public void reportAchievement(int index, int steps) {
    String id = EncodedKeyTable.keyForIndex(index);
    if (id == null) {
      return;
    }
    if (steps > 0) {
      GamesService.increment(id, steps);
    } else {
      GamesService.unlock(id);
    }
  }

  /** Shows the leaderboard and the achievements. */
  public void showLeaderboard() {
    GamesService.show(activity, LEADERBOARD_ID);
  }

  /** Shares the store link through the share sheet. */
  public void shareStoreLink() {
    Intent send = new Intent(Intent.ACTION_SEND);
    send.setType("text/plain");
    send.putExtra(Intent.EXTRA_TEXT, STORE_LINK);
    activity.startActivity(Intent.createChooser(send, null));
  }
}
