package app.card.emailregister;

import androidx.fragment.app.FragmentManager;

/**
 * Forwards each back stack change to CardRegisterFragment's static handler, passing the stored
 * host.
 */
public final class FragmentCallbackAdapter implements FragmentManager.OnBackStackChangedListener {
    public final CardRegisterFragment fragmentHost;

    public FragmentCallbackAdapter(CardRegisterFragment hostFragment) {
        this.fragmentHost = hostFragment;
    }

    @Override
    public final void onBackStackChanged() {
        CardRegisterFragment.onBackStackChanged(this.fragmentHost);
    }
}
