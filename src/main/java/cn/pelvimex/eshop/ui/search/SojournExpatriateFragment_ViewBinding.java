/*
 * Looks up twelve views by id in the given source view and assigns them to the matching fields of
 * a SojournExpatriateFragment; unbind sets the same twelve fields back to null. Each lookup goes
 * through Utils.findRequiredViewAsType, which throws if the id is absent or the view is not of the
 * requested class, naming the field in its message. Unlike the activity binding, this one installs
 * no click listeners, so unbind only clears fields.
 */
package cn.pelvimex.eshop.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the sojourn page's banner, lists, sections and refresh layout.
 */
public class SojournExpatriateFragment_ViewBinding<T extends SojournExpatriateFragment> implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, after which a second unbind throws
   * IllegalStateException.
   */
  protected T target;

  /**
   * Every id must be found under source as the stated type. Otherwise construction fails partway,
   * leaving the fields before the failing one already set.
   */
  @UiThread
  public SojournExpatriateFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.seBanner = Utils.findRequiredViewAsType(source, R.id.se_banner, "field 'seBanner'", ConvenientBanner.class);
    target.cityHotRec = Utils.findRequiredViewAsType(source, R.id.city_hot_rec, "field 'cityHotRec'", RecyclerView.class);
    target.travlLineMore = Utils.findRequiredViewAsType(source, R.id.travl_line_more, "field 'travlLineMore'", TextView.class);
    target.travlLineRec = Utils.findRequiredViewAsType(source, R.id.travl_line_rec, "field 'travlLineRec'", RecyclerView.class);
    target.specialLineRt = Utils.findRequiredViewAsType(source, R.id.special_line_rt, "field 'specialLineRt'", RelativeLayout.class);
    target.travlLifeMore = Utils.findRequiredViewAsType(source, R.id.travl_life_more, "field 'travlLifeMore'", TextView.class);
    target.travlLifeRec = Utils.findRequiredViewAsType(source, R.id.travl_life_rec, "field 'travlLifeRec'", RecyclerView.class);
    target.lifeRt = Utils.findRequiredViewAsType(source, R.id.life_rt, "field 'lifeRt'", RelativeLayout.class);
    target.goldCardImg = Utils.findRequiredViewAsType(source, R.id.gold_card_img, "field 'goldCardImg'", ImageView.class);
    target.threeHotelRec = Utils.findRequiredViewAsType(source, R.id.three_hotel_rec, "field 'threeHotelRec'", RecyclerView.class);
    target.threeRt = Utils.findRequiredViewAsType(source, R.id.three_rt, "field 'threeRt'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field bound above so the fragment no longer refers to these views after unbind.
    // Fragment code that reads them afterwards gets null.
    target.seBanner = null;
    target.cityHotRec = null;
    target.travlLineMore = null;
    target.travlLineRec = null;
    target.specialLineRt = null;
    target.travlLifeMore = null;
    target.travlLifeRec = null;
    target.lifeRt = null;
    target.goldCardImg = null;
    target.threeHotelRec = null;
    target.threeRt = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
