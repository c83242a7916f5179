package app.factory;

import app.checkout.model2.Purchase;

import flow.Flow2;

public interface DialogFactory {
     /**
      * Implementations map a purchase type and its purchase to the flow to run.
      */
     Flow2 create(String purchaseType, Purchase purchase);
}
