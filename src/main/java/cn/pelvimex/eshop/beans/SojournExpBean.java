/*
 * Carries the whole sojourn page in one answer: api_code for the call's result, and api_data
 * holding banners, hot cities, travel lines, activities, one sojourn card and business hotels.
 * Each section is its own nested type with only the fields that section needs, and a screen reads
 * them through getters. Every list, and the card, is null if never set, so each section should be
 * checked before it is drawn.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the sojourn page: banners, hot cities, travel lines, activities, card and hotels.
 */
public class SojournExpBean {

    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    /**
     * Groups the six sections; five are lists and the card is a single object, so one answer
     * carries at most one card.
     */
    public static class ApiDataBean {

        private List<BannerBean> banner;
        private List<HotCitiesBean> hotCities;
        private List<TravelLinesBean> travelLines;
        private List<ActivitiesBean> activities;
        private SojournCardIndexBean sojournCardIndex;
        private List<MallBusinessHotelsBean> mallBusinessHotels;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<HotCitiesBean> getHotCities() {
            return hotCities;
        }

        public List<TravelLinesBean> getTravelLines() {
            return travelLines;
        }

        public List<ActivitiesBean> getActivities() {
            return activities;
        }

        public SojournCardIndexBean getSojournCardIndex() {
            return sojournCardIndex;
        }

        public List<MallBusinessHotelsBean> getMallBusinessHotels() {
            return mallBusinessHotels;
        }

        /**
         * Keeps picture and hrefType behind getters while its link fields are public; hrefType is
         * an int code whose values are not defined in this class.
         */
        public static class BannerBean {

            private String picture;
            private int hrefType;
            public String hrefId;
            public String hrefUrl;
            public String title;
            public String activityId;
            public String activityDetailUrl;
            public String contact;

            public String getPicture() {
                return picture;
            }

            public int getHrefType() {
                return hrefType;
            }
        }

        /**
         * A hot city with an id, a name and an icon; the same lineCityId field name appears on
         * each city of TravelCitiesBean.
         */
        public static class HotCitiesBean {

            private String lineCityId;
            private String name;
            private String icon;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getLineCityId() {
                return lineCityId;
            }
        }

        /**
         * A travel line; travelLineId is the same field name the line carries in TravelDetailBean.
         */
        public static class TravelLinesBean {

            private String travelLineId;
            private String name;
            private String cover;

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getTravelLineId() {
                return travelLineId;
            }
        }

        /**
         * An activity with the same five fields as ActivitiesBean in SearchIndexNewBean, but a
         * separate type, so a change to one does not touch the other.
         */
        public static class ActivitiesBean {

            private String activityId;
            private String detailUrl;
            private String contact;
            private String name;
            private String cover;

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getActivityId() {
                return activityId;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public String getContact() {
                return contact;
            }
        }

        /**
         * Holds only the card's id and the picture shown on the page.
         */
        public static class SojournCardIndexBean {

            private String sojournCardId;
            private String sojournCardIndexPic;

            public String getSojournCardId() {
                return sojournCardId;
            }

            public String getSojournCardIndexPic() {
                return sojournCardIndexPic;
            }
        }

        public static class MallBusinessHotelsBean {

            private String id;
            private String name;
            private String picture;
            private String address;
            /**
             * A primitive double, so a missing price reads as 0, not null.
             */
            private double price;

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }

            public String getAddress() {
                return address;
            }

            public double getPrice() {
                return price;
            }

            public String getId() {
                return id;
            }
        }
    }
}
