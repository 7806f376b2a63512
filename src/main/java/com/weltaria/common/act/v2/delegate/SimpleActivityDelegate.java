/*
 * An abstract delegate that meets ActivityHost through the base class's getAct and finishAct, and
 * adds empty initialize, save and restore hooks.
 */
package com.weltaria.common.act.v2.delegate;

import android.os.Bundle;

import com.weltaria.common.act.v2.contract.ActivityHost;

public abstract class SimpleActivityDelegate extends BaseActivityDelegate implements ActivityHost {

    public void onInitialize() {

    }

    public void onSaveState(Bundle bundle) {

    }

    public void onRestoreState(Bundle bundle) {

    }

}
