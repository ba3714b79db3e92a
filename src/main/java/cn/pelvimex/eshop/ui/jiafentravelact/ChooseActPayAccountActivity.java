package cn.pelvimex.eshop.ui.jiafentravelact;

import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.ui.jiafenmarket.ChoosePayAccountActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.AllAccount;

import rx.Observable;

/**
 * The pay-account chooser of an activity order ("activityId"); the rest is
 * ChoosePayAccountActivity's.
 */
public class ChooseActPayAccountActivity extends ChoosePayAccountActivity {

    @Override
    protected Observable<AllAccount> getAccounts() {
        return RetrofitService.getAllActJfAccount(allmoney, getIntent().getStringExtra("activityId"));
    }
}
