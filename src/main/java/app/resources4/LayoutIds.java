package app.resources4;

public abstract class LayoutIds {

    /**
     * This is a single non-final value, so it cannot be used as a case label or annotation value.
     */
    public static int layoutA = 2131166126;
}
