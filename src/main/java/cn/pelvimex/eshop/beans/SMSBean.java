package cn.pelvimex.eshop.beans;

/**
 * Answer of the phone number check; no caller reads its body.
 */
public class SMSBean {
}
