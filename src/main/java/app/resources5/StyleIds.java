/*
 * Holds three public, non-final style identifiers that other code reads by static access.
 */
package app.resources5;

public abstract class StyleIds {
    public static int styleIdA = 2130968633;
    public static int styleIdB = 2130969319;
    public static int styleIdC = 2130969612;
}
