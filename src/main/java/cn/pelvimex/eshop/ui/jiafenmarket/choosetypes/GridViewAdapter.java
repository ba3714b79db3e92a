/*
 * Adapts a slice of a shared goods-type list to one grid page. The list is not copied; position p
 * on page n maps to index n * pageSize + p, in getItem and getItemId alike. getView reuses a
 * recycled cell when given one and only sets its name.
 */
package cn.pelvimex.eshop.ui.jiafenmarket.choosetypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.ui.jiafenmarket.GoodsTpyesBean;

import java.util.List;

/**
 * One page of the goods-type chooser: the types from page * pageSize on, at most pageSize of them.
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsTpyesBean.ApiDataBean> types;
    private int page;
    private int pageSize;

    public GridViewAdapter(Context context, List<GoodsTpyesBean.ApiDataBean> types, int page, int pageSize) {
        this.context = context;
        this.types = types;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Example: 10 types with pageSize 8: page 0 gives min(8, 10) = 8 cells, page 1 gives
        // min(8, 2) = 2, holding indices 8 and 9.
        return Math.min(pageSize, types.size() - page * pageSize);
    }

    @Override
    public GoodsTpyesBean.ApiDataBean getItem(int position) {
        return types.get(position + page * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + page * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_type_grid, parent, false);
        }
        TextView name = convertView.findViewById(R.id.goods_type_name);
        name.setText(getItem(position).getName());
        return convertView;
    }
}
