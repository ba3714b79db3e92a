package cn.pelvimex.eshop.utils.common;

/**
 * Soft keyboard helper; MyInfoActivity keeps a field of this type and calls nothing on it.
 */
public class KeyBoardHelper {
}
