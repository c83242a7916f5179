/*
 * Relays the fragment manager's back stack change callback to the onChildBackStackChanged method
 * of the CardRegisterFragment passed to the constructor.
 */
package app.card.emailregister;

import androidx.fragment.app.FragmentManager;

/**
 * Forwards each back stack change to the stored CardRegisterFragment's handler.
 */
public final class FragmentCallbackAdapter implements FragmentManager.OnBackStackChangedListener {
    public final CardRegisterFragment fragmentHost;

    public FragmentCallbackAdapter(CardRegisterFragment hostFragment) {
        this.fragmentHost = hostFragment;
    }

    @Override
    public final void onBackStackChanged() {
        this.fragmentHost.onChildBackStackChanged();
    }
}
