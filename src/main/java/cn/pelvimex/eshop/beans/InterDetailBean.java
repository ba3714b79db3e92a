package cn.pelvimex.eshop.beans;

/**
 * Answer of the points detail list; ApiDataBean is one record.
 */
public class InterDetailBean {

    public static class ApiDataBean {
        public String content;
        public String score;
        public String createDate;
    }
}
