/*
 * Holds four fixed int constants in public static fields that are not final, so any code can
 * reassign them.
 */
package app.ads;

public final class AttributeIds {
  public static int attrFirst = 2130772012;
  public static int attrSecond = 2130772013;
  public static int attrThird = 2130772014;
  public static int attrFourth = 2130772015;
}
