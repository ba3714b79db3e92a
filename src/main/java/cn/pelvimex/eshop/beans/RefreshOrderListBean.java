package cn.pelvimex.eshop.beans;

/**
 * RxBusNew event: a hotel order changed, so the hotel order lists reload.
 */
public class RefreshOrderListBean {
    private final boolean refreshSuccess;

    public RefreshOrderListBean(boolean refreshSuccess) {
        this.refreshSuccess = refreshSuccess;
    }

    public boolean isRefreshSuccess() {
        return refreshSuccess;
    }
}
