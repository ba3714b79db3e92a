package cn.pelvimex.eshop.beans;

/**
 * RxBusNew event: a goods order changed, so the goods order lists reload.
 */
public class RefreshGoodsOrderList {
    private final boolean refreshSuccess;

    public RefreshGoodsOrderList(boolean refreshSuccess) {
        this.refreshSuccess = refreshSuccess;
    }

    public boolean isRefreshSuccess() {
        return refreshSuccess;
    }
}
