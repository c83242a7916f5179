/*
 * Converts loosely typed stored values into boolean, int or String for subclasses, answering
 * false, 0 or an empty string when the value is null or cannot be parsed.
 */
package cl.wom.transformacion.model.firebase;

public class FirebaseTO {

    private static final String TRUE = "true";

    protected boolean returnBooleanValue(Object object) {
        return object != null && String.valueOf(object).equalsIgnoreCase(TRUE);
    }

    protected int returnIntValue(Object object) {
        int result = 0;
        if (object != null) {
            try {
                // Parsed as float, then the cast truncates toward zero: "3.9" gives 3, "-2.7"
                // gives -2, and "abc" is caught, leaving 0.
                result = (int) Float.parseFloat(String.valueOf(object));
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    protected String returnStringValue(Object object) {
        return object != null ? String.valueOf(object) : "";
    }

    protected String validarFormatoNumero(Object object) {
        String retorno = "";
        try {
            if (object != null) {
                retorno = String.valueOf(Double.valueOf(String.valueOf(object)).intValue());
            }
        } catch (NumberFormatException ignored) {
        }
        return retorno;
    }
}
