/*
 * A single-method callback that gets the typed result through onSuccess.
 */
package app.base.http;

/**
 * 成功回调接口
 */
public interface SuccessCallback<T> {
    void onSuccess(T data);
}
