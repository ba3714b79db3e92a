/*
 * Assigns TelephoneBillActivity's eleven view fields and attaches debouncing click listeners to
 * eight views, all routed to onButtonClicked. Three of the clicked views, rt_jiafen_pay,
 * rt_wechat_pay and rt_ali_pay, also fill fields. The other five (back, btn_invest_history,
 * jifen_rt_right_btn, read_sym_person_btn, btn_invest) are only listened to. Each listened view is
 * kept in its own private field so unbind can detach its listener after nulling the activity's
 * fields.
 */
package cn.pelvimex.eshop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.ZpPhoneEditText;

public class TelephoneBillActivity_ViewBinding<T extends TelephoneBillActivity> implements Unbinder {
  protected T target;

  /**
   * One private field per listened view, set in the constructor and cleared in unbind; the names
   * are kept as they stand.
   */
  private View view2131690523;

  private View view2131689831;

  private View view2131689835;

  private View view2131689722;

  private View view2131690520;

  private View view2131690531;

  private View view2131689770;

  private View view2131690538;

  @UiThread
  public TelephoneBillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each lookup that also needs a listener.
    View view;
    target.recTelephoneBillChoose = Utils.findRequiredViewAsType(source, R.id.rec_telephone_bill_choose, "field 'recTelephoneBillChoose'", RecyclerView.class);
    // The lookup casts to ZpPhoneEditText and throws if the layout's et_phone view has another
    // type.
    target.et_PhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_PhoneNum'", ZpPhoneEditText.class);
    target.jifenRightTop = Utils.findRequiredViewAsType(source, R.id.jifen_right_top, "field 'jifenRightTop'", ImageView.class);
    // The description names both field and method; it appears in the error message when the view
    // is absent.
    view = Utils.findRequiredView(source, R.id.rt_jiafen_pay, "field 'rtJiafenPay' and method 'onButtonClicked'");
    target.rtJiafenPay = Utils.castView(view, R.id.rt_jiafen_pay, "field 'rtJiafenPay'", RelativeLayout.class);
    view2131690523 = view;
    // Every listener passes the clicked view to the same onButtonClicked, so that view is the only
    // thing telling the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.wechatRightTop = Utils.findRequiredViewAsType(source, R.id.wechat_right_top, "field 'wechatRightTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rt_wechat_pay, "field 'rtWechatPay' and method 'onButtonClicked'");
    target.rtWechatPay = Utils.castView(view, R.id.rt_wechat_pay, "field 'rtWechatPay'", RelativeLayout.class);
    view2131689831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.aliRightTop = Utils.findRequiredViewAsType(source, R.id.ali_right_top, "field 'aliRightTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rt_ali_pay, "field 'rtAliPay' and method 'onButtonClicked'");
    target.rtAliPay = Utils.castView(view, R.id.rt_ali_pay, "field 'rtAliPay'", RelativeLayout.class);
    view2131689835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.tvProjectJfFromTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_project_jf_from_type_show, "field 'tvProjectJfFromTypeShow'", TextView.class);
    target.tvDefalutProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_defalut_project_show, "field 'tvDefalutProjectShow'", TextView.class);
    target.tvTotalJfShow = Utils.findRequiredViewAsType(source, R.id.tv_total_jf_show, "field 'tvTotalJfShow'", TextView.class);
    // The back view gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onButtonClicked'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invest_history, "method 'onButtonClicked'");
    view2131690520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_rt_right_btn, "method 'onButtonClicked'");
    view2131690531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_sym_person_btn, "method 'onButtonClicked'");
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invest, "method 'onButtonClicked'");
    view2131690538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target right after this check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven field-backed views are nulled here; the five listen-only views have no
    // fields on the activity.
    target.recTelephoneBillChoose = null;
    target.et_PhoneNum = null;
    target.jifenRightTop = null;
    target.rtJiafenPay = null;
    target.wechatRightTop = null;
    target.rtWechatPay = null;
    target.aliRightTop = null;
    target.rtAliPay = null;
    target.tvProjectJfFromTypeShow = null;
    target.tvDefalutProjectShow = null;
    target.tvTotalJfShow = null;

    // Each listener is detached before its holder is cleared, so no view keeps calling
    // onButtonClicked after unbind.
    view2131690523.setOnClickListener(null);
    view2131690523 = null;
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131690520.setOnClickListener(null);
    view2131690520 = null;
    view2131690531.setOnClickListener(null);
    view2131690531 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131690538.setOnClickListener(null);
    view2131690538 = null;
  }
}
