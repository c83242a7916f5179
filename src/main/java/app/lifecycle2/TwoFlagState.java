/*
 * Mutable holder of two independent booleans, both false until set; each getter returns the last
 * value passed to its setter.
 */
package app.lifecycle2;

/**
 * A simple data class for two booleans.
 */
final public class TwoFlagState {
    private boolean firstFlag;
    private boolean secondFlag;

    final public boolean getFirstFlag() {
        return this.firstFlag;
    }

    final public boolean getSecondFlag() {
        return this.secondFlag;
    }

    final public void setFirstFlag(boolean firstFlag) {
        this.firstFlag = firstFlag;
    }

    final public void setSecondFlag(boolean secondFlag) {
        this.secondFlag = secondFlag;
    }
}
