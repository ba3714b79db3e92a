package cn.pelvimex.eshop.ui.travle.adapter;

/**
 * Number of rows the paged lists ask for in one request.
 */
public class AutoItemPageSize {
    public static int pageSize = 10;
}
