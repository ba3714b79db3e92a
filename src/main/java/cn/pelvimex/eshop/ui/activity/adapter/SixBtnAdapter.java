/*
 * Binds each activity type to one grid cell showing its icon and name, leaving list handling to
 * BaseQuickAdapter.
 */
package cn.pelvimex.eshop.ui.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.ActFirstBean;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The activity types as a grid of icon buttons.
 */
public class SixBtnAdapter extends BaseQuickAdapter<ActFirstBean.ActivityTypesBean, BaseViewHolder> {

    public SixBtnAdapter(@LayoutRes int layoutResId, @Nullable List<ActFirstBean.ActivityTypesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActFirstBean.ActivityTypesBean item) {
        ImageView imageView = helper.getView(R.id.six_item_img);
        // The icon is loaded on every bind, so a recycled cell never keeps an earlier type's icon;
        // act_type_default is passed as the fallback image.
        GlideUtils.getInstance().loadImage(mContext, item.getIcon(), imageView, R.mipmap.act_type_default);
        helper.setText(R.id.six_item_name, item.getName());
    }
}
