/*
 * Carries one row of the hotel order list and is Serializable. Most fields are read-only, but
 * hresourceName, picture and price have setters, so those three can be rewritten after parsing
 * while the rest keep what was loaded. No serialVersionUID is declared, so the JVM derives one
 * from the fields, and changing them alters it.
 */
package cn.pelvimex.eshop.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A row of the hotel order list. Passed between screens as an Intent extra.
 */
public class HotelOrdersNewBean implements Serializable {
    private String id;
    private String orderNumber;
    private String hotelName;
    private String hresourceName;
    private String picture;
    /**
     * breakfast and appropriate are Strings here, unlike the boolean and number forms in the hotel
     * detail and list answers.
     */
    private String breakfast;
    private String appropriate;
    private String acreage;
    private String startDate;
    private String endDate;
    private String phone;
    private int roomCount;
    private int payWay;
    /**
     * status, backStatus and backOrderStatus are bare int codes that read 0 when absent; their
     * meanings are not defined in this class.
     */
    private int status;
    private int backStatus;
    private int backOrderStatus;
    private double price;
    private double paymentPrice;
    private double totalPrice;
    /**
     * Declared as List, which is not itself Serializable, so serializing this object works only if
     * the list object inside is serializable, such as an ArrayList, or is null.
     */
    private List<String> labels;

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHresourceName() {
        return hresourceName;
    }

    public String getPicture() {
        return picture;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public String getAppropriate() {
        return appropriate;
    }

    public String getAcreage() {
        return acreage;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPhone() {
        return phone;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public int getPayWay() {
        return payWay;
    }

    public int getStatus() {
        return status;
    }

    public int getBackStatus() {
        return backStatus;
    }

    public int getBackOrderStatus() {
        return backOrderStatus;
    }

    public double getPrice() {
        return price;
    }

    public double getPaymentPrice() {
        return paymentPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setHresourceName(String hresourceName) {
        this.hresourceName = hresourceName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
