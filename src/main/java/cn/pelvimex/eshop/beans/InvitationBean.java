/*
 * Keeps an invite picture and its score as two public, freely writable fields.
 */
package cn.pelvimex.eshop.beans;

public class InvitationBean {
    public String picture;
    public String inviteScore;
}
