package cn.pelvimex.eshop.beans;

/**
 * A special-offer hotel; its facilities are listed by SpecialHotelDetailLabelListAdapter.
 */
public class SpecialHotelDetailBean {

    public static class FacilitiesBean {
    }
}
