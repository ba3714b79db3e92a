package cn.pelvimex.eshop.base;

/**
 * RxBusNew event: an activity order changed, so the activity order lists reload.
 */
public class RefreshActOrderListBean {
    private final boolean refreshSuccess;

    public RefreshActOrderListBean(boolean refreshSuccess) {
        this.refreshSuccess = refreshSuccess;
    }

    public boolean isRefreshSuccess() {
        return refreshSuccess;
    }
}
