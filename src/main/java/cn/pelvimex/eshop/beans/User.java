/*
 * Holds the logged-in account as public fields with no getters: identity and token, profile,
 * counts of orders and coupons, and the points and coin balances as doubles.
 */
package cn.pelvimex.eshop.beans;

/**
 * The logged-in user's account, as login and the account call return it.
 */
public class User {
    public String id;
    public String token;
    public String name;
    public String phone;
    public String picture;
    public String sex;
    public String area;
    public String areaDetail;
    public String inviteNo;
    public boolean approveStatus;
    public boolean hasPassword;
    public boolean bindInviteStatus;
    public double score;
    public double cashBackCoin;
    public double expireCoin;
    public String expireDate;
    public int hotelOrderNum;
    public int activityOrderNum;
    public int integralProductOrderNum;
    public int userCouponNum;
    /**
     * A nested object, so it is null if never set; read receiveMessage only after checking it.
     */
    public AccountMall accountMall;

    public static class AccountMall {
        public boolean receiveMessage;
    }
}
