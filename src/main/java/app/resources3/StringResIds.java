package app.resources3;

/**
 * Non-final fields, so every read fetches the current value.
 */
public abstract class StringResIds {
    public static int stringResIdA;
    public static int stringResIdB;

    static {
        stringResIdA = 2131559333;
        stringResIdB = 2131559369;
    }
}
