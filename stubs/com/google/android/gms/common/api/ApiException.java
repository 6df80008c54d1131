// Stand-in for Play services' ApiException (not served): a failed call and its status (`w`).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status w;

    public ApiException(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.w = status;
    }
}
