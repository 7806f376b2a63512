package com.pubmatic.sdk.common.ui;

/**
 * Interface to notify when a back button is pressed.
 */
public interface OnBackPressListener {
    /**
     * Handler method for back button press events.
     */
    void onBackPressed();
}
