/*
 * Holds ten mutable static int ids, set once in the static block. Each value equals an entry of
 * Styleable.styleableE1, for example themeAttrIdE at position 5 and themeAttrIdJ at position 21.
 * Nothing links the two classes, so a change to one is not seen by the other.
 */
package app.resources3;

public abstract class ThemeAttrIds {
    public static int themeAttrIdA;
    public static int themeAttrIdB;
    public static int themeAttrIdC;
    public static int themeAttrIdD;
    public static int themeAttrIdE;
    public static int themeAttrIdF;
    public static int themeAttrIdG;
    public static int themeAttrIdH;
    public static int themeAttrIdI;
    public static int themeAttrIdJ;

    static {
        themeAttrIdA = 2130968786;
        themeAttrIdB = 2130969046;
        themeAttrIdC = 2130969083;
        themeAttrIdD = 2130969088;
        themeAttrIdE = 2130969678;
        themeAttrIdF = 2130969688;
        themeAttrIdG = 2130969689;
        themeAttrIdH = 2130969761;
        themeAttrIdI = 2130969940;
        themeAttrIdJ = 2130969941;
    }
}
