package pririnor;

/**
 * A page of the account tabs that reloads its data when selected after a change elsewhere.
 */
public interface ReloadableFragment {

    void reload();
}
