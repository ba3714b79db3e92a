/*
 * A ListView adapter over a list of hotel facility beans. The item count and the item at each
 * position come from the list passed to the constructor. Each row's id is its position.
 */
package cn.pelvimex.eshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.pelvimex.eshop.beans.SpecialHotelDetailBean;
import cn.pelvimex.eshop.view.HorizontalListView;

import java.util.List;

public class SpecialHotelDetailLabelListAdapter extends BaseAdapter {
    private List<SpecialHotelDetailBean.FacilitiesBean> facilitiesBeens;
    private Context context;
    private LayoutInflater layoutInflater;

    public SpecialHotelDetailLabelListAdapter(Context context, List<SpecialHotelDetailBean.FacilitiesBean> facilitiesBeens) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The list is kept by reference and must be non-null. getCount reads its size on every
        // call, so changes to the caller's list show up at the next layout.
        this.facilitiesBeens = facilitiesBeens;
    }

    @Override
    public int getCount() {
        return facilitiesBeens.size();
    }

    @Override
    public Object getItem(int position) {
        return facilitiesBeens.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when items move and are not stable across data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    private class ViewHolder{
        private HorizontalListView detail_label_list;
    }
}
