package cn.pelvimex.eshop.beans;

/**
 * RxBusNew event: the hotel facilities panel asks to be closed.
 */
public class NotifFacFragmentClose {
}
