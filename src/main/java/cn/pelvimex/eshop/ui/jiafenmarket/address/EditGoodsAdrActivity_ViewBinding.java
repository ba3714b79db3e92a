/*
 * Connects EditGoodsAdrActivity's fields and click handler to the inflated layout, and disconnects
 * them again. The constructor looks up each required view by id, cast to the field's type, and
 * wires the back and save buttons to the same handler through debouncing listeners. unbind clears
 * every field and listener and then the target, so a second unbind throws.
 */
package cn.pelvimex.eshop.ui.jiafenmarket.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds EditGoodsAdrActivity's views and sends their clicks to onEditAddressClicked.
 */
public class EditGoodsAdrActivity_ViewBinding<T extends EditGoodsAdrActivity> implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131689722;
  private View btnSaveView;

  @UiThread
  public EditGoodsAdrActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view whose id is absent or of another type makes binding fail with the given description,
    // so the layout must contain all these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.receiverEt = Utils.findRequiredViewAsType(source, R.id.receiver_et, "field 'receiverEt'", EditText.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'telEt'", EditText.class);
    target.provinceEt = Utils.findRequiredViewAsType(source, R.id.province_et, "field 'provinceEt'", EditText.class);
    target.cityEt = Utils.findRequiredViewAsType(source, R.id.city_et, "field 'cityEt'", EditText.class);
    target.countyEt = Utils.findRequiredViewAsType(source, R.id.county_et, "field 'countyEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onEditAddressClicked'");
    view2131689722 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap does not run the handler twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditAddressClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onEditAddressClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditAddressClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.receiverEt = null;
    target.telEt = null;
    target.provinceEt = null;
    target.cityEt = null;
    target.countyEt = null;
    target.addressEt = null;

    // Listeners are removed so the views no longer reach the activity after unbinding.
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
