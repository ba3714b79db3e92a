package cn.pelvimex.eshop.net;

import java.util.List;

/**
 * An answer envelope whose api_data is a list.
 */
public class BaseListModel<T> extends BaseObjectModel<List<T>> {
}
