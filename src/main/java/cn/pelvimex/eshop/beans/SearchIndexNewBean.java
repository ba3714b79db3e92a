/*
 * Carries the search home page in one object: lists of banners, business hotels, special-price
 * rooms, hotel features and activities. Some lists are public fields and others are private behind
 * getters, so a caller reads banner and mallHotelFeatures directly but activities only through
 * getActivities. Every list is null if never set, so a screen should check each one before binding
 * it.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * The search home page: banners, hotels, special-price rooms and activities.
 */
public class SearchIndexNewBean {
    public List<BannerBean> banner;
    public List<MallBusinessHotelDtosBean> mallBusinessHotelDtos;
    public List<SpecialPriceRoomBean> specialPriceRoom;
    /**
     * Typed as Object, so an element's shape is not fixed here and any use needs a cast or a check
     * of its class.
     */
    public List<Object> mallHotelFeatures;
    private List<ActivitiesBean> activities;

    public List<MallBusinessHotelDtosBean> getMallBusinessHotelDtos() {
        return mallBusinessHotelDtos;
    }

    public List<SpecialPriceRoomBean> getSpecialPriceRoom() {
        return specialPriceRoom;
    }

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    /**
     * Keeps its picture private behind getPicture while its link fields are public, so both styles
     * of access meet on the same object.
     */
    public static class BannerBean {
        private String picture;
        public int hrefType;
        public String hrefId;
        public String hrefUrl;
        public String title;
        public String activityId;
        public String activityDetailUrl;
        public String contact;

        public String getPicture() {
            return picture;
        }
    }

    public static class MallBusinessHotelDtosBean {
        public String id;
        public String name;
        public String picture;
        public double price;
    }

    /**
     * Like BannerBean, the picture and hotel name go through getters while hotelId and both prices
     * are public fields.
     */
    public static class SpecialPriceRoomBean {
        public String hotelId;
        private String picture;
        private String hotelName;
        public double preferentialPrice;
        public double counterPrice;

        public String getPicture() {
            return picture;
        }

        public String getHotelName() {
            return hotelName;
        }
    }

    public static class ActivitiesBean {
        private String activityId;
        private String name;
        private String cover;
        private String detailUrl;
        private String contact;

        public String getActivityId() {
            return activityId;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getContact() {
            return contact;
        }
    }
}
