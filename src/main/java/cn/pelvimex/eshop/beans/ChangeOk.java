package cn.pelvimex.eshop.beans;

/**
 * Answer of an address or exchange change; no caller reads its body.
 */
public class ChangeOk {
}
