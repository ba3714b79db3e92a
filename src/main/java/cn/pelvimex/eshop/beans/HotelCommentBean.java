package cn.pelvimex.eshop.beans;

/**
 * One guest's comment on a hotel: who and when, the four scores given when writing it
 * (environment, service, traffic, value for money) and the text.
 */
public class HotelCommentBean {
    private String userName;
    private String createDate;
    private String comment;
    private float environmental;
    private float service;
    private float traffic;
    private float performance;

    public String getUserName() {
        return userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getComment() {
        return comment;
    }

    public float getEnvironmental() {
        return environmental;
    }

    public float getService() {
        return service;
    }

    public float getTraffic() {
        return traffic;
    }

    public float getPerformance() {
        return performance;
    }
}
