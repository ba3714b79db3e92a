/*
 * Holds a list of first-level map points. Each point is a region id and name, a latitude and
 * longitude pair, a count and a development progress value. All fields are read-only.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the first map level: regions with their site count.
 */
public class CooperationFirstLevelMapBean {
    private List<CooperationFirstLevelMap> cooperationFirstLevelMap;

    public List<CooperationFirstLevelMap> getCooperationFirstLevelMap() {
        return cooperationFirstLevelMap;
    }

    public static class CooperationFirstLevelMap {
        private String id;
        private String name;
        /**
         * Coordinates are primitive doubles, so a missing one reads as 0.0, which is itself a
         * valid position.
         */
        private double lat;
        private double lng;
        /**
         * An int that defaults to 0 when absent, the same as an empty region.
         */
        private int count;
        private int devProgress;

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

        public int getCount() {
            return count;
        }

        public int getDevProgress() {
            return devProgress;
        }
    }
}
