package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings, built with
 * {@code new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(seconds)
 * .build()}: the minimum time between two fetches.
 */
public final class FirebaseRemoteConfigSettings {
  private final long fetchIntervalSeconds;

  private FirebaseRemoteConfigSettings(long fetchIntervalSeconds) {
    this.fetchIntervalSeconds = fetchIntervalSeconds;
  }

  public static final class Builder {
    private long fetchIntervalSeconds;

    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      this.fetchIntervalSeconds = seconds;
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings(fetchIntervalSeconds);
    }
  }
}
