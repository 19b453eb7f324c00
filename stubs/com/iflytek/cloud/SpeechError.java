// Stand-in for the speech SDK's SpeechError: an error code and its description, written from its callers.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** No speech engine is present in this build. */
    public static final int ERROR_NO_ENGINE = 20001;

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    static SpeechError noEngine() {
        return new SpeechError(ERROR_NO_ENGINE, "no speech engine is present");
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorDescription() { return getMessage(); }
}
