/*
 * Declares no members of its own and only adds a type name over ActionListener.
 */
package callbacks;

public interface ExtendedActionListener extends ActionListener {
}
