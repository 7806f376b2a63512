package com.weltaria.common.utils;

/**
 * Result hook of the router contracts; nothing in the app calls its members.
 */
public interface ResultCallback<T> {
}
