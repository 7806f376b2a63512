/*
 * Partner configuration whose extras map is wrapped by Collections.synchronizedMap, so each single
 * get or put call on it is serialized across threads.
 */
package com.pubmatic.sdk.openwrap.core;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.common.base.POBPartnerConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SynchronizedPartnerConfig implements POBPartnerConfig {

    @NonNull
    private Map<String, Object> extras = Collections.synchronizedMap(new HashMap<String, Object>());

    public SynchronizedPartnerConfig(@NonNull AdFormat adType) {
    }


}
