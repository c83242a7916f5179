/*
 * Declares onComplete, one completion hook taking no arguments and returning nothing.
 */
package callback;

public interface Callback {
    void onComplete();
}
