/*
 * Receives AppLovin and Facebook bid tokens, either of which may be empty when skipped.
 */
package app.bidding.core;

public interface TokenCallback {
    void onTokensReady(String applovinToken, String facebookToken);
}
