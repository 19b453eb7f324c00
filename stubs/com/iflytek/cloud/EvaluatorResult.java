// Stand-in for the speech SDK's EvaluatorResult: one evaluation result as an XML string, written from its callers.
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String result;

    public EvaluatorResult(String result) { this.result = result; }

    public String getResultString() { return result; }
}
