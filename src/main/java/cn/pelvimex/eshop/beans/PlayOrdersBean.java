/*
 * Carries one row of the activity order list as read-only data. It has no constructor or setter,
 * so it is filled only by direct field writes.
 */
package cn.pelvimex.eshop.beans;

/**
 * A row of the activity order list.
 */
public class PlayOrdersBean {
    private String activityOrderId;
    private String activityOrderNo;
    private String activityName;
    private String cover;
    private String status;
    private String createDate;
    private String startDate;
    private String endDate;
    private String businessPhone;
    /**
     * paymentStatus, orderStatus and refundStasus are boxed Integers and may be null, so comparing
     * one with == against an int unboxes it and throws NullPointerException on null. status, by
     * contrast, is a String.
     */
    private Integer paymentStatus;
    private Integer orderStatus;
    private Integer refundStasus;
    private int payWay;
    /**
     * Amounts are primitive doubles and read 0.0 when absent.
     */
    private double totalPrice;
    private double paymentPrice;

    public String getActivityOrderId() {
        return activityOrderId;
    }

    public String getActivityOrderNo() {
        return activityOrderNo;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getCover() {
        return cover;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Integer getRefundStasus() {
        return refundStasus;
    }

    public int getPayWay() {
        return payWay;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getPaymentPrice() {
        return paymentPrice;
    }
}
