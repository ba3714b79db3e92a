package cn.pelvimex.eshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.PersonMsg;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The traveller rows of an activity order: kind, count and price of one, with the points icon
 * when paid by points (pay way 2) and the RMB icon otherwise.
 */
public class ActPersonShowAdapter extends BaseQuickAdapter<PersonMsg, BaseViewHolder> {

    public ActPersonShowAdapter(@LayoutRes int layoutResId, @Nullable List<PersonMsg> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonMsg item) {
        helper.setText(R.id.adult_or_child, item.getName());
        helper.setText(R.id.person_num, "x" + item.getNum());
        helper.setText(R.id.money_tv_show, DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()));
        ImageView img = helper.getView(R.id.jiafen_or_money_img);
        if (item.getPayWay() == 2) {
            img.setImageResource(R.mipmap.jifen_bule);
        } else {
            img.setImageResource(R.mipmap.jifen_bule_rmb);
        }
    }
}
