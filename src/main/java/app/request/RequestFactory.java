package app.request;

import app.checkout.model2.Purchase;

import app.flow.Flow2;

public interface RequestFactory {
    Flow2 create(String cartId, Purchase item);
}
