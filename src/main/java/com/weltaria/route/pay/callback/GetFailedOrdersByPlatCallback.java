package com.weltaria.route.pay.callback;

/**
 * Callback of PayProvider; billing is not part of this app, so it has no members.
 */
public interface GetFailedOrdersByPlatCallback {
}
