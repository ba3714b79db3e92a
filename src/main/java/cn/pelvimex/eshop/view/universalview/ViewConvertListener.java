package cn.pelvimex.eshop.view.universalview;

/**
 * Binds the views of a {@link NiceDialog}'s layout each time the dialog makes them.
 */
public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
