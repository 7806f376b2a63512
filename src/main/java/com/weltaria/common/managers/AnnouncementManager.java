/*
 * Contract for showing an announcement once the game's first scene has loaded.
 */
package com.weltaria.common.managers;

import android.content.Context;

public interface AnnouncementManager {

    void initInGameFirstSceneLoadEnd(Context activity);
}
