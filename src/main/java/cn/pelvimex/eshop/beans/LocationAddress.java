package cn.pelvimex.eshop.beans;

/**
 * Where the device was found by LocationUtils.
 */
public class LocationAddress {
    public String city;
}
