/*
 * Declares two parameterless methods, each returning a long millisecond reading, for
 * implementations to supply.
 */
package kronos;

/**
 * A time-source.
 */
public interface Clock {
  long nowMillis();

  long uptimeMillis();
}
