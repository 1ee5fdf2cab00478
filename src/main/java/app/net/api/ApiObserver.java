/*
 * Turns each result or error of an RxJava request into calls on a SuccessCallback, showing toasts
 * along the way. When a callback is set, onNext shows the message of any BaseDataBean whose code
 * is not 200. On code 401 it also clears the stored user data, empties the session token and opens
 * LoginOrRegisterAc from the current activity. onError shows a toast or does the same logout only
 * for a Callback, then passes the error on, and onComplete does nothing.
 */
package app.net.api;

import com.priralia.onlink.MainApp;
import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.LoginOrRegisterAc;

import app.base.http.Callback;
import app.base.http.SuccessCallback;
import app.base.util.ActivityNavigator;
import app.base.util.ActivityTracker;
import app.base.util.CustomToast;
import app.base.util.DictManager;
import app.base.util.UserSession;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

import java.net.ConnectException;

public class ApiObserver<T> extends DisposableObserver<T> {

    public SuccessCallback<T> callback;

    public ApiObserver(SuccessCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            //toast提示
            if (t instanceof BaseDataBean) {
                BaseDataBean base = (BaseDataBean) t;
                if (base.getCode() != 200) {
                    CustomToast.showText(MainApp.getAppInstance(), base.getMsg());
                    if (base.getCode() == 401) {
                        DictManager.getInstance().clearUserData();
                        UserSession.getInstance().setToken("");
                        ActivityNavigator.start(ActivityTracker.getInstance().getCurrentActivity(), LoginOrRegisterAc.class);
                    }
                }
            }
            // Reached for every item, including ones with a non-200 code whose message was just
            // shown, so onSuccess must check the code itself.
            callback.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // A SuccessCallback that is not a Callback gets neither a toast nor the error, and the
        // printed stack trace is the only record of the failure.
        if (callback instanceof Callback) {
            Callback<T> cb = (Callback<T>) callback;
            if (e instanceof HttpException) {
                HttpException exception = (HttpException) e;
                // An HTTP 401 repeats the logout that onNext does for a body code of 401, but
                // without a toast.
                if (exception.code() == 401) {
                    DictManager.getInstance().clearUserData();
                    UserSession.getInstance().setToken("");
                    ActivityNavigator.start(ActivityTracker.getInstance().getCurrentActivity(), LoginOrRegisterAc.class);
                } else if (exception.code() == 500) {
                    CustomToast.showTextResId(MainApp.getAppInstance(),R.string.system_error_500);
                } else if (exception.code() == 404) {
                    CustomToast.showTextResId(MainApp.getAppInstance(), R.string.url_error_404);
                } else {
                    CustomToast.showText(MainApp.getAppInstance(), exception.message());
                }
            } else if (e instanceof ConnectException) {
                CustomToast.showTextResId(MainApp.getAppInstance(), R.string.port_error);
            } else {
                CustomToast.showTextResId(MainApp.getAppInstance(), R.string.http_error);
            }
            cb.onError(e);
        }
    }

    /**
     * Nothing to do on completion; results are handled per item in onNext.
     */
    @Override
    public void onComplete() {

    }
}
