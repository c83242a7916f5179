package app.resources4;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class Ids {
    public static int My_helpFragment = R.id.My_helpFragment;
    public static int actionGlobalToErrorOtherChannel = R.id.actionGlobalToErrorOtherChannel;
    public static int actionGlobalToErrorRetry = R.id.actionGlobalToErrorRetry;
    public static int actionGlobalToErrorServer = R.id.actionGlobalToErrorServer;
    public static int actionGlobalToErrorToBills = R.id.actionGlobalToErrorToBills;
    public static int actionToStart = R.id.actionToStart;
}
