/*
 * Holds the activity home page answer for one departure place. It has four lists: banners,
 * activity types, recent order lines and recommended activities. Each list is null when the answer
 * leaves it out. The banner and recommendation beans both carry an activityId and a contact next
 * to the fields they display.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * The activity home page of one departure place.
 */
public class ActFirstBean {
    private List<ActivityBannersBean> activityBanners;
    private List<ActivityTypesBean> activityTypes;
    /**
     * Recent orders arrive as plain strings with no fields to read.
     */
    private List<String> recentActivityOrders;
    private List<RecommendationActivitiesBean> recommendationActivities;

    public List<ActivityBannersBean> getActivityBanners() {
        return activityBanners;
    }

    public List<ActivityTypesBean> getActivityTypes() {
        return activityTypes;
    }

    public List<String> getRecentActivityOrders() {
        return recentActivityOrders;
    }

    public List<RecommendationActivitiesBean> getRecommendationActivities() {
        return recommendationActivities;
    }

    public static class ActivityBannersBean {
        private String picture;
        /**
         * type is a primitive int, so it reads 0 when absent, just as price does in the
         * recommendation bean.
         */
        private int type;
        private String content;
        private String contact;
        private String activityId;

        public String getPicture() {
            return picture;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getContact() {
            return contact;
        }

        public String getActivityId() {
            return activityId;
        }
    }

    public static class ActivityTypesBean {

        private String icon;

        public String getIcon() {
            return icon;
        }

        /**
         * These fields are declared after a getter. Java does not care about the order in which
         * members are declared.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class RecommendationActivitiesBean {

        private String name;
        private String cover;
        private double price;

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public double getPrice() {
            return price;
        }

        /**
         * The detail link, contact and activity id come after price in the source, but are fields
         * of the same recommendation just like name and cover.
         */
        private String detailUrl;
        private String contact;
        private String activityId;

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getContact() {
            return contact;
        }

        public String getActivityId() {
            return activityId;
        }
    }
}
