// Stand-in for the speech SDK's InitListener: told the outcome (0 = ready) of creating a speech object, written from its callers.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
