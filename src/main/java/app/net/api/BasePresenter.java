package app.net.api;

import app.base.http.SuccessCallback;
import app.base.vm.ResultViewModel;
import app.net.ApiUrls;
import app.net.HttpClient;
import app.net.OnlinkApi;

import f.a.e_2;
import f.a.g_2;
import f.a.h_2;
import f.a.l.a_2;
import f.a.l.b_2;

import java.util.concurrent.TimeUnit;

/**
 * Base for presenters that run network calls against a ResultViewModel and keep every subscription
 * in one container so they can be released together.
 */
public abstract class BasePresenter {
    public ResultViewModel view;
    public a_2 disposables = new a_2();

    public BasePresenter(ResultViewModel view) {
        this.view = view;
    }

    public final void addDisposable(b_2 d) {
        disposables.b(d);
    }

    public final void hideLoading() {
        if (view != null) view.showEmpty();
    }

    /**
     * Wraps the callback in an ApiObserver and subscribes with the loading transformer, always
     * passing true so the view leaves its loading state when the stream ends.
     */
    public <T> void requestWithLoading(final e_2 call, final SuccessCallback<T> callback) {
        final ApiObserver<T> observer = new ApiObserver<>(callback);
        subscribeWithLoading(call, observer, true);
    }

    /**
     * The observer is added to the container after subscribing, so it must also be a b_2; passing
     * an h_2 that is not one fails the cast after the request has already started.
     */
    public final void subscribeWithLoading(e_2 call, h_2 observer, boolean isLoadAgain) {
        // Each call is delayed 500 ms before it is delivered, then work and subscription run on
        // the f.a.r.a_2.b() scheduler and results come back on f.a.k.b.a_2.a().
        call
                .o(500L, TimeUnit.MILLISECONDS)
                .m(f.a.r.a_2.b())
                .r(f.a.r.a_2.b())
                .h(f.a.k.b.a_2.a())
                .c(loadingTransformer(isLoadAgain))
                .n(observer);
        addDisposable((b_2) observer);
    }

    public <T> void request(final e_2 call, final SuccessCallback<T> callback) {
        final ApiObserver<T> observer = new ApiObserver<>(callback);
        subscribe(call, observer);
    }

    /**
     * Same chain as subscribeWithLoading without the loading transformer, so the view state is
     * left unchanged.
     */
    public final void subscribe(e_2 call, h_2 observer) {
        call
                .o(500L, TimeUnit.MILLISECONDS)
                .m(f.a.r.a_2.b())
                .r(f.a.r.a_2.b())
                .h(f.a.k.b.a_2.a())
                .n(observer);
        addDisposable((b_2) observer);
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
     * Reapplies the f.a.k.b.a_2.a() scheduler after the outer chain; f calls onRequestFailed and d
     * hides loading only when isLoadingAgain is true.
     */
    public final <T> g_2<T, T> loadingTransformer(final boolean isLoadingAgain) {
        return upstream -> upstream
                .m(f.a.k.b.a_2.a())
                .r(f.a.k.b.a_2.a())
                .h(f.a.k.b.a_2.a())
                .f(disposable -> onRequestFailed())
                .d(() -> {
                    if (isLoadingAgain) {
                        hideLoading();
                    }
                });
    }

    public final void onRequestFailed() {
        if (view != null) view.showDefault();
    }
}
