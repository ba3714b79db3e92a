/*
 * For each room item, shows its name in a fixed text colour when the room type is 0. For any other
 * type, the text view is hidden. BaseQuickAdapter calls convert once per bound row.
 */
package cn.pelvimex.eshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.SpecialHotelAllroom;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpecialRoomChildAdapter extends BaseQuickAdapter<SpecialHotelAllroom.RoomsBean, BaseViewHolder> {

    public SpecialRoomChildAdapter(@LayoutRes int layoutResId, @Nullable List<SpecialHotelAllroom.RoomsBean> data) {

        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SpecialHotelAllroom.RoomsBean item) {
        TextView textView = helper.getView(R.id.child_room_num);
        int type = item.getType();
        // Both branches set visibility because row views are reused: a hidden row later bound to a
        // type-0 room must be made visible again, and a shown row bound to another type must be
        // hidden.
        if (type == 0){
            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.child_room_num,item.getName());
            // The colour is taken from the text view's own resources.
            int textcolor = textView.getResources().getColor(R.color.special_item_textcolor);
            helper.setTextColor(R.id.child_room_num,textcolor);
        }else{
            textView.setVisibility(View.GONE);
        }

    }

}
