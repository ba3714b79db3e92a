package cn.pelvimex.eshop.ui.profile.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.FragmentAdapter;
import cn.pelvimex.eshop.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The shape of the three order lists (goods, hotels, activities): a title bar with back and one
 * tab per order state over the area's list fragment for that state. A subclass gives the title,
 * the tab names, the state of each tab and the fragment.
 */
public abstract class AllOrdersActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_tabs)
    TabLayout orderTabs;
    @BindView(R.id.order_pager)
    ViewPager orderPager;

    protected abstract String getTitleText();

    protected abstract String[] getTabNames();

    /** The state each tab lists, as the list fragment and the server count it. */
    protected abstract int[] getTabTypes();

    protected abstract Fragment newListFragment(int type);

    @Override
    protected int getLayoutID() {
        return R.layout.activity_all_orders;
    }

    @OnClick({R.id.back})
    protected void onAllOrdersClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        title.setText(getTitleText());
        int[] types = getTabTypes();
        List<Fragment> fragments = new ArrayList<>();
        for (int type : types) {
            fragments.add(newListFragment(type));
        }
        orderPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        orderPager.setOffscreenPageLimit(types.length);
        orderTabs.setupWithViewPager(orderPager);
        String[] names = getTabNames();
        for (int i = 0; i < names.length; i++) {
            orderTabs.getTabAt(i).setText(names[i]);
        }
    }
}
