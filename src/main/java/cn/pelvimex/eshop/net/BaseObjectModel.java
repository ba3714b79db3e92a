package cn.pelvimex.eshop.net;

/**
 * The server's answer envelope: api_code ("0" on success), api_message and api_data.
 */
public class BaseObjectModel<T> {
    public String api_code;
    public String api_message;
    public T api_data;

    public T getData() {
        return api_data;
    }
}
