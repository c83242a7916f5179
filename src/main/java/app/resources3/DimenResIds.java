/*
 * Holds one integer id in a mutable public static field, assigned once when the class initializes.
 */
package app.resources3;

public abstract class DimenResIds {
    public static int dimenResIdA;

    static {
        dimenResIdA = 2131366747;
    }
}
