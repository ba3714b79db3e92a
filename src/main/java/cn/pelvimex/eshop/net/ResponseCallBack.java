package cn.pelvimex.eshop.net;

/**
 * Answer of a call run by {@link NetUtils}, delivered on the main thread.
 */
public interface ResponseCallBack<T> {
    /** The server answered with a parsed body (whatever its api_code). */
    void onResponseCallback(T response);

    /** The network failed or the HTTP answer was not successful. */
    void onFailureCallback();
}
