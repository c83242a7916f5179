package selection;

/**
 * Told which option of an options sheet was chosen, by its position.
 */
public interface SelectionListener {
    void onItemSelected(int position);
}
