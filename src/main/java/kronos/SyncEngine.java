package kronos;

/**
 * Abstraction for the Kronos synchronization engine.
 */
public interface SyncEngine extends Clock {

  void start();

  void shutdown();

  KronosTime getStore();

  abstract class Helper {
    // Reads the time from the engine's store.
    public static long getStoreCount(SyncEngine engine) {
      // Throws NullPointerException if engine or its store is null; otherwise returns the store's
      // getPosixTimeMs value.
      return engine.getStore().getPosixTimeMs();
    }
  }
}
