/*
 * Keeps one hotel for the map screen as a mutable bean with a getter and a setter per field. It is
 * Serializable and declares no serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or renaming a field therefore changes that value, and copies serialized under
 * the old shape then fail to read back.
 */
package cn.pelvimex.eshop.beans;

import java.io.Serializable;

/**
 * A hotel as the map screen shows it: place, name, logo, score and its page.
 */
public class HotelInfoBean implements Serializable {
    private String id;
    private String name;
    private String address;
    /**
     * Primitive doubles, so coordinates that were never set read 0.0, a real point a map will
     * still draw.
     */
    private double lat;
    private double lng;
    private String logo;
    private double comprehensive;
    private String introductionH5;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /** The overall comment score. */
    public double getComprehensive() {
        return comprehensive;
    }

    public void setComprehensive(double comprehensive) {
        this.comprehensive = comprehensive;
    }

    /** The url of the hotel's introduction page. */
    public String getIntroductionH5() {
        return introductionH5;
    }

    public void setIntroductionH5(String introductionH5) {
        this.introductionH5 = introductionH5;
    }
}
