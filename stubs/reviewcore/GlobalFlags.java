package reviewcore;

import android.os.Build;

/**
 * Stand-in for the User Messaging Platform's device-wide test flag: an emulator is a test device
 * of itself, without being listed.
 */
public final class GlobalFlags {
  private GlobalFlags() {
  }

  /**
   * True when emulators count (the argument) and this device is an emulator, known by its build
   * (a generic fingerprint or the goldfish / ranchu emulator hardware).
   */
  public static boolean isSet(boolean emulatorsCount) {
    return emulatorsCount && (Build.FINGERPRINT.startsWith("generic")
        || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu"));
  }
}
