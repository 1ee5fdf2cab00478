package app.net.api2.base;

/**
 * Base of the pass-through layers in app.net.api2: keeps the api interface they forward to.
 */
public class BaseApi<T> {
    /**
     * This is protected so subclasses forward to it directly; it is set once in the constructor.
     */
    protected T api;

    public BaseApi(T api) {
        this.api = api;
    }
}
