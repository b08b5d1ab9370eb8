// Stand-in for Hyphenate chat's EMValueCallBack: the answer to a chat-client call that yields a value.
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
