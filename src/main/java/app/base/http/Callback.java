/*
 * Adds onError to the success-only callback, so one object receives either the result or the
 * failure.
 */
package app.base.http;

/**
 * 通用回调接口
 */
public interface Callback<T> extends SuccessCallback<T> {
    void onError(Throwable error);
}
