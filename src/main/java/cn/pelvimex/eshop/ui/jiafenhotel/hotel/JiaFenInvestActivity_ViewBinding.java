/*
 * Wires the JiaFenInvestActivity layout to the activity. The constructor finds the list, the two
 * payment-option rows with their check images, and the back control inside the given root view. It
 * stores them in the activity's fields and sends clicks on the three clickable views to
 * JiaFenInvestClicked. unbind undoes this and may run only once after the constructor; a second
 * call throws.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class JiaFenInvestActivity_ViewBinding<T extends JiaFenInvestActivity> implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The views that get click listeners are kept here so that unbind can remove those listeners.
   */
  private View wechatRtView;

  private View aliRtView;

  private View backView;

  @UiThread
  public JiaFenInvestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted description if the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.wechatChooseImg = Utils.findRequiredViewAsType(source, R.id.wechat_choose_img, "field 'wechatChooseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat_rt, "field 'wechatRt' and method 'JiaFenInvestClicked'");
    target.wechatRt = Utils.castView(view, R.id.wechat_rt, "field 'wechatRt'", RelativeLayout.class);
    wechatRtView = view;
    // The debouncing listener drops rapid repeat clicks. All three views share one handler, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JiaFenInvestClicked(p0);
      }
    });
    target.aliChooseImg = Utils.findRequiredViewAsType(source, R.id.ali_choose_img, "field 'aliChooseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ali_rt, "field 'aliRt' and method 'JiaFenInvestClicked'");
    target.aliRt = Utils.castView(view, R.id.ali_rt, "field 'aliRt'", RelativeLayout.class);
    aliRtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JiaFenInvestClicked(p0);
      }
    });
    // back has no field in the activity, so backView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'JiaFenInvestClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JiaFenInvestClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rec = null;
    target.wechatChooseImg = null;
    target.wechatRt = null;
    target.aliChooseImg = null;
    target.aliRt = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that capture the activity.
    wechatRtView.setOnClickListener(null);
    wechatRtView = null;
    aliRtView.setOnClickListener(null);
    aliRtView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
