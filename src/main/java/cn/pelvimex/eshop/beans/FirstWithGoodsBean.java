/*
 * Models the goods-enabled home response: a status code and one payload with banners, hot cities,
 * a flash-sale block, a goods banner, goods rows, hotels and travel lines. Every nested type shown
 * is read-only except for IntegralProductListBean's name, which has a setter so a caller can
 * change it after the row is built. Hotel rows here carry their own price and discount, where
 * FirstPageBean nests them in a room. Lists are returned as held and stay null if not filled.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the home page with goods: banners, hot cities, flash sale, goods, hotels and travel
 * lines.
 */
public class FirstWithGoodsBean {

    private String api_code;
    private ApiDataBean api_data;

    public String getApi_code() {
        return api_code;
    }

    public ApiDataBean getApi_data() {
        return api_data;
    }

    public static class ApiDataBean {

        private List<BannerBean> banner;
        private List<HotCitiesBean> hotCities;
        private SeckillActivityVoBean seckillActivityVo;
        private IntegralProductBannerBean integralProductBanner;
        private List<IntegralProductListBean> integralProductList;
        private List<MallBusinessHotelsBean> mallBusinessHotels;
        private List<TravelLinesBean> travelLines;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<HotCitiesBean> getHotCities() {
            return hotCities;
        }

        public SeckillActivityVoBean getSeckillActivityVo() {
            return seckillActivityVo;
        }

        public IntegralProductBannerBean getIntegralProductBanner() {
            return integralProductBanner;
        }

        public List<IntegralProductListBean> getIntegralProductList() {
            return integralProductList;
        }

        public List<MallBusinessHotelsBean> getMallBusinessHotels() {
            return mallBusinessHotels;
        }

        public List<TravelLinesBean> getTravelLines() {
            return travelLines;
        }

        /**
         * A banner holds only a picture address.
         */
        public static class BannerBean {

            private String picture;

            public String getPicture() {
                return picture;
            }
        }

        /**
         * Same shape as FirstPageBean's HotCitiesBean but a separate class, so neither can be
         * passed where the other is expected.
         */
        public static class HotCitiesBean {

            private String name;
            private String englishName;
            private String icon;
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

        /**
         * A single goods banner made of an image and an address, not a list.
         */
        public static class IntegralProductBannerBean {

            private String img;
            private String address;

            public String getImg() {
                return img;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class IntegralProductListBean {

            private String id;
            private String name;
            /**
             * A list of picture addresses, where a hotel row holds only one. It is null when
             * absent, so check for null and size before taking the first element.
             */
            private List<String> picture;
            private double price;
            /**
             * stock and sales are ints that default to 0, so an absent stock reads the same as a
             * stock of zero.
             */
            private int stock;
            private int sales;
            private String detailUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Replaces the name on this object, so every holder of the same row sees the new name.
             */
            public void setName(String name) {
                this.name = name;
            }

            public List<String> getPicture() {
                return picture;
            }

            public double getPrice() {
                return price;
            }

            public int getStock() {
                return stock;
            }

            public int getSales() {
                return sales;
            }

            public String getDetailUrl() {
                return detailUrl;
            }
        }

        /**
         * A hotel row with its own price, discount and star rating, where FirstPageBean's hotel
         * nests these in a room.
         */
        public static class MallBusinessHotelsBean {

            private String id;
            private String name;
            private String address;
            private String attributionAddress;
            private String picture;
            /**
             * Primitive price; 0.0 when absent.
             */
            private double price;
            /**
             * Boxed, so null means no discount price was given, as distinct from 0.0. For example,
             * price 300.0 with discountPrice null leaves no reduced price to show.
             */
            private Double discountPrice;
            private int commentGrade;
            /**
             * An int that defaults to 0 when absent.
             */
            private int star;
            /**
             * A list of strings under the name catepory; null when absent.
             */
            private List<String> catepory;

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

            public int getStar() {
                return star;
            }

            public List<String> getCatepory() {
                return catepory;
            }
        }

        /**
         * Same two fields as FirstPageBean's TravelLinesBean, but in a separate class.
         */
        public static class TravelLinesBean {

            private String travelLineId;
            private String cover;

            public String getTravelLineId() {
                return travelLineId;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
