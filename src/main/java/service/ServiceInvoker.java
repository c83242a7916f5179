package service;

import kotlinx.coroutines.flow.Flow;

/**
 * Sends a JSON request with JSON metadata and returns the result as a Flow.
 */
public interface ServiceInvoker {
    Flow request(String jsonRequest, String jsonMetaData);
}
