package app.resources;

/**
 * Two int arrays of three and two entries, plus int fields valued 0 to 2 and 0 to 1. The zero
 * fields rely on Java's default of 0.
 */
public abstract class StyleableAttrs {

  public static int attrValueTwo = 2;

  public static int secondaryValueOne = 1;

  public static int attrValueOne = 1;

  public static int secondaryValueZero;

  public static int attrValueZero;

  public static int[] attrsPrimary = new int[]{
          16842755,
              16842960,
              16842961};

  public static int[] attrsSecondary = new int[]{
          16842755,
              16842961};

}
