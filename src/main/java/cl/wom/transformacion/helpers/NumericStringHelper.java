package cl.wom.transformacion.helpers;

public abstract class NumericStringHelper {
    // Returns the parsed value, or 0 when the string is not an optional '-' followed by digits
    public int isInt(String str) {
        if (str == null)
            return 0;

        int length = str.length();
        if (length == 0)
            return 0;
        int i = 0;
        if (str.charAt(0) == '-') {
            if (length == 1)
                return 0;
            i = 1;
        }
        for (; i < length; i++) {
            char c = str.charAt(i);
            // '/' and ':' sit just below '0' and just above '9', so only ASCII digits get through.
            if (c <= '/' || c >= ':') {
                return 0;
            }
        }
        // A digit run outside the int range still passes the loop, and parseInt throws
        // NumberFormatException for it, which is mapped to 0.
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
