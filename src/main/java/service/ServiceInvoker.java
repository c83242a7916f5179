package service;

import flow.Flow2;

/**
 * Sends a JSON request with JSON metadata and returns the result as a Flow2.
 */
public interface ServiceInvoker {
    Flow2 request(String jsonRequest, String jsonMetaData);
}
