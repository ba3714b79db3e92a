package cn.pelvimex.eshop.beans;

/**
 * RxBusNew event: the home tab asks to open the points market.
 */
public class RetrunMainSkipMarket {
    private final boolean skip;

    public RetrunMainSkipMarket(boolean skip) {
        this.skip = skip;
    }

    public boolean isSkip() {
        return skip;
    }
}
