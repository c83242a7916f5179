/*
 * Holds one public static theme id that is not final, so any code can reassign it.
 */
package resources2;

public abstract class AppResources {
    public static int themeId = 2132017324;
}
