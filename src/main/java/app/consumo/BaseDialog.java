/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.consumo;

public abstract class BaseDialog
{
}
