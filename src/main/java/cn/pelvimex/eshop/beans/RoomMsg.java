/*
 * Holds one room type's detail as the server answers it: api_code with the call's result code and
 * api_data with the room itself. The fields have no setters, so callers only read back, through
 * the getters, what was filled in.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of a room type's detail.
 */
public class RoomMsg {

    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String hresourceId;
        private String name;
        private String bedSize;
        private int bedNum;
        private String appropriateNum;
        private boolean breakfast;
        /**
         * Boxed, unlike bedNum, so it can be null; unboxing a null Integer into an int throws
         * NullPointerException, so check it before any arithmetic.
         */
        private Integer breakfastNum;
        private String floor;
        private String acreage;
        private int haswindow;
        private double price;
        /**
         * Boxed like breakfastNum, so callers must allow null here, while price, a primitive
         * double, reads 0 when never set.
         */
        private Double discountPrice;
        /**
         * A reference field, so it is null if never set; check it before taking the first picture.
         */
        private List<String> pictureArr;

        public String getHresourceId() {
            return hresourceId;
        }

        public String getName() {
            return name;
        }

        public String getBedSize() {
            return bedSize;
        }

        public int getBedNum() {
            return bedNum;
        }

        public String getAppropriateNum() {
            return appropriateNum;
        }

        public boolean isBreakfast() {
            return breakfast;
        }

        public Integer getBreakfastNum() {
            return breakfastNum;
        }

        public String getFloor() {
            return floor;
        }

        public String getAcreage() {
            return acreage;
        }

        public int getHaswindow() {
            return haswindow;
        }

        public double getPrice() {
            return price;
        }

        public Double getDiscountPrice() {
            return discountPrice;
        }

        public List<String> getPictureArr() {
            return pictureArr;
        }
    }
}
