package com.pubmatic.sdk.openwrap.core;

/**
 * Receives the two user actions, resume and dismiss, as separate callbacks.
 */
public interface ActionListener {
        /**
         * Callback method to inform about a resume action.
         */
        void onResume();

        /**
         * Callback method to inform about a dismiss action.
         */
        void onDismiss();
    }
