/*
 * Holds two public, non-final dimension resource identifiers that other code reads by static
 * access.
 */
package app.resources5;

public abstract class DimenIds {
    public static int dimenIdA = 2131165292;
    public static int dimenIdB = 2131165293;
}
