/*
 * Models the home-page response as a status code plus one payload that groups a JiaFen info block
 * with three lists: hot cities, travel lines and hotels. Each hotel carries a single RoomBean.
 * RoomBean is the only part that is Serializable and has setters, so it can be passed on by itself
 * or built by hand. The other nested types are read-only, so their fields keep Java defaults
 * (null, 0, false) unless something fills them. Lists are returned as held, not copied.
 */
package cn.pelvimex.eshop.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the home page: points info, hot cities, travel lines and hotels.
 */
public class FirstPageBean {

    private String api_code;
    /**
     * The whole payload; it is null unless filled, so check it before reaching into the lists.
     */
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        /**
         * Null when not filled, independent of the lists below.
         */
        private JiaFenInfoBean jiaFenInfo;
        /**
         * Each list may be null rather than empty when it was not filled.
         */
        private List<HotCitiesBean> hotCities;
        private List<TravelLinesBean> travelLines;
        private List<MallBusinessHotelsBean> mallBusinessHotels;

        public JiaFenInfoBean getJiaFenInfo() {
            return jiaFenInfo;
        }

        public List<HotCitiesBean> getHotCities() {
            return hotCities;
        }

        public List<TravelLinesBean> getTravelLines() {
            return travelLines;
        }

        public List<MallBusinessHotelsBean> getMallBusinessHotels() {
            return mallBusinessHotels;
        }

        public static class JiaFenInfoBean {

            /**
             * A plain int, so an absent status reads as 0 and cannot be told apart from a real 0.
             */
            private int status;
            /**
             * Kept as text, not a number, so it can be shown as given but must be parsed before
             * any arithmetic.
             */
            private String jiafen;

            public int getStatus() {
                return status;
            }

            public String getJiafen() {
                return jiafen;
            }
        }

        public static class HotCitiesBean {

            private String name;
            private String englishName;
            private String icon;
            /**
             * Carries the same kind of id that CityDetailBean holds in its lineCityId field.
             */
            private String lineCityId;

            public String getName() {
                return name;
            }

            public String getEnglishName() {
                return englishName;
            }

            public String getIcon() {
                return icon;
            }

            public String getLineCityId() {
                return lineCityId;
            }
        }

        public static class TravelLinesBean {

            /**
             * A travel line is held as an id and a cover image only.
             */
            private String travelLineId;
            private String cover;

            public String getTravelLineId() {
                return travelLineId;
            }

            public String getCover() {
                return cover;
            }
        }

        public static class MallBusinessHotelsBean {

            private String id;
            private String name;
            private String address;
            private String picture;
            /**
             * Primitive int, so a hotel with no grade reads as 0.
             */
            private int commentGrade;
            /**
             * One room per hotel, not a list; it is null unless filled.
             */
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

            public String getPicture() {
                return picture;
            }

            public int getCommentGrade() {
                return commentGrade;
            }

            public RoomBean getRoom() {
                return room;
            }

            /**
             * A room type; the order screen gets it as a Serializable extra, often filled through
             * the setters.
             */
            public static class RoomBean implements Serializable {

                /**
                 * Every field is a String, a primitive or a Double, so the object serializes with
                 * no extra types. Because it is a static nested class, it holds no reference to
                 * the hotel bean and serializes on its own.
                 */
                private String roomId;
                private String roomName;
                private String picture;
                /**
                 * Full price as a primitive double; 0.0 when it was never set.
                 */
                private double price;
                /**
                 * Boxed Double, so null can mean no discount, as distinct from a discount price of
                 * 0.0.
                 */
                private Double discountPrice;
                /**
                 * Defaults to false, so a room built by hand has no breakfast unless
                 * setBreakfast(true) is called.
                 */
                private boolean breakfast;
                private int appropriateNum;
                /**
                 * An int rather than a boolean; it is 0 when unset, and any other value is
                 * whatever the sender or setHaswindow supplies.
                 */
                private int haswindow;
                /**
                 * Kept as text, so whatever is given, units included, is passed through unparsed.
                 */
                private String acreage;

                public String getRoomId() {
                    return roomId;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }

                public String getRoomName() {
                    return roomName;
                }

                public void setRoomName(String roomName) {
                    this.roomName = roomName;
                }

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setDiscountPrice(Double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public boolean isBreakfast() {
                    return breakfast;
                }

                public void setBreakfast(boolean breakfast) {
                    this.breakfast = breakfast;
                }

                public int getAppropriateNum() {
                    return appropriateNum;
                }

                public void setAppropriateNum(int appropriateNum) {
                    this.appropriateNum = appropriateNum;
                }

                public int getHaswindow() {
                    return haswindow;
                }

                public void setHaswindow(int haswindow) {
                    this.haswindow = haswindow;
                }

                public String getAcreage() {
                    return acreage;
                }

                public void setAcreage(String acreage) {
                    this.acreage = acreage;
                }
            }
        }
    }
}
