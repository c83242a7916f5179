package app.lifecycle2;

/**
 * Holds a view id resource value.
 */
public abstract class ViewIds {
    /**
     * Public and not final, so any caller can overwrite the value set in the static block.
     */
    public static int viewId;

    static {
        viewId = 2131365887;
    }
}
