/*
 * Groups mutable static ints, meaning single flag and index values plus five int arrays of
 * attribute ids, none of them final.
 */
package app.styleable;

/**
 * Styleable attribute ids and indices.
 */
public abstract class StyleableIds {

    /**
     * defaultAttr and defaultState are written in hex but are the plain ints 2 and 1.
     */
    public static int defaultAttr = 0x00000002;
    public static int unsetAttr = 0;

    public static int typeOne = 1;
    public static int typeTwo = 2;
    public static int typeThree = 3;
    public static int typeFour = 4;
    public static int typeFive = 5;
    public static int typeSix = 6;
    public static int typeSeven = 7;
    public static int typeEight = 8;
    public static int typeNine = 9;
    public static int typeTen = 10;

    /**
     * Left at Java's default of 0, as is emptyAttr, so it equals unsetAttr and zeroAttr.
     */
    public static int optionalAttr;

    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int modeThree = 3;
    public static int stateOne = 1;
    public static int stateTwo = 2;
    public static int stateThree = 3;

    public static int emptyAttr;
    public static int zeroAttr = 0x00000000;
    public static int defaultState = 0x00000001;

    /**
     * The arrays are shared mutable objects. attrIdsQuinary repeats this array's first id,
     * 16842960, at its index 1.
     */
    public static int[] attrIdsPrimary = new int[] {
        16842960,
        2130969041,
        2130969108,
        2130969121,
        2130969330,
        2130969666,
        2130969667,
        2130969668,
        2130969669,
        2130969670,
        2130969723
    };

    public static int[] attrIdsSecondary = new int[] {
        16842755,
        16843245,
        2130968647,
        2130969614
    };

    public static int[] attrIdsTertiary = new int[] {
        16844014,
        2130968578,
        2130969542,
        2130970139
    };

    public static int[] attrIdsQuaternary = new int[] {
        2130969866
    };

    public static int[] attrIdsQuinary = new int[] {
        16842753,
        16842960,
        2130969742
    };
}
