package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' exception for Play services that the user can repair; the
 * stand-in never throws it.
 */
public class GooglePlayServicesRepairableException extends Exception {
}
