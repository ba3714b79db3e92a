package cn.pelvimex.eshop.beans;

/**
 * RxBusNew event: a withdrawal was made, so the points screens reload.
 */
public class RxNotifWithdraw {
    private final boolean withdrawUpdate;

    public RxNotifWithdraw(boolean withdrawUpdate) {
        this.withdrawUpdate = withdrawUpdate;
    }

    public boolean isWithdrawUpdate() {
        return withdrawUpdate;
    }
}
