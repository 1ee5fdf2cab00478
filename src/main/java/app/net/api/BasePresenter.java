package app.net.api;

import app.base.http.SuccessCallback;
import app.base.vm.ResultViewModel;
import app.net.ApiUrls;
import app.net.HttpClient;
import app.net.OnlinkApi;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Base for presenters that run network calls against a ResultViewModel and keep every subscription
 * in one container so they can be released together.
 */
public abstract class BasePresenter {
    public ResultViewModel view;
    public CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(ResultViewModel view) {
        this.view = view;
    }

    public final void addDisposable(Disposable d) {
        disposables.add(d);
    }

    public final void hideLoading() {
        if (view != null) view.showEmpty();
    }

    /**
     * Wraps the callback in an ApiObserver and subscribes with the loading transformer, always
     * passing true so the view leaves its loading state when the stream ends.
     */
    public <T> void requestWithLoading(final Observable call, final SuccessCallback<T> callback) {
        final ApiObserver<T> observer = new ApiObserver<>(callback);
        subscribeWithLoading(call, observer, true);
    }

    /**
     * The observer is added to the container after subscribing, so it must also be a Disposable; passing
     * an Observer that is not one fails the cast after the request has already started.
     */
    public final void subscribeWithLoading(Observable call, Observer observer, boolean isLoadAgain) {
        // Each call is delayed 500 ms before it is delivered, then work and subscription run on
        // the Schedulers.io() scheduler and results come back on AndroidSchedulers.mainThread().
        call
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(loadingTransformer(isLoadAgain))
                .subscribe(observer);
        addDisposable((Disposable) observer);
    }

    public <T> void request(final Observable call, final SuccessCallback<T> callback) {
        final ApiObserver<T> observer = new ApiObserver<>(callback);
        subscribe(call, observer);
    }

    /**
     * Same as request: the view's loading state is left unchanged.
     */
    public <T> void requestWithoutLoading(final Observable call, final SuccessCallback<T> callback) {
        request(call, callback);
    }

    /**
     * Same as request: the view's loading state is left unchanged.
     */
    public <T> void requestSilently(final Observable call, final SuccessCallback<T> callback) {
        request(call, callback);
    }

    /**
     * Same chain as subscribeWithLoading without the loading transformer, so the view state is
     * left unchanged.
     */
    public final void subscribe(Observable call, Observer observer) {
        call
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        addDisposable((Disposable) observer);
    }

    /**
     * The service at ApiUrls.BASE_URL, which the api implementations call.
     */
    public OnlinkApi getApi() {
        return getDefaultService();
    }

    /**
     * The service at another base URL, e.g. ApiUrls.IR_URL for the IR code files.
     */
    public OnlinkApi getApiFor(String baseUrl) {
        return getServiceOfType(baseUrl);
    }

    /**
     * An uncached service at ApiUrls.BASE_URL whose requests carry the given Content-Type.
     */
    public OnlinkApi getApiWithContentType(String contentType) {
        return getServiceWithKey(contentType);
    }

    public OnlinkApi getDefaultService() {
        return createService(ApiUrls.BASE_URL, (String) null, false);
    }

    public OnlinkApi getServiceWithKey(String key) {
        return createService(ApiUrls.BASE_URL, key, true);
    }

    /**
     * Passing a null key with cache false gives the default service; getServiceWithKey is the only
     * path here that enables caching.
     */
    public OnlinkApi createService(String baseUrl, String key, boolean cache) {
        return HttpClient.getInstance().getService(baseUrl, key, cache);
    }

    /**
     * The code string is used as the base URL, not as a key.
     */
    public OnlinkApi getServiceOfType(String code) {
        return createService(code, null, false);
    }

    /**
     * Reapplies the AndroidSchedulers.mainThread() scheduler after the outer chain; doOnSubscribe
     * calls onRequestFailed and doFinally hides loading only when isLoadingAgain is true.
     */
    public final <T> ObservableTransformer<T, T> loadingTransformer(final boolean isLoadingAgain) {
        return upstream -> upstream
                .subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onRequestFailed())
                .doFinally(() -> {
                    if (isLoadingAgain) {
                        hideLoading();
                    }
                });
    }

    public final void onRequestFailed() {
        if (view != null) view.showDefault();
    }
}
