// Stand-in for Audience Network's AdError (not served): an error code and its message.
package com.facebook.ads;

public final class AdError {
    public final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getErrorMessage() { return message; }
}
