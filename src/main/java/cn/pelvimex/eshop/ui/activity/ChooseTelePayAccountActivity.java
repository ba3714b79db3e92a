package cn.pelvimex.eshop.ui.activity;

import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.ui.jiafenmarket.ChoosePayAccountActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.AllAccount;

import rx.Observable;

/**
 * The pay-account chooser of a phone-bill top-up ("productId"); the rest is
 * ChoosePayAccountActivity's.
 */
public class ChooseTelePayAccountActivity extends ChoosePayAccountActivity {

    @Override
    protected Observable<AllAccount> getAccounts() {
        return RetrofitService.getAllTeleJfAccount(getIntent().getStringExtra("productId"), String.valueOf(allmoney));
    }
}
