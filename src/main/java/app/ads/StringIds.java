/*
 * Holds one fixed int constant in a public static field that is not final.
 */
package app.ads;

public final class StringIds {
  public static int stringFirst = 2131755097;
}
