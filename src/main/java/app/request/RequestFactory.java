/*
 * Creates a Flow of LoadState values for a cart id and a purchase item.
 */
package app.request;

import app.checkout.model2.Purchase;

import kotlinx.coroutines.flow.Flow;
import state.LoadState;

public interface RequestFactory {
    Flow<LoadState> create(String cartId, Purchase item);
}
