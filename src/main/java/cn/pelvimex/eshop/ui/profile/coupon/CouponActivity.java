/*
 * Hosts three coupon list pages, one for each status 0, 1 and 2, in a ViewPager with a RadioGroup
 * of tabs above it. Tab checks move the pager and page selection checks the matching tab, so the
 * two stay in step in both directions. The status bar is styled in initView and released in
 * onDestroy.
 */
package cn.pelvimex.eshop.ui.profile.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.FragmentAdapter;
import cn.pelvimex.eshop.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.coupon_rg)
    RadioGroup couponRg;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_coupon_layout;
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        }

        // The first tab is checked before the listener is attached, so this initial check does not
        // move the pager.
        couponRg.check(R.id.coupon_rb0);
        couponRg.setOnCheckedChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        List<Fragment> fragments=new ArrayList<>();
        fragments.add(CounponFragment.newInstance(0));
        fragments.add(CounponFragment.newInstance(1));
        fragments.add(CounponFragment.newInstance(2));
        FragmentAdapter fragmentAdapter=new FragmentAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(fragmentAdapter);
        // With three pages, a limit of 3 keeps every fragment alive while swiping, so each list
        // keeps what it has loaded.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Moving only when the pager is on another page stops the echo when onPageSelected has
        // just checked this tab.
        if (i==R.id.coupon_rb0&&viewPager.getCurrentItem()!=0){
            viewPager.setCurrentItem(0);
        }else if(i==R.id.coupon_rb1&&viewPager.getCurrentItem()!=1){
            viewPager.setCurrentItem(1);
        }else if(i==R.id.coupon_rb2&&viewPager.getCurrentItem()!=2){
            viewPager.setCurrentItem(2);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @OnClick({R.id.back})
    protected void onCouponClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Positions outside 0 to 2 leave the tab selection unchanged.
     */
    @Override
    public void onPageSelected(int i) {
        if(i==0){
            couponRg.check(R.id.coupon_rb0);
        }else if(i==1){
            couponRg.check(R.id.coupon_rb1);
        }else if(i==2){
            couponRg.check(R.id.coupon_rb2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
