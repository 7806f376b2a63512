/*
 * Supplies an Android activity through one getter.
 */
package com.weltaria.common.act.v2.contract;

import android.app.Activity;

public interface ActivityProvider {

    Activity getAct();

}
