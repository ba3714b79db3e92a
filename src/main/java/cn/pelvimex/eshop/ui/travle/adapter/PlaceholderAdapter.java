package cn.pelvimex.eshop.ui.travle.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A list whose rows are blank placeholders: the pages that use it put their content in its header
 * and footer views, so the rows only give the list a body.
 */
public class PlaceholderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PlaceholderAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A placeholder row shows nothing of its own.
    }
}
