package cn.pelvimex.eshop.beans;

/**
 * Answer of a pay password check or update; no caller reads its body.
 */
public class PasswordBaseBean {
}
