package app.resources4;

/**
 * Both series rise strictly in declaration order. In value order the lower-case run comes entirely
 * before the upper-case run, even though the upper-case run is declared first. The fields are
 * non-final, so callers read them at runtime instead of inlining them.
 */
public abstract class StringIds {

    // Upper Case A-R
    public static int stringUpperA = 2131099837;
    /**
     * stringUpperA, just above, is stringZ plus one: 2131099837 = 2131099836 + 1. From there the
     * series jumps 657, to 2131100494.
     */
    public static int stringUpperB = 2131100494;
    public static int stringUpperC = 2131100495;
    public static int stringUpperD = 2131100496;
    public static int stringUpperE = 2131100497;
    public static int stringUpperF = 2131100499;
    public static int stringUpperG = 2131100889;
    public static int stringUpperH = 2131100891;
    public static int stringUpperI = 2131100892;
    public static int stringUpperJ = 2131100901;
    public static int stringUpperK = 2131100903;
    public static int stringUpperL = 2131100904;
    public static int stringUpperM = 2131100908;
    public static int stringUpperN = 2131100910;
    public static int stringUpperO = 2131100911;
    public static int stringUpperP = 2131100912;
    public static int stringUpperQ = 2131100913;
    public static int stringUpperR = 2131100915;

    // lower case A-Z
    public static int stringA = 2131099675;
    /**
     * The lower-case run spans 2131099675 to 2131099836, which is below every upper-case value.
     */
    public static int stringB = 2131099676;
    public static int stringC = 2131099686;
    public static int stringD = 2131099692;
    public static int stringE = 2131099708;
    public static int stringF = 2131099709;
    public static int stringG = 2131099723;
    public static int stringH = 2131099725;
    public static int stringI = 2131099727;
    public static int stringJ = 2131099739;
    public static int stringK = 2131099740;
    public static int stringL = 2131099741;
    public static int stringM = 2131099742;
    public static int stringN = 2131099743;
    public static int stringO = 2131099744;
    public static int stringP = 2131099789;
    public static int stringQ = 2131099790;
    public static int stringR = 2131099821;
    public static int stringS = 2131099822;
    public static int stringT = 2131099823;
    public static int stringU = 2131099824;
    public static int stringV = 2131099827;
    public static int stringW = 2131099828;
    public static int stringX = 2131099830;
    public static int stringY = 2131099832;
    /**
     * This is the largest lower-case value; stringUpperA is exactly one above it.
     */
    public static int stringZ = 2131099836;
}
