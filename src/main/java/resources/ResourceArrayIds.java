/*
 * Public static, non-final integer arrays of resource identifiers that any code can read or
 * change.
 */
package resources;

public abstract class ResourceArrayIds {
    public static int[] styleableIds = new int[]{2130968714, 2130968718, 2130968719, 2130969767, 2130969769, 2130969770, 2130969771, 2130969773};
    public static int[] layoutIds = new int[]{2130968824};
}
