package cn.pelvimex.eshop.beans;

/**
 * RxBusNew event: the logistics panel asks to be closed.
 */
public class NotifLogistFragmentClose {
}
