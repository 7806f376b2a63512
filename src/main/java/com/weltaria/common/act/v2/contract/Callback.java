/*
 * A zero-argument function that returns a T and carries the host's work for each activity event.
 */
package com.weltaria.common.act.v2.contract;

public interface Callback<T> {

    T invoke();
}
