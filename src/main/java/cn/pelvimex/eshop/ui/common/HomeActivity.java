package cn.pelvimex.eshop.ui.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;

/**
 * The main screen: a bottom tab bar (home, travel notes, cooperation, me) over the fragment of the
 * chosen tab.
 */
public class HomeActivity extends BaseActivity {
    private ViewGroup homeTabs;
    private final Fragment[] tabFragments = new Fragment[4];

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        homeTabs = (ViewGroup) findViewById(R.id.home_tabs);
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
    }

    /** The fragment of a tab, or null while that tab's screen is not in the app. */
    private Fragment createTab(int index) {
        return null;
    }

    private void showTab(int index) {
        if (tabFragments[index] == null) {
            tabFragments[index] = createTab(index);
            if (tabFragments[index] == null) {
                return;
            }
            getSupportFragmentManager().beginTransaction().add(R.id.home_content, tabFragments[index]).commitNow();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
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
}
