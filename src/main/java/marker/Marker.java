package marker;

/**
 * Has no members, and being abstract it can only be instantiated through a subclass.
 */
public abstract class Marker {
}  // end Marker
