/*
 * An activity delegate whose finish passes through to the base class only while finishLocked is
 * false.
 */
package com.weltaria.common.act.v2.delegate;

import com.weltaria.common.act.v2.contract.ActivityProvider;

public abstract class FinishGuardActivity extends BaseActivityDelegate implements ActivityProvider {

    private boolean finishLocked = false;

    @Override
    public void finish() {
        if (!finishLocked) {
            super.finish();
        }
    }
}
