package app.datastore;

import androidx.datastore.core.CorruptionException;

import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

/**
 * Simple handler that rethrows corruption errors.
 */
public final class RethrowCorruptionHandler implements CorruptionHandler {
  @Override
  public Object handleCorruption(CorruptionException e, Continuation continuation) {
    // The CorruptionException is rethrown unchanged; sneakyThrow never returns, its
    // RuntimeException type only lets this line read as a throw.
    throw sneakyThrow(e);
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
