package cn.pelvimex.eshop.beans;

/**
 * One guest's comment on a hotel: who and when, the four scores given when writing it
 * (environment, service, traffic, value for money) and the text.
 */
public class HotelCommentBean {
    private String userName;
    private String createDate;
    private String comment;
    private int environmental;
    private int service;
    private int traffic;
    private int performance;

    public String getUserName() {
        return userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getComment() {
        return comment;
    }

    public int getEnvironmental() {
        return environmental;
    }

    public int getService() {
        return service;
    }

    public int getTraffic() {
        return traffic;
    }

    public int getPerformance() {
        return performance;
    }
}
