/*
 * Holds two fixed int constants in public static fields that are not final.
 */
package app.ads;

public final class ViewIds {
  public static int viewFirst = 2131230816;
  public static int viewSecond = 2131230818;
}
