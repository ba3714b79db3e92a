package cn.pelvimex.eshop.utils.constant;

/**
 * Values shared between screens.
 */
public class Constants {
    /** ActFagment's city picker: 0 while hidden, 1 while shown. */
    public static int showindex = 0;
}
