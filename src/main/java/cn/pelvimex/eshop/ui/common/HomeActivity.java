/*
 * Hosts four tab fragments in home_content under the bottom bar home_tabs. showTab creates a tab's
 * fragment the first time it is needed and adds it under the tag "tab" plus its index. From then
 * on it only shows that fragment and hides the rest, so each tab keeps its state. Two bus
 * subscriptions opened in initView and closed in onDestroy let other code hide the bar or open the
 * market.
 */
package cn.pelvimex.eshop.ui.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.RetrunMainSkipMarket;
import cn.pelvimex.eshop.ui.cooperation.CooperationSingleFragment;
import cn.pelvimex.eshop.ui.jiafenhotel.MainTabShowOrHide;
import cn.pelvimex.eshop.ui.jiafenhotel.MeCenterFragment;
import cn.pelvimex.eshop.ui.jiafenhotel.NewFirstFragment;
import cn.pelvimex.eshop.ui.jiafenhotel.TravelSelectNotesFragment;
import cn.pelvimex.eshop.ui.jiafenmarket.MarketMainActivity;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import rx.Subscription;
import rx.functions.Action1;

/**
 * The main screen: a bottom tab bar (home, travel notes, cooperation, me) over the fragment of the
 * chosen tab. The travel-notes tab hides and shows the tab bar (MainTabShowOrHide); the home tab's
 * gift and travel-goods buttons open the points market (RetrunMainSkipMarket).
 */
public class HomeActivity extends BaseActivity {
    private ViewGroup homeTabs;
    /**
     * Slot i holds the fragment of tab i, or null until that tab is first shown or found again by
     * its tag.
     */
    private final Fragment[] tabFragments = new Fragment[4];
    private Subscription tabBarSubscription;
    private Subscription marketSubscription;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        homeTabs = findViewById(R.id.home_tabs);
        // A child's position is its tab index, and showTab reads a child and a slot for each index
        // 0 to 3, so the bar needs exactly four children.
        for (int i = 0; i < homeTabs.getChildCount(); i++) {
            final int index = i;
            homeTabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTab(index);
                }
            });
        }
        showTab(0);
        tabBarSubscription = RxBusNew.getDefault().toObservable(MainTabShowOrHide.class).subscribe(new Action1<MainTabShowOrHide>() {
            @Override
            public void call(MainTabShowOrHide event) {
                // GONE rather than INVISIBLE, so the bar gives up its space while hidden.
                homeTabs.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
            }
        });
        marketSubscription = RxBusNew.getDefault().toObservable(RetrunMainSkipMarket.class).subscribe(new Action1<RetrunMainSkipMarket>() {
            @Override
            public void call(RetrunMainSkipMarket event) {
                startActivity(MarketMainActivity.class);
            }
        });
    }

    /**
     * Maps a slot to a new fragment; any index other than 0, 1 or 2 falls to the me tab.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return NewFirstFragment.myInstance();
            case 1:
                return TravelSelectNotesFragment.newInstance();
            case 2:
                return CooperationSingleFragment.newInstance();
            default:
                return MeCenterFragment.newInstance();
        }
    }

    private void showTab(int index) {
        for (int i = 0; i < tabFragments.length; i++) {
            if (tabFragments[i] == null) {
                // After the activity is recreated, the fragment manager may already hold fragments
                // tagged "tab0" to "tab3"; picking them up here keeps a second copy from being
                // added.
                tabFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
        }
        if (tabFragments[index] == null) {
            tabFragments[index] = createTab(index);
            // commitNow adds the new fragment at once, before the show/hide transaction below
            // works on it.
            getSupportFragmentManager().beginTransaction().add(R.id.home_content, tabFragments[index], "tab" + index).commitNow();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: the first tap on tab 2 while tab 0 is open adds "tab2", shows it, hides tab 0,
        // skips the still-null slots 1 and 3, and marks only child 2 selected.
        for (int i = 0; i < tabFragments.length; i++) {
            if (tabFragments[i] != null) {
                if (i == index) {
                    transaction.show(tabFragments[i]);
                } else {
                    transaction.hide(tabFragments[i]);
                }
            }
            homeTabs.getChildAt(i).setSelected(i == index);
        }
        transaction.commitNow();
    }

    @Override
    protected void onDestroy() {
        // Each subscription's action holds this activity; ending both here stops the bus from
        // reaching it after destruction.
        tabBarSubscription.unsubscribe();
        marketSubscription.unsubscribe();
        super.onDestroy();
    }
}
