package cn.pelvimex.eshop.beans;

/**
 * RxBusNew event: a search was made, so the search history reloads.
 */
public class SearchHistoryUpdate {
    private final String message;

    public SearchHistoryUpdate(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
