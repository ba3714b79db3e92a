/*
 * Full-screen picture viewer. initView reads the image URLs and the start position from the intent
 * and fills a ViewPager with one ImageView per URL. A page-change listener keeps the "n/total"
 * label in step. The imgs list is shared by the pager adapter and showIndex, and it is set before
 * the adapter so both see the same data.
 */
package cn.pelvimex.eshop.ui.allimglook;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures: the "imgs" extra, swiped one at a time, opening at the "position" extra,
 * with "n/total" above them.
 */
public class LookImgActivity extends BaseActivity {
    @BindView(R.id.look_img_pager)
    ViewPager lookImgPager;
    @BindView(R.id.look_img_index)
    TextView lookImgIndex;

    /**
     * Starts empty, so a missing "imgs" extra gives an empty pager and a blank label rather than a
     * null list.
     */
    private List<String> imgs = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_look_img;
    }

    @OnClick(R.id.back)
    protected void onLookImgClicked(View view) {
        finish();
    }

    @Override
    protected void initView() {
        ArrayList<String> extra = getIntent().getStringArrayListExtra("imgs");
        if (extra != null) {
            imgs = extra;
        }
        int position = getIntent().getIntExtra("position", 0);
        lookImgPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(LookImgActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.getInstance().loadImage(LookImgActivity.this, imgs.get(position), imageView, R.mipmap.default_icon450_450);
                // Views are made on demand and removed in destroyItem, so only pages near the
                // current one are held.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        lookImgPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An out-of-range position is ignored and the pager stays on page 0; passing false jumps
        // there without animating.
        if (position >= 0 && position < imgs.size()) {
            lookImgPager.setCurrentItem(position, false);
        }
        // Sets the label even when no page change happens, as with position 0. For example,
        // position 2 of 5 images shows "3/5" from the start.
        showIndex(lookImgPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Positions are zero-based, hence the + 1; an empty list shows an empty label instead of
        // "1/0".
        lookImgIndex.setText(imgs.isEmpty() ? "" : (position + 1) + "/" + imgs.size());
    }
}
