/*
 * Feeds a view pager two parallel lists, fragments for the pages and category beans for the tab
 * titles, matched by index; both lists are kept by reference, so changes made to them elsewhere
 * show up here.
 */
package cn.pelvimex.eshop.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.pelvimex.eshop.ui.jiafenmarket.GoodsTpyesBean;

import java.util.List;

/**
 * Pages of the goods categories: one fragment per type, titled with the type's name.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<GoodsTpyesBean.ApiDataBean> types;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<GoodsTpyesBean.ApiDataBean> types) {
        super(fm);
        this.fragments = fragments;
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getCount counts only fragments, so types must have at least as many entries or a title
        // lookup throws IndexOutOfBoundsException.
        return types.get(position).getName();
    }
}
