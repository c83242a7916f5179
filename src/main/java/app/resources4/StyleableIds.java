package app.resources4;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class StyleableIds {
    public static int[] fileLoaderView = R.styleable.fileLoaderView;
}
