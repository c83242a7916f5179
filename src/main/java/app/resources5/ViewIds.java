/*
 * Public static int identifiers that other code reads through the class name, grouped as view ids
 * and layout ids. The fields are not final, so each read takes the current value at run time. Any
 * code may reassign a field, and every later reader then sees the new value. The class is abstract
 * and has only these fields, so it serves as a holder and cannot be instantiated directly.
 */
package app.resources5;

public abstract class ViewIds {
    /**
     * viewIdA through viewIdG are consecutive, each one above the last.
     */
    public static int viewIdA = 2131361881;
    public static int viewIdB = 2131361882;
    public static int viewIdC = 2131361883;
    public static int viewIdD = 2131361884;
    public static int viewIdE = 2131361885;
    public static int viewIdF = 2131361886;
    public static int viewIdG = 2131361887;
    /**
     * viewIdH to viewIdS step by one, except that viewIdQ is two above viewIdP.
     */
    public static int viewIdH = 2131366767;
    public static int viewIdI = 2131366768;
    public static int viewIdJ = 2131366769;
    public static int viewIdK = 2131366770;
    public static int viewIdL = 2131366771;
    public static int viewIdM = 2131366772;
    public static int viewIdN = 2131366773;
    public static int viewIdO = 2131366774;
    public static int viewIdP = 2131366775;
    public static int viewIdQ = 2131366777;
    public static int viewIdR = 2131366778;
    public static int viewIdS = 2131366779;
    /**
     * layoutIdA to layoutIdZ are consecutive, and layoutIdZ is one below viewIdA, so the two
     * groups form one unbroken run of values.
     */
    public static int layoutIdA = 2131361855;
    public static int layoutIdB = 2131361856;
    public static int layoutIdC = 2131361857;
    public static int layoutIdD = 2131361858;
    public static int layoutIdE = 2131361859;
    public static int layoutIdF = 2131361860;
    public static int layoutIdG = 2131361861;
    public static int layoutIdH = 2131361862;
    public static int layoutIdI = 2131361863;
    public static int layoutIdJ = 2131361864;
    public static int layoutIdK = 2131361865;
    public static int layoutIdL = 2131361866;
    public static int layoutIdM = 2131361867;
    public static int layoutIdN = 2131361868;
    public static int layoutIdO = 2131361869;
    public static int layoutIdP = 2131361870;
    public static int layoutIdQ = 2131361871;
    public static int layoutIdR = 2131361872;
    public static int layoutIdS = 2131361873;
    public static int layoutIdT = 2131361874;
    public static int layoutIdU = 2131361875;
    public static int layoutIdV = 2131361876;
    public static int layoutIdW = 2131361877;
    public static int layoutIdX = 2131361878;
    public static int layoutIdY = 2131361879;
    public static int layoutIdZ = 2131361880;
}
