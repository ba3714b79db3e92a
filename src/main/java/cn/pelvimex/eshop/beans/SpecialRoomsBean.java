package cn.pelvimex.eshop.beans;

/**
 * A room on special offer: picture, name, the usual and the offer price a night.
 */
public class SpecialRoomsBean {
    private String picture;
    private String hresourceName;
    private double counterPrice;
    private double preferentialPrice;

    public String getPicture() {
        return picture;
    }

    public String getHresourceName() {
        return hresourceName;
    }

    public double getCounterPrice() {
        return counterPrice;
    }

    public double getPreferentialPrice() {
        return preferentialPrice;
    }
}
