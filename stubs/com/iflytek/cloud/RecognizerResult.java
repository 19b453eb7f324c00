// Stand-in for the speech SDK's RecognizerResult: one dictation result as a JSON string, written from its callers.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String result;

    public RecognizerResult(String result) { this.result = result; }

    public String getResultString() { return result; }
}
