/*
 * Shows the first-launch guide: on the first open it clears a shared-preferences flag and lets the
 * user page through three image fragments, and on later opens it goes to HomeActivity. The guide
 * ends when the user tries to swipe past the last page, which is detected from the sequence of
 * pager scroll states rather than from page selection.
 */
package cn.pelvimex.eshop.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.GuidePagerAdapter;
import cn.pelvimex.eshop.utils.common.SharePreHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次使用
 */
public class GuideActivity extends FragmentActivity {
    private ViewPager viewPager;
    private PagerAdapter mPgAdapter;
    private List<Fragment> mListFragment = new ArrayList<>();
    /**
     * False right after a drag starts and true once the pager settles, so it tells whether the
     * last drag actually moved to another page.
     */
    private boolean misScrolled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
    }

    private void initView() {
        // The flag defaults to true, so only a later open, after it has been cleared, skips
        // straight to HomeActivity.
        if (!SharePreHelper.getIns().getBooleanData("isFirstOpen", true)) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
        // Cleared at once, so the guide shows only once even if the user leaves it partway.
        SharePreHelper.getIns().setBooleanData("isFirstOpen", false);
        viewPager = findViewById(R.id.vp_activity);
        mListFragment.add(GuideitemFragment.newInstance(0));
        mListFragment.add(GuideitemFragment.newInstance(1));
        mListFragment.add(GuideitemFragment.newInstance(2));
        mPgAdapter = new GuidePagerAdapter(getSupportFragmentManager(), mListFragment);
        viewPager.setAdapter(mPgAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // A drag on the last page that cannot move goes from dragging straight to
                        // idle with the flag still false, which opens HomeActivity; reaching the
                        // last page by a swipe passes through settling, which sets the flag, so
                        // nothing is launched.
                        if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 &&
                                !misScrolled) {
                            startActivity(new Intent(GuideActivity.this, HomeActivity.class));
                            finish();
                        }
                        misScrolled = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        misScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        misScrolled = true;
                        break;
                }
            }
        });
    }
}
