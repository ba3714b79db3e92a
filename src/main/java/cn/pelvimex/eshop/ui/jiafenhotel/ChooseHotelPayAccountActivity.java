package cn.pelvimex.eshop.ui.jiafenhotel;

import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.ui.jiafenmarket.ChoosePayAccountActivity;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.AllAccount;

import rx.Observable;

/**
 * The pay-account chooser of a hotel order ("hotelId"); the rest is ChoosePayAccountActivity's.
 */
public class ChooseHotelPayAccountActivity extends ChoosePayAccountActivity {

    @Override
    protected Observable<AllAccount> getAccounts() {
        return RetrofitService.getAllHotleJfAccount(allmoney, getIntent().getStringExtra("hotelId"));
    }
}
