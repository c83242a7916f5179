package app.navigation;

/** Interface for items that have an id and a name. */
public interface NamedItem {

    /**
     * The interface says nothing about whether the id may be null or must be unique.
     */
    String getId();

    /** The name of the item. */
    String getName();
}
