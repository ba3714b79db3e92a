/*
 * Shows one guide image chosen by the page index in its arguments bundle. newInstance stores the
 * index there so it is kept when the fragment is recreated, and initView reads it back and loads
 * the matching drawable with Glide.
 */
package cn.pelvimex.eshop.ui.common;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;

import com.bumptech.glide.Glide;

/**
 * 启动引导页
 */
public class GuideitemFragment extends BaseFragment {
    @BindView(R.id.guideimg)
    ImageView guideimg;
    private int position;

    public static GuideitemFragment newInstance(int position) {
        GuideitemFragment f = new GuideitemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_guide_item;
    }

    @Override
    protected void initView() {
        position = getArguments().getInt("position");
        // Only indices 0 to 2 load an image; any other value leaves the ImageView empty.
        switch (position) {
            case 0:
                Glide.with(this).load(R.mipmap.guide01).into(guideimg);
                break;
            case 1:
                Glide.with(this).load(R.mipmap.guide02).into(guideimg);
                break;
            case 2:
                Glide.with(this).load(R.mipmap.guide03).into(guideimg);
                break;
        }
    }
}
