package callbacks;

// Default events that must override to implement in the component of view
public interface ActionListener {

    /**
     * All six callbacks are abstract, so every implementer must define each one.
     */
    void onStart();
    void onStop();
    void onDismiss();
    void onRetry();
    void onCancel();
    void onError();
}
