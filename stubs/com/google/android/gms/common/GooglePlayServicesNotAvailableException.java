package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' exception for a device without Play services (Play services
 * is outside code that no registry serves).
 */
public class GooglePlayServicesNotAvailableException extends Exception {

    public GooglePlayServicesNotAvailableException(String message) {
        super(message);
    }
}
