/*
 * Lists the user's points accounts as a flat section list, with a header for each project followed
 * by its two balance rows, and marks the row that matches the current choice. initView reads the
 * extras, shows the amount and the Alipay and WeChat marks, then requests the accounts.
 * showAccounts builds the rows and the click that returns one. Picking a balance or a payment
 * channel sets the result and finishes at once.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.AccountSection;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.AllAccount;
import cn.pelvimex.eshop.ui.jiafenmarket.accountbean.ChildAccount;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Chooses how an order is paid: one of the user's points balances, listed by project, or Alipay
 * or WeChat. It is started for a result with the order's "allmoney" and the current choice
 * ("contractAccountId", "jiaFenAccountType", "payType"), and returns RESULT_OK with the chosen
 * balance as "accountMsg" or the chosen payType (0 Alipay, 1 WeChat). This one serves goods
 * orders ("productId"); the hotel, activity and phone-bill choosers differ only in getAccounts.
 */
public class ChoosePayAccountActivity extends BaseActivity {
    /**
     * Row labels: the first row of each account (index 0) is the rent balance and matches
     * jiaFenAccountType "A"; the second is the given balance.
     */
    public static final String RENT_BALANCE = "房租余额";
    public static final String GIVEN_BALANCE = "赠送加分";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pay_money_show)
    TextView payMoneyShow;
    @BindView(R.id.account_rec)
    RecyclerView accountRec;
    @BindView(R.id.emptytext)
    TextView emptytext;
    @BindView(R.id.ali_pay_choose)
    ImageView aliPayChoose;
    @BindView(R.id.wechat_pay_choose)
    ImageView wechatPayChoose;

    /**
     * Set in initView before getAccounts runs, so overrides can read it.
     */
    protected double allmoney;
    private String contractAccountId;
    private String jiaFenAccountType;
    private int payType;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_pay_account;
    }

    @OnClick({R.id.back, R.id.ali_pay_rt, R.id.wechat_pay_rt})
    protected void onChoosePayAccountClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ali_pay_rt:
                choosePayType(0);
                break;
            case R.id.wechat_pay_rt:
                choosePayType(1);
                break;
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        allmoney = intent.getDoubleExtra("allmoney", 0.0);
        contractAccountId = intent.getStringExtra("contractAccountId");
        jiaFenAccountType = intent.getStringExtra("jiaFenAccountType");
        // The default, 2, means neither channel is chosen, and it is the only value under which a
        // balance row is preselected.
        payType = intent.getIntExtra("payType", 2);
        title.setText("选择支付方式");
        payMoneyShow.setText(DoubleToIntgerUtils.formatDoubleTwo(allmoney));
        // At most one channel mark shows, and with payType 2 both stay hidden.
        aliPayChoose.setVisibility(payType == 0 ? View.VISIBLE : View.GONE);
        wechatPayChoose.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
        accountRec.setLayoutManager(new LinearLayoutManager(this));
        // Errors and non-"0" codes only show a toast, and showAccounts is not called.
        getAccounts().subscribe(new RxSubscribe<AllAccount>(this) {
            @Override
            protected void _onNext(AllAccount allAccount) {
                if (TextUtils.equals(allAccount.getApi_code(), "0")) {
                    showAccounts(allAccount.getApi_data());
                } else {
                    showToast(allAccount.getApi_message());
                }
            }

            @Override
            protected void _onError(String message) {
                showToast(message);
            }
        });
    }

    /** The user's points accounts for this order. */
    protected Observable<AllAccount> getAccounts() {
        return RetrofitService.getAllJfAccount(allmoney, getIntent().getStringExtra("productId"));
    }

    private void showAccounts(List<AllAccount.ApiDataBean> accounts) {
        final List<AccountSection> sections = new ArrayList<>();
        // -1 means no row is checked.
        int checked = -1;
        if (accounts != null) {
            for (AllAccount.ApiDataBean account : accounts) {
                // Each account adds three rows, so two accounts give header 0, rent 1, given 2,
                // header 3, rent 4, given 5.
                sections.add(new AccountSection(account.getProjectName(), account.getRoomNumberDesc(), account.isUseJiaFen()));
                String[] labels = {RENT_BALANCE, GIVEN_BALANCE};
                double[] balances = {account.getRentBalance(), account.getGivenBalance()};
                for (int i = 0; i < 2; i++) {
                    ChildAccount child = new ChildAccount(account.getProjectName(), labels[i],
                            DoubleToIntgerUtils.formatDoubleTwo(balances[i]), account.getContractAccountId(),
                            account.isUseJiaFen(), account.getDiscount());
                    // Preselects by contract id and by slot: jiaFenAccountType "A" picks the rent
                    // row and any other value the given row. The index is taken before the add, so
                    // it is the row being added; a match on the second account's rent row gives 4.
                    // A later match overwrites an earlier one.
                    if (payType == 2 && TextUtils.equals(child.getContractAccountId(), contractAccountId)
                            && (i == 0) == "A".equals(jiaFenAccountType)) {
                        checked = sections.size();
                    }
                    sections.add(new AccountSection(child));
                }
            }
        }
        // Shown when no account came back or accounts was null.
        emptytext.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
        final SectionAdapter adapter = new SectionAdapter(R.layout.item_pay_account_child, R.layout.item_pay_account_head, sections);
        adapter.setCheckItem(checked);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                AccountSection section = sections.get(position);
                // Headers and accounts not usable for points ignore the click, so nothing is
                // returned for them.
                if (section.isHeader || !section.isUseJiaFen()) {
                    return;
                }
                adapter.setCheckItem(position);
                // section.t is the ChildAccount, carrying the project, label, formatted balance,
                // contract id, usability and discount.
                setResult(RESULT_OK, new Intent().putExtra("accountMsg", section.t));
                finish();
            }
        });
        accountRec.setAdapter(adapter);
    }

    /**
     * Only payType is sent back, with no account.
     */
    private void choosePayType(int chosenPayType) {
        setResult(RESULT_OK, new Intent().putExtra("payType", chosenPayType));
        finish();
    }
}
