package app.state;

import flags.Flag;

/**
 * Holds a single boolean flag.
 */
public final class FlagHolder implements Flag {

    /**
     * Fixed at construction; the class is final and nothing reassigns it.
     */
    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
