package cn.pelvimex.eshop.beans;

/**
 * One message of the user's message list.
 */
public class MessageBean {
    public String id;
    public String title;
    public String content;
    public String createDate;
}
