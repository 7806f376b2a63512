/*
 * Implements AnnouncementManager by logging the call, then forwarding the first-scene-loaded hook
 * and its Context to the AnnouncementUtil singleton.
 */
package com.weltaria.third.manager;

import android.content.Context;

import androidx.annotation.Keep;

import com.weltaria.common.announcement.AnnouncementUtil;
import com.weltaria.common.managers.AnnouncementManager;
import com.weltaria.common.utils.LogUtil;

@Keep
public class AnnouncementManagerImp implements AnnouncementManager {
    private void log(String msg) {
        LogUtil.log("COM-AnnouncementManager", "Imp-" + msg);
    }
    @Override
    public void initInGameFirstSceneLoadEnd(Context activity) {
        log("initInGameFirstSceneLoadEnd");
        AnnouncementUtil.getInstance().initInGameFirstSceneLoadEnd(activity);
    }
}
