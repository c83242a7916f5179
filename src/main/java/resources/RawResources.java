package resources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class RawResources {
    public static int webpayTemplate = R.raw.webpayTemplate;
}
