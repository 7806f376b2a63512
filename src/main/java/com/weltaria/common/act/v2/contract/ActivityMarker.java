/*
 * An empty marker type that the activity delegate's registerMarker accepts.
 */
package com.weltaria.common.act.v2.contract;

public interface ActivityMarker {
}
