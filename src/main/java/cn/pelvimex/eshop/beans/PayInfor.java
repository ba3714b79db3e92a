package cn.pelvimex.eshop.beans;

/**
 * api_data of the order cancel calls; callers only read the envelope.
 */
public class PayInfor {
}
