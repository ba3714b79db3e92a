package cn.pelvimex.eshop.ui.jiafenhotel;

/**
 * Posted (sticky) on RxBusNew by the travel-notes tab while its list scrolls: true shows the main
 * tab bar, false hides it.
 */
public class MainTabShowOrHide {
    private boolean show;

    public MainTabShowOrHide(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
