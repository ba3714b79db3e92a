/*
 * Binds an activity item to a row by setting its name and loading its cover image, with a square
 * default image as the fallback. BaseQuickAdapter calls convert once per bound row. The favourite
 * count, view count and date text views are set to the same fixed strings for every row, not to
 * values from the item.
 */
package cn.pelvimex.eshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.SearchIndexNewBean;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StroyAdapter extends BaseQuickAdapter<SearchIndexNewBean.ActivitiesBean, BaseViewHolder> {

    public StroyAdapter(@LayoutRes int layoutResId, @Nullable List<SearchIndexNewBean.ActivitiesBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchIndexNewBean.ActivitiesBean item) {
        TextView textView = helper.getView(R.id.travle_name_tv);
        textView.setText(item.getName());
        ImageView imageView = helper.getView(R.id.avatar_iv);
        // The three text views set after this line do not read from item, so every row shows
        // identical values there.
        GlideUtils.getInstance().loadImage(mContext,item.getCover(),imageView,R.mipmap.default_icon450_450);
        ((TextView)helper.getView(R.id.travle_favorite_num_tv)).setText("10");
        ((TextView)helper.getView(R.id.travle_see_num_tv)).setText("10");
        ((TextView)helper.getView(R.id.travle_date_tv)).setText("1-10");
    }

}
