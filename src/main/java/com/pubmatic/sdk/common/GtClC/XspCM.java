package com.pubmatic.sdk.common.GtClC;

/**
 * Interface to notify when a back button is pressed.
 */
public interface XspCM {
    /**
     * Handler method for back button press events.
     */
    void onBackPressed();
}
