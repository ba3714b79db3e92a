/*
 * Carries one page of the hotel list answer. It has an api_code, page totals in ApiPageBean and
 * this page's hotels in api_data, each with one featured room in RoomBean. No constructor or
 * setter exists, so fields are written only by direct field access such as reflection-based
 * parsing, and absent ones stay null or 0. Getters return the stored list itself, not a copy.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the hotel list, one page at a time.
 */
public class HotelListBean {

    private String api_code;
    private ApiPageBean api_page;
    private List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiPageBean getApi_page() {
        return api_page;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    public static class ApiPageBean {

        /**
         * Both totals are 0 when the answer leaves the page block out, so a count of 0 can't tell
         * missing data from an empty result.
         */
        private int totalPages;
        private int totalRows;

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }
    }

    public static class ApiDataBean {

        private String id;
        private String name;
        private String address;
        private String attributionAddress;
        private String picture;
        private double price;
        /**
         * Null when no discount is given, unlike price, which falls back to 0.0; unboxing a null
         * here throws NullPointerException.
         */
        private Double discountPrice;
        private int commentGrade;
        private RoomBean room;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getAttributionAddress() {
            return attributionAddress;
        }

        public String getPicture() {
            return picture;
        }

        public double getPrice() {
            return price;
        }

        public Double getDiscountPrice() {
            return discountPrice;
        }

        public int getCommentGrade() {
            return commentGrade;
        }

        public RoomBean getRoom() {
            return room;
        }

        public static class RoomBean {

            private String roomName;
            private String picture;
            private double price;
            private boolean breakfast;
            /**
             * appropriateNum is an int here but a String in HotelDetailDjBean. haswindow is an int
             * flag whose values are not defined in this class.
             */
            private int appropriateNum;
            private int haswindow;
            private String acreage;

            public String getRoomName() {
                return roomName;
            }

            public String getPicture() {
                return picture;
            }

            public double getPrice() {
                return price;
            }

            public boolean isBreakfast() {
                return breakfast;
            }

            public int getAppropriateNum() {
                return appropriateNum;
            }

            public int getHaswindow() {
                return haswindow;
            }

            public String getAcreage() {
                return acreage;
            }
        }
    }
}
