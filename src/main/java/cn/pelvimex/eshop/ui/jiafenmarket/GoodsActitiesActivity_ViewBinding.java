/*
 * Binds GoodsActitiesActivity's back button, web view and root layout. Back is both a field and
 * the one tap source, and it calls onButtonClicked. The binding keeps its own reference to back so
 * unbind can detach the listener after clearing the three fields.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.tencent.smtt.sdk.WebView;

/**
 * Binds GoodsActitiesActivity's views and sends their clicks to onButtonClicked.
 */
public class GoodsActitiesActivity_ViewBinding<T extends GoodsActitiesActivity> implements Unbinder {
  /**
   * Null after unbind. A later unbind call throws on this.
   */
  protected T target;

  /**
   * Same view object as target.back, kept so the listener can be removed after the field is
   * cleared.
   */
  private View backView;

  @UiThread
  public GoodsActitiesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onButtonClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // The field has the com.tencent.smtt.sdk WebView type, not android.webkit's, so the layout
    // must use that class or the cast fails.
    target.webGoods = Utils.findRequiredViewAsType(source, R.id.web_goods, "field 'webGoods'", WebView.class);
    target.activityOneGoodsDetail = Utils.findRequiredViewAsType(source, R.id.activity_one_goods_detail, "field 'activityOneGoodsDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.webGoods = null;
    target.activityOneGoodsDetail = null;

    // Detached after the fields are nulled. That works because the binding holds its own reference
    // to the view.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
