package cn.pelvimex.eshop.ui.profile.pay;

/**
 * 找回支付密码: the ID number and the SMS code are checked, then a new pay password is set.
 */
public class FindPayPassWordActivity extends SettingPayPassWordsActivity {

    @Override
    protected int getMode() {
        return MODE_FIND;
    }
}
