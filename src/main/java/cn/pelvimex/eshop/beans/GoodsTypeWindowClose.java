package cn.pelvimex.eshop.beans;

/**
 * RxBusNew event: the goods-type chooser asks to be closed.
 */
public class GoodsTypeWindowClose {
    private final boolean close;

    public GoodsTypeWindowClose(boolean close) {
        this.close = close;
    }

    public boolean isClose() {
        return close;
    }
}
