package cn.pelvimex.eshop.ui.jiafenmarket.accountbean;

import java.io.Serializable;

/**
 * One balance of a points account that an order can be paid from: the rent balance ("房租余额")
 * or the present points ("赠送加分") of one project. The chooser returns it as the "accountMsg"
 * extra.
 */
public class ChildAccount implements Serializable {
    private String projectName;
    private String childRentBalance;
    private String childRentBalanceScore;
    private String contractAccountId;
    private boolean useJiaFen;
    private double discount;

    public ChildAccount(String projectName, String childRentBalance, String childRentBalanceScore,
                        String contractAccountId, boolean useJiaFen, double discount) {
        this.projectName = projectName;
        this.childRentBalance = childRentBalance;
        this.childRentBalanceScore = childRentBalanceScore;
        this.contractAccountId = contractAccountId;
        this.useJiaFen = useJiaFen;
        this.discount = discount;
    }

    public String getProjectName() {
        return projectName;
    }

    /** The balance's label: "房租余额" (account type A) or "赠送加分" (type B). */
    public String getChildRentBalance() {
        return childRentBalance;
    }

    /** The balance, as text. */
    public String getChildRentBalanceScore() {
        return childRentBalanceScore;
    }

    public String getContractAccountId() {
        return contractAccountId;
    }

    /** Whether this order may be paid from the account. */
    public boolean isUseJiaFen() {
        return useJiaFen;
    }

    /** The member discount of the account's project (hotel orders). */
    public double getDiscount() {
        return discount;
    }
}
