/*
 * Hosts two tabs, picked through a radio group, each showing one fragment in container_fragment.
 * initView registers the activity as the group's listener and then checks the first button. This
 * opens the first tab through the same onCheckedChanged and setTabSelection path a user tap takes.
 * setTabSelection hides both fragments, then shows the chosen one or adds it on first use, and
 * recolors the buttons. The status bar set up in initView is released in onDestroy.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;

public class ExchangeRentBalanceAndPresentJFActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rent_balance_rb)
    RadioButton rentBalanceRb;
    @BindView(R.id.present_jf_rb)
    RadioButton presentJfRb;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.container_fragment)
    FrameLayout containerFragment;

    private ImmersionBar mImmersionBar;


    private FragmentManager fragmentManager;


    /**
     * Cached tab fragments. Each is null until it is first added or found by its tag.
     */
    private RentBalanceFragment rentBalanceFragment;
    private PresentJfFragment presentJfFragment;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_exchange_rent_balance_and_present_jf;
    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }

        fragmentManager = getSupportFragmentManager();
        // The listener is set before check; in the reverse order, check would fire no callback and
        // no tab would open at start.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.rent_balance_rb);
    }


    @OnClick({R.id.back})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Ids other than the two tab buttons are ignored.
        switch (checkedId) {
            case R.id.rent_balance_rb:
                setTabSelection(0);
                break;
            case R.id.present_jf_rb:
                setTabSelection(1);
                break;
        }
    }

    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After the activity is recreated, the fragment manager may already hold fragments under
        // these tags while the fields are null. Looking them up by tag reuses them instead of
        // adding a second copy.
        if (rentBalanceFragment == null) {
            rentBalanceFragment = (RentBalanceFragment) fragmentManager.findFragmentByTag("rent_balance");
        }
        if (presentJfFragment == null) {
            presentJfFragment = (PresentJfFragment) fragmentManager.findFragmentByTag("present_jf");
        }
        // Hiding both first means only the fragment shown or added below stays visible.
        hideFragments(transaction);

        switch (index) {
            case 0:
                // The selected tab gets color_new_title and the other gets color_jiafenttab.
                rentBalanceRb.setTextColor(getResources().getColor(R.color.color_new_title));
                presentJfRb.setTextColor(getResources().getColor(R.color.color_jiafenttab));
                if (rentBalanceFragment == null) {
                    rentBalanceFragment = RentBalanceFragment.newInstance();
                    transaction.add(R.id.container_fragment, rentBalanceFragment, "rent_balance");
                } else {
                    transaction.show(rentBalanceFragment);
                }
                break;
            case 1:
                presentJfRb.setTextColor(getResources().getColor(R.color.color_new_title));
                rentBalanceRb.setTextColor(getResources().getColor(R.color.color_jiafenttab));
                if (presentJfFragment == null) {
                    presentJfFragment = PresentJfFragment.newInstance();
                    transaction.add(R.id.container_fragment, presentJfFragment, "present_jf");
                } else {
                    transaction.show(presentJfFragment);
                }
                break;
        }

        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, at the
        // cost of the change possibly not surviving a restore.
        transaction.commitAllowingStateLoss();
    }


    private void hideFragments(FragmentTransaction transaction) {

        // A fragment that was never created or found has nothing to hide.
        if (rentBalanceFragment != null) {
            transaction.hide(rentBalanceFragment);
        }
        if (presentJfFragment != null) {
            transaction.hide(presentJfFragment);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }

    }
}
