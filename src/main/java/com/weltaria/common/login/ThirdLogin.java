package com.weltaria.common.login;

/**
 * Sign-in contract of PayProvider; sign-in is not part of this app, so it has no members.
 */
public interface ThirdLogin {
}
