/*
 * Looks up the header, the record list and the three empty-state views in the given source view
 * and stores them in the JScoreRecordsActivity's fields. No clicks are bound here, so unbind has
 * only fields to clear. It must run once, after the constructor.
 */
package cn.pelvimex.eshop.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.HeaderView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds JScoreRecordsActivity's views.
 */
public class JScoreRecordsActivity_ViewBinding<T extends JScoreRecordsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JScoreRecordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerView = null;
    target.recyclerView = null;
    target.emptyimt = null;
    target.emptytext = null;
    // Nulling the fields drops the activity's references to its views, so touching them after
    // unbind gives a NullPointerException.
    target.emptylayout = null;

    this.target = null;
  }
}
