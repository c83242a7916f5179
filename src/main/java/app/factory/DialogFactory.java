/*
 * Declares a factory mapping a purchase type and purchase to a load-state flow.
 */
package app.factory;

import app.checkout.model2.Purchase;

import kotlinx.coroutines.flow.Flow;
import state.LoadState;

public interface DialogFactory {
     Flow<LoadState> create(String purchaseType, Purchase purchase);
}
