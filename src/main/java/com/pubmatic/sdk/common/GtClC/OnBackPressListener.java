package com.pubmatic.sdk.common.GtClC;

/**
 * Interface to notify when a back button is pressed.
 */
public interface OnBackPressListener {
    /**
     * Handler method for back button press events.
     */
    void onBackPressed();
}
