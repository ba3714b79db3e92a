/*
 * Carries one hotel order's detail as read-only data. It covers the order's identity and dates,
 * the room booked, contact and remark, pay way, room count and a set of price amounts. It also
 * holds the paying account in AccountInfoBean and the guests in OrderTouristsBean. No constructor
 * or setter assigns any field, so values come only from direct field writes; absent strings and
 * lists stay null and absent numbers stay 0.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Detail of one hotel order.
 */
public class HotelOrderNewBean {
    private String orderNumber;
    private String createDate;
    private String businessName;
    private String hresourceName;
    private String picture;
    private String startDate;
    private String endDate;
    private String contact;
    private String remark;
    /**
     * A bare int code; no mapping of its values lives in this class.
     */
    private int payWay;
    private int roomCount;
    /**
     * All amounts are primitive doubles, so a missing one reads 0.0 rather than null, and binary
     * rounding applies: 0.1 + 0.2 gives 0.30000000000000004. Nothing here computes one amount from
     * another.
     */
    private double price;
    private double totalPrice;
    private double discountPrice;
    private double couponPrice;
    private double paymentPrice;
    private AccountInfoBean accountInfo;
    private List<OrderTouristsBean> orderTourists;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getHresourceName() {
        return hresourceName;
    }

    public String getPicture() {
        return picture;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getContact() {
        return contact;
    }

    public String getRemark() {
        return remark;
    }

    public int getPayWay() {
        return payWay;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public double getPrice() {
        return price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public double getPaymentPrice() {
        return paymentPrice;
    }

    public AccountInfoBean getAccountInfo() {
        return accountInfo;
    }

    public List<OrderTouristsBean> getOrderTourists() {
        return orderTourists;
    }

    public static class AccountInfoBean {
        private String contractAccountId;
        private String jiaFenAccountName;
        private String jiaFenAccountType;
        private boolean myProject;
        /**
         * balance and discount likewise read 0.0 when the account block leaves them out.
         */
        private double balance;
        private double discount;

        public String getContractAccountId() {
            return contractAccountId;
        }

        public String getJiaFenAccountName() {
            return jiaFenAccountName;
        }

        public String getJiaFenAccountType() {
            return jiaFenAccountType;
        }

        public boolean isMyProject() {
            return myProject;
        }

        public double getBalance() {
            return balance;
        }

        public double getDiscount() {
            return discount;
        }
    }

    public static class OrderTouristsBean {
        private String userName;
        /**
         * Kept as plain text; nothing in this class checks its form.
         */
        private String IDCard;

        public String getUserName() {
            return userName;
        }

        public String getIDCard() {
            return IDCard;
        }
    }
}
