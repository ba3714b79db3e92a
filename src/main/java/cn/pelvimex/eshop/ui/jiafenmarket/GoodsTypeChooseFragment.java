/*
 * Shows a list of goods categories as a paged grid inside a ViewPager, with at most 12 categories
 * per page, and adds a row of dots when there is more than one page. The container's height is set
 * in steps from the number of categories. Tapping a category posts a ChooseTypeIndex holding its
 * position in the full list on RxBusNew, and tapping the bottom view posts a GoodsTypeWindowClose.
 * The item click handler and the page listener share curIndex, which turns a position within a
 * page into a position in the whole list.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.beans.ChooseTypeIndex;
import cn.pelvimex.eshop.beans.GoodsTypeWindowClose;
import cn.pelvimex.eshop.ui.jiafenmarket.choosetypes.GridViewAdapter;
import cn.pelvimex.eshop.ui.jiafenmarket.choosetypes.ViewPagerAdapter;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsTypeChooseFragment extends BaseFragment {

    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.ll_dot)
    LinearLayout mLlDot;
    @BindView(R.id.type_rt)
    RelativeLayout typeRt;
    private int pageSize = 12;// 每页显示的最大的数量
    private int pageCount;// 总的页数
    private int curIndex = 0; // 当前显示的页
    private LayoutInflater inflater;
    private List<View> mPagerList;

    /**
     * The list is cast to Serializable, so the list passed in must be Serializable at runtime or
     * this throws ClassCastException; initView reads it back under the same "goodsTypeItems" key.
     */
    public static GoodsTypeChooseFragment newInstance(List<GoodsTpyesBean.ApiDataBean> goodsTypeItems) {
        GoodsTypeChooseFragment fragment = new GoodsTypeChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsTypeItems", (Serializable) goodsTypeItems);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only posts the close event; closing the window is left to whoever subscribes to
     * GoodsTypeWindowClose.
     */
    @OnClick({R.id.bottom_view})
    protected void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.bottom_view:
                RxBusNew.getDefault().post(new GoodsTypeWindowClose(true));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_goods_type_choose;
    }

    @Override
    protected void initView() {
        // Needs the arguments set by newInstance; a fragment built any other way has no
        // "goodsTypeItems" entry here.
        List<GoodsTpyesBean.ApiDataBean> hotelDataConditionList = (List<GoodsTpyesBean.ApiDataBean>) getArguments().getSerializable("goodsTypeItems");

        ViewGroup.LayoutParams layoutParams = typeRt.getLayoutParams();
        int size = hotelDataConditionList.size();
        // Height steps by count: up to 4 categories gives 90dp, 5 to 8 gives 190dp, and anything
        // above 8 gives 270dp. For example, 6 categories give 190dp. Past 12, the extra items go
        // to later pages and the height stays at 270dp.
        if (size <= 4) {
            int sereenHeight = CommonUtils.dpTopx(getActivity(), 90);
            layoutParams.height = sereenHeight;
        } else if (4 < size && size <= 8) {
            int sereenHeight = CommonUtils.dpTopx(getActivity(), 190);
            layoutParams.height = sereenHeight;
        } else {
            int sereenHeight = CommonUtils.dpTopx(getActivity(), 270);
            layoutParams.height = sereenHeight;
        }
        typeRt.setLayoutParams(layoutParams);

        inflater = LayoutInflater.from(getActivity());

        // Rounds up so a partly filled last page still gets a page: 25 categories / 12 = 2.08,
        // which gives 3 pages. An empty list gives 0 pages and no grids.
        pageCount = (int) Math.ceil(hotelDataConditionList.size() * 1.0 / pageSize);
        mPagerList = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {
            GridView gridView = (GridView) inflater.inflate(R.layout.gridview, mPager, false);
            // Every page's adapter gets the whole list together with its page index i and
            // pageSize.
            gridView.setAdapter(new GridViewAdapter(getActivity(), hotelDataConditionList, i, pageSize));
            mPagerList.add(gridView);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // position counts within the tapped page, so it is offset by the pages before
                    // it. Position 3 on the second page (curIndex 1) gives 3 + 1 * 12 = 15.
                    // curIndex only changes in the page listener that setOvalLayout installs.
                    int pos = position + curIndex * pageSize;
                    RxBusNew.getDefault().post(new ChooseTypeIndex(pos));
                }
            });
        }
        mPager.setAdapter(new ViewPagerAdapter(mPagerList));
        // A single page needs no indicator, so the dots and the page listener are only set up for
        // two or more pages.
        if (pageCount > 1) {
            mLlDot.setVisibility(View.VISIBLE);
            setOvalLayout();
        } else {
            mLlDot.setVisibility(View.GONE);
        }
    }


    /**
     * 创建指示器
     */
    public void setOvalLayout() {
        // Adds one dot per page. The first dot starts selected to match curIndex starting at 0.
        for (int i = 0; i < pageCount; i++) {
            mLlDot.addView(inflater.inflate(R.layout.dot, null));
        }
        // 默认显示第一页
        mLlDot.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.dot_type_selected);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // curIndex still holds the old page until the last line of this method, so that dot is
            // cleared before the new one is marked. If curIndex were updated first, the old dot
            // would stay selected.
            public void onPageSelected(int position) {
                // 取消圆点选中
                mLlDot.getChildAt(curIndex)
                        .findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_type_unselected);
                // 圆点选中
                mLlDot.getChildAt(position)
                        .findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_type_selected);
                curIndex = position;
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
