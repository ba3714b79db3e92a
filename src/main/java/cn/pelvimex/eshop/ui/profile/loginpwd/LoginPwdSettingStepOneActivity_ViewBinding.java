/*
 * Binds the views of LoginPwdSettingStepOneActivity to its fields and routes clicks on four views
 * to onLoginPwdSettingClicked. The constructor looks up each view by id and casts it to the
 * field's type. For each clickable view it keeps the view in a field and installs a click
 * listener. unbind reverses all of this, so it must run at most once per binding.
 */
package cn.pelvimex.eshop.ui.profile.loginpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.CountdownView;

public class LoginPwdSettingStepOneActivity_ViewBinding<T extends LoginPwdSettingStepOneActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * This and the next three fields hold the clickable views only so unbind can detach their
     * listeners.
     */
    private View view2131689931;

    private View view2131689934;

    private View view2131689936;

    private View view2131689722;

    @UiThread
    public LoginPwdSettingStepOneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onLoginPwdSettingClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", TextView.class);
        view2131689931 = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling the
        // activity's switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginPwdSettingClicked(p0);
            }
        });
        target.settingHint1 = Utils.findRequiredViewAsType(source, R.id.setting_hint_1, "field 'settingHint1'", TextView.class);
        target.settingHint2 = Utils.findRequiredViewAsType(source, R.id.setting_hint_2, "field 'settingHint2'", TextView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.codeImgNumberEt = Utils.findRequiredViewAsType(source, R.id.code_img_number_et, "field 'codeImgNumberEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'onLoginPwdSettingClicked'");
        target.codeImg = Utils.castView(view, R.id.code_img, "field 'codeImg'", ImageView.class);
        view2131689934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginPwdSettingClicked(p0);
            }
        });
        target.codeTvEt = Utils.findRequiredViewAsType(source, R.id.code_tv_et, "field 'codeTvEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onLoginPwdSettingClicked'");
        target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", CountdownView.class);
        view2131689936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginPwdSettingClicked(p0);
            }
        });
        // back has no field in the activity, only a click handler, so this view is kept solely for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.back, "method 'onLoginPwdSettingClicked'");
        view2131689722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginPwdSettingClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, since the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.btnNextStep = null;
        target.settingHint1 = null;
        target.settingHint2 = null;
        target.phoneEt = null;
        target.codeImgNumberEt = null;
        target.codeImg = null;
        target.codeTvEt = null;
        target.codeTv = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // anonymous listeners.
        view2131689931.setOnClickListener(null);
        view2131689931 = null;
        view2131689934.setOnClickListener(null);
        view2131689934 = null;
        view2131689936.setOnClickListener(null);
        view2131689936 = null;
        view2131689722.setOnClickListener(null);
        view2131689722 = null;

        this.target = null;
    }
}
