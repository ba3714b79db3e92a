package cn.pelvimex.eshop.beans;

/**
 * RxBusNew event: a goods type was picked in the type chooser; index is its tab.
 */
public class ChooseTypeIndex {
    private final int index;

    public ChooseTypeIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
