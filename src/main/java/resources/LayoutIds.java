/*
 * Copies layout resource ids from the app's R into static fields under their resource names. Each
 * field is read from R when the class loads and, because it is not final, is read by callers at
 * run time.
 */
package resources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class LayoutIds {
    public static int activity_terminos_condiciones_netflix = R.layout.activity_terminos_condiciones_netflix;
    public static int detalleBolsaActivity = R.layout.detalleBolsaActivity;
    public static int fragmentContainerActivity = R.layout.fragmentContainerActivity;
    public static int generalErrorDialog = R.layout.generalErrorDialog;
    public static int noInternetDialog = R.layout.noInternetDialog;
    public static int versionNoticeDialog = R.layout.versionNoticeDialog;
    public static int view_terminos_condiciones_netflix = R.layout.view_terminos_condiciones_netflix;
    public static int yapaWomActivity = R.layout.yapaWomActivity;
}
