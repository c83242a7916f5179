package app.resources;

/**
 * Three public static int view ids, referenced by name.
 */
public abstract class ViewIds {

  public static int viewOne = 2131363909;

  public static int viewTwo = 2131366588;

  public static int viewThree = 2131368840;

}
