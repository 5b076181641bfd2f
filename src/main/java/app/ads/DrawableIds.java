/*
 * Holds six fixed int constants in public static fields that are not final.
 */
package app.ads;

public final class DrawableIds {
  public static int drawableOne = 2131165303;
  public static int drawableTwo = 2131165304;
  public static int drawableThree = 2131165305;
  public static int drawableFour = 2131165306;
  public static int drawableFive = 2131165307;
  public static int drawableSix = 2131165308;
}
