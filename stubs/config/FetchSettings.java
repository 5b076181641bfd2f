package config;

/**
 * Stand-in for the Firebase Remote Config settings (FirebaseRemoteConfigSettings), built with
 * {@code new FetchSettings.Builder().setFetchInterval(seconds).build()}: the minimum time between
 * two fetches.
 */
public final class FetchSettings {
  private final long fetchIntervalSeconds;

  private FetchSettings(long fetchIntervalSeconds) {
    this.fetchIntervalSeconds = fetchIntervalSeconds;
  }

  public static final class Builder {
    private long fetchIntervalSeconds;

    public Builder setFetchInterval(long seconds) {
      this.fetchIntervalSeconds = seconds;
      return this;
    }

    public FetchSettings build() {
      return new FetchSettings(fetchIntervalSeconds);
    }
  }
}
