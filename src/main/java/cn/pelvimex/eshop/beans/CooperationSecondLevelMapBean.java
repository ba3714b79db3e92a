/*
 * Lists the second-level map points of one region, each with an id, a name, a latitude and
 * longitude, a development progress value and a detail url. It mirrors the first-level point but
 * has detailUrl in place of the count.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the second map level: the sites of one region.
 */
public class CooperationSecondLevelMapBean {
    private List<CooperationSecondLevelMap> cooperationSecondLevelMap;

    public List<CooperationSecondLevelMap> getCooperationSecondLevelMap() {
        return cooperationSecondLevelMap;
    }

    public static class CooperationSecondLevelMap {
        private String id;
        private String name;
        private double lat;
        private double lng;
        private int devProgress;
        /**
         * Address of the site's detail page; the first-level point has no such field.
         */
        private String detailUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public int getDevProgress() {
            return devProgress;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }
}
