package app.flags;

/**
 * Envuelve un FlagHolder de estado creado con el valor inicial recibido.
 */
public class FlagHolder implements FlagSource {
    private final app.state.FlagHolder delegate;

    /**
     * Each instance creates its own state holder, seeded with initialValue as given.
     */
    public FlagHolder(Boolean initialValue) {
        this.delegate = new app.state.FlagHolder(initialValue);
    }

}
