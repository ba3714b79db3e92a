/*
 * Shows the owner's points account: a header with the masked bank card and total score, and two
 * radio-button tabs that switch between an exchange-history fragment and an account-detail
 * fragment in one container. initView sets up the status bar and registers this activity as the
 * radio group's listener. It then selects the account-detail tab, which reaches setTabSelection
 * through onCheckedChanged, and requests the account data. Fragments are added once with tags and
 * afterwards only hidden and shown.
 */
package cn.pelvimex.eshop.ui.jiafen;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.OwnerAccountMsg;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.jiafenhotel.AccountDetailFragment;
import cn.pelvimex.eshop.ui.jiafenhotel.ExchangeHistoryFragment;

import com.gyf.barlibrary.ImmersionBar;

public class JiaFenDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.exchange_history)
    RadioButton exchangeHistory;
    @BindView(R.id.account_detail)
    RadioButton accountDetail;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.container_fragment)
    FrameLayout containerFragment;
    private ImmersionBar mImmersionBar;
    private FragmentManager fragmentManager;
    @BindView(R.id.bankcard_show_tv)
    TextView bankcardShowTv;
    @BindView(R.id.owner_total_score)
    TextView ownerTotalScore;
    /**
     * Cached fragment instances; each stays null until it is first shown or recovered by tag from
     * the fragment manager.
     */
    private ExchangeHistoryFragment exchangeHistoryFragment;
    private AccountDetailFragment accountDetailFragment;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_jia_fen_detail;
    }

    @Override
    protected void initView() {

        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)
                    .init();
        }
        // fragmentManager and the listener must be in place before check, because check fires
        // onCheckedChanged when the checked id changes, and setTabSelection uses fragmentManager.
        fragmentManager = getSupportFragmentManager();
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.account_detail);

        initData();
    }

    private void initData() {
        RetrofitService.getOwnerAccountMsg()
                .subscribe(new RxSubscribe<OwnerAccountMsg>(this) {
                    @Override
                    protected boolean showDialog() {
                        return false;
                    }

                    @Override
                    protected void _onNext(OwnerAccountMsg ownerAccountMsg) {
                        OwnerAccountMsg.ApiDataBean api_data = ownerAccountMsg.getApi_data();
                        String bankNo = api_data.getBankNo();
                        // Keeps only the last four characters for display. For example, a
                        // ten-character number ending in 1234 gives substring(6, 10), shown as
                        // *1234. A number shorter than four characters is shown whole, and null
                        // shows nothing after the asterisk.
                        int length = bankNo == null ? 0 : bankNo.length();
                        String substring = length >= 4 ? bankNo.substring(length - 4, length) : (bankNo == null ? "" : bankNo);
                        bankcardShowTv.setText("银行卡(*"+substring+")");

                        String score = api_data.getScore();
                        ownerTotalScore.setText(score);

                    }

                    // Failures are ignored, leaving the header labels as the layout set them.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked radio button to a tab index; other ids leave the fragments as they are.
        switch (checkedId) {
            case R.id.exchange_history:
                setTabSelection(0);
                break;
            case R.id.account_detail:
                setTabSelection(1);
                break;
        }
    }
    @OnClick(R.id.back)
    protected void onJiaFenDetailClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }
    /**
     * Builds one transaction that hides every cached fragment and then shows the chosen one,
     * creating it and adding it under its tag on first use. It also swaps the two tab text colours
     * to mark the selection.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments are looked up by tag before new ones are created, so fragments the manager
        // restored after the activity is recreated are reused instead of being added a second
        // time.
        if (exchangeHistoryFragment == null) {
            exchangeHistoryFragment = (ExchangeHistoryFragment) fragmentManager.findFragmentByTag("exchange_history");
        }
        if (accountDetailFragment == null) {
            accountDetailFragment = (AccountDetailFragment) fragmentManager.findFragmentByTag("account_detail");
        }
        hideFragments(transaction);
        switch (index) {
            case 0:
                exchangeHistory.setTextColor(getResources().getColor(R.color.color_new_title));
                accountDetail.setTextColor(getResources().getColor(R.color.color_jiafenttab));

                if (exchangeHistoryFragment == null) {
                    exchangeHistoryFragment = ExchangeHistoryFragment.newInstance();
                    transaction.add(R.id.container_fragment, exchangeHistoryFragment, "exchange_history");
                } else {
                    transaction.show(exchangeHistoryFragment);
                }
                break;
            case 1:
                accountDetail.setTextColor(getResources().getColor(R.color.color_new_title));
                exchangeHistory.setTextColor(getResources().getColor(R.color.color_jiafenttab));

                if (accountDetailFragment == null) {
                    accountDetailFragment = AccountDetailFragment.newInstance();
                    transaction.add(R.id.container_fragment, accountDetailFragment, "account_detail");
                } else {
                    transaction.show(accountDetailFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss does not throw if the activity's state has already been saved;
        // the change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (exchangeHistoryFragment != null) {
            transaction.hide(exchangeHistoryFragment);
        }
        if (accountDetailFragment != null) {
            transaction.hide(accountDetailFragment);
        }
    }
    /**
     * Releases the ImmersionBar set up in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mImmersionBar != null){
            mImmersionBar.destroy();
        }
    }
}
