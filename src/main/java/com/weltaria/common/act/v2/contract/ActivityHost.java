/*
 * Exposes an Android activity and a way to finish it.
 */
package com.weltaria.common.act.v2.contract;

import android.app.Activity;

public interface ActivityHost {

    void finishAct();

    Activity getAct();

}
