/*
 * Attaches one ImageView of the fragment's layout to its target's guideimg field, and unbind()
 * detaches it again; the two calls pair up for one target.
 */
package cn.pelvimex.eshop.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

/**
 * Binds GuideitemFragment's guide image.
 */
public class GuideitemFragment_ViewBinding<T extends GuideitemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GuideitemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.guideimg = Utils.findRequiredViewAsType(source, R.id.guideimg, "field 'guideimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideimg = null;

    this.target = null;
  }
}
