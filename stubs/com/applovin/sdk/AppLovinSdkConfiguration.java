package com.applovin.sdk;

/**
 * Stand-in for the configuration that AppLovin's initialization reports.
 */
public class AppLovinSdkConfiguration {
}
