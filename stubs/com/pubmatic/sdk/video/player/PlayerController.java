package com.pubmatic.sdk.video.player;

/**
 * Stand-in for PubMatic's player controller, with the listener of the player's view.
 */
public interface PlayerController {

    interface PlayerListener {

        void setPlayerListener(PlayerController playerListener);

        void onPlayerReady();

        void onPlayerError(int errorCode, String errorMessage);

        void onPlayerStateChanged(int state);
    }
}
