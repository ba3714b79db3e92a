package cn.pelvimex.eshop.ui.jiafenmarket.accountbean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the pay-account list: a project header (name, room number, whether it can pay this
 * order) or one of its balances.
 */
public class AccountSection extends SectionEntity<ChildAccount> {
    private boolean useJiaFen;
    private String accountRoomNum;

    public AccountSection(String projectName, String accountRoomNum, boolean useJiaFen) {
        super(true, projectName);
        this.accountRoomNum = accountRoomNum;
        this.useJiaFen = useJiaFen;
    }

    public AccountSection(ChildAccount childAccount) {
        super(childAccount);
        this.useJiaFen = childAccount.isUseJiaFen();
    }

    public boolean isUseJiaFen() {
        return useJiaFen;
    }

    public String getAccountRoomNum() {
        return accountRoomNum;
    }
}
