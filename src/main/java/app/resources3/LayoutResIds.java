/*
 * Holds three integer layout ids in mutable static fields: two set in the static block, and
 * dropdownItem copied once from R.layout.
 */
package app.resources3;

import cl.wom.transformacion.appwommobile.R;

public abstract class LayoutResIds {
    public static int stringResIdA;
    public static int stringResIdB;

    static {
        stringResIdA = 2131559333;
        stringResIdB = 2131559369;
    }

    public static int dropdownItem = R.layout.dropdownItem;
}
