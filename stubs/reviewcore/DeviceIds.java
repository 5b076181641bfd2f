package reviewcore;

import android.content.Context;
import android.provider.Settings;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Stand-in for the User Messaging Platform's device id: the id that test device lists hold, the
 * MD5 of the device's ANDROID_ID in upper-case hex (guava computes the hash). A device without
 * an ANDROID_ID (Robolectric has none) hashes the text "null".
 */
public final class DeviceIds {
  private DeviceIds() {
  }

  @SuppressWarnings("deprecation") // MD5 only names the device here; it protects nothing.
  public static String get(Context context) {
    String androidId =
        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    return Hashing.md5().hashString(String.valueOf(androidId), StandardCharsets.UTF_8).toString()
        .toUpperCase(Locale.ROOT);
  }
}
