package res;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class FontIds {
    public static int font_bold = R.font.font_bold;
    public static int font_medium = R.font.font_medium;
}
