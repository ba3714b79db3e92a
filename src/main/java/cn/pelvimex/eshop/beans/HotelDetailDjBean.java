/*
 * Carries one hotel detail answer as read-only data. It has an api_code and an api_data body with
 * the hotel's name, place, pictures, score, room offers, two facility views and booking notes.
 * Nothing here computes anything: each getter returns its field as stored, and lists come back by
 * reference, so a caller that edits a returned list edits this object. FacilitiesInfoBean is the
 * only class here with setters, so the other fields can only be filled by direct field writes such
 * as reflection-based parsing. Any field the answer leaves out stays null, 0 or false.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of a hotel's detail with its rooms, facilities and notes.
 */
public class HotelDetailDjBean {

    /**
     * A String, so checking it against an expected code needs equals rather than ==; it is null
     * when the answer carries no code.
     */
    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private String name;
        private String address;
        private String contact;
        /**
         * lat and lng are Strings here, unlike the double coordinates of HotelInfoBean, so a map
         * caller has to parse them; Double.parseDouble throws NumberFormatException on non-numeric
         * text and NullPointerException on null.
         */
        private String lat;
        private String lng;
        private List<String> pictures;
        /**
         * Reads 0.0 when the answer omits it, which looks the same as a real score of zero.
         */
        private double commentScore;
        private String detailUrl;
        private boolean collect;
        private String introduction;
        /**
         * Each of these lists is null, not empty, when the answer lacks it, so looping over one
         * directly would throw NullPointerException.
         */
        private List<HresourcesBean> hresources;
        private List<FacilitiesDetailBean> facilitiesDetail;
        private List<FacilitiesInfoBean> facilitiesInfo;
        private HotelNotesBean hotelNotes;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getContact() {
            return contact;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public double getCommentScore() {
            return commentScore;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public boolean isCollect() {
            return collect;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<HresourcesBean> getHresources() {
            return hresources;
        }

        public List<FacilitiesDetailBean> getFacilitiesDetail() {
            return facilitiesDetail;
        }

        public List<FacilitiesInfoBean> getFacilitiesInfo() {
            return facilitiesInfo;
        }

        public HotelNotesBean getHotelNotes() {
            return hotelNotes;
        }

        public static class HresourcesBean {

            private String hresourceId;
            private String name;
            private String picture;
            private String bedSize;
            /**
             * bedNum is an int, but appropriateNum is a String here and an int in
             * HotelListBean.RoomBean, so the two can't be shared without parsing.
             */
            private int bedNum;
            private String appropriateNum;
            private double price;
            /**
             * A boxed Double, unlike price and counterPrice: it is null when no discount is given,
             * and unboxing it, for example in arithmetic or when assigning to a double, throws
             * NullPointerException.
             */
            private Double discountPrice;
            private double counterPrice;
            private boolean breakfast;
            /**
             * An int flag, not a boolean; the meaning of its values is not defined in this class.
             */
            private int haswindow;
            private String acreage;
            private int pictureNum;

            public String getHresourceId() {
                return hresourceId;
            }

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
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

            public double getPrice() {
                return price;
            }

            public Double getDiscountPrice() {
                return discountPrice;
            }

            public double getCounterPrice() {
                return counterPrice;
            }

            public boolean isBreakfast() {
                return breakfast;
            }

            public int getHaswindow() {
                return haswindow;
            }

            public String getAcreage() {
                return acreage;
            }

            public int getPictureNum() {
                return pictureNum;
            }
        }

        /**
         * One facility group; FacilitiesFragment shows them.
         */
        public static class FacilitiesDetailBean {

            private String name;
            private List<String> facilities;

            public String getName() {
                return name;
            }

            public List<String> getFacilities() {
                return facilities;
            }
        }

        /**
         * The only nested class here with setters, so its name, picture and facility count can be
         * changed after parsing.
         */
        public static class FacilitiesInfoBean {

            private String name;
            private String picture;
            private int allFacilitiesSize;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public int getAllFacilitiesSize() {
                return allFacilitiesSize;
            }

            public void setAllFacilitiesSize(int allFacilitiesSize) {
                this.allFacilitiesSize = allFacilitiesSize;
            }
        }

        public static class HotelNotesBean {

            /**
             * All four notes are raw Strings; no date format or value is checked here.
             */
            private String nightDate;
            private String leaveDate;
            private String refundType;
            private String deposit;

            public String getNightDate() {
                return nightDate;
            }

            public String getLeaveDate() {
                return leaveDate;
            }

            public String getRefundType() {
                return refundType;
            }

            public String getDeposit() {
                return deposit;
            }
        }
    }
}
