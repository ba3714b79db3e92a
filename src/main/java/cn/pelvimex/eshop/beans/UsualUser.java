package cn.pelvimex.eshop.beans;

import java.io.Serializable;

/**
 * One of the user's usual travellers, as chosen for a booking.
 */
public class UsualUser implements Serializable {
    public String id;
    public String userName;
    public String phone;
    public String IDCard;
}
