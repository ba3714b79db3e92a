/*
 * Connects an AccountDetailFragment's four annotated view fields to views found by id under
 * source, and fails if a required view is missing or of another type. unbind sets those fields and
 * its own target back to null, and a second call throws IllegalStateException.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

public class AccountDetailFragment_ViewBinding<T extends AccountDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AccountDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The string names the field, so a failed lookup reports which field could not be bound.
        target.emptyimt = Utils.findRequiredViewAsType(source, R.id.emptyimt, "field 'emptyimt'", ImageView.class);
        target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", LinearLayout.class);
        target.accountDetailRec = Utils.findRequiredViewAsType(source, R.id.account_detail_rec, "field 'accountDetailRec'", RecyclerView.class);
        target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.emptyimt = null;
        target.emptylayout = null;
        target.accountDetailRec = null;
        target.hintText = null;

        this.target = null;
    }
}
