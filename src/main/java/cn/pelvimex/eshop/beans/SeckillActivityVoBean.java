/*
 * Describes one flash-sale session: its id, name, description, a status code, a start date as text
 * and its list of goods. Each good nests a tag with its own price, sale count and total, and that
 * tag nests the session it belongs to, three levels deep. The goods and both nested types
 * implement Serializable while the session does not, so a single good, not the whole session, can
 * travel between screens.
 */
package cn.pelvimex.eshop.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A flash-sale session with its goods.
 */
public class SeckillActivityVoBean {

    private String id;
    private String name;
    private String describes;
    private int status;
    /**
     * Kept as text; any comparison with the current time needs it parsed first.
     */
    private String startDate;
    private List<GoodsLsitBean> goodsLsit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescribes() {
        return describes;
    }

    public int getStatus() {
        return status;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<GoodsLsitBean> getGoodsLsit() {
        return goodsLsit;
    }

    /**
     * One flash-sale product; passed between screens as a Serializable extra.
     */
    public static class GoodsLsitBean implements Serializable {

        private String id;
        private String name;
        private double price;
        private int stock;
        private List<String> picture;
        private String detailUrl;
        private String shareText;
        private ShowTagBean showTag;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public List<String> getPicture() {
            return picture;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getShareText() {
            return shareText;
        }

        /**
         * Null if never set, so reading getShowTag().getPrice() needs a check first.
         */
        public ShowTagBean getShowTag() {
            return showTag;
        }

        /**
         * Must stay Serializable: serializing a GoodsLsitBean writes its showTag too, and a
         * non-serializable object there would throw NotSerializableException.
         */
        public static class ShowTagBean implements Serializable {

            private double price;
            private int showSaleNum;
            private int allNum;
            private SeckillActivityBean seckillActivity;

            public double getPrice() {
                return price;
            }

            public int getShowSaleNum() {
                return showSaleNum;
            }

            public int getAllNum() {
                return allNum;
            }

            public SeckillActivityBean getSeckillActivity() {
                return seckillActivity;
            }

            /**
             * Serializable for the same reason, since ShowTagBean carries it in seckillActivity
             * and serializing the tag writes it too.
             */
            public static class SeckillActivityBean implements Serializable {

                private String id;

                public String getId() {
                    return id;
                }
            }
        }
    }
}
