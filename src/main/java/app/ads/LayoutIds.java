/*
 * Holds two fixed int constants in public static fields that are not final.
 */
package app.ads;

public final class LayoutIds {
  public static int layoutFirst = 2131427377;
  public static int layoutSecond = 2131427436;
}
