package kronos;

/**
 * A callback listener for sync-events.
 */

public interface SyncListener {

  // Sync request is started.
  void onStartSync(String hostName);

  // Sync request is successful.
  void onSuccess(long offset, long latency);

  // Sync request has failed.
  void onError(String hostname, Throwable cause);
}
