package service;

import kotlinx.coroutines.flow.Flow;
import state.LoadState;

/**
 * Sends a JSON request with JSON metadata and returns the result as a flow of load states.
 */
public interface ServiceInvoker {
    Flow<LoadState> request(String jsonRequest, String jsonMetaData);
}
