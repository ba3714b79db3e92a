/*
 * Looks up the views of NewFirstFragment's layout in a source view and stores each one in a field
 * of the fragment. Ten of them also get click listeners, and every one of those listeners forwards
 * the click to onButtonClicked. The constructor does all of the binding at once. unbind() then
 * reverses it exactly once: it nulls the fragment's fields, detaches the listeners and drops the
 * target. A second call to unbind() throws.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelvimex.eshop.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets the same binding serve subclasses of NewFirstFragment, because it only
 * touches fields and the method declared on that base type.
 */
public class NewFirstFragment_ViewBinding<T extends NewFirstFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(). A null value here is how unbind() detects
   * that it has already run.
   */
  protected T target;

  /**
   * This and the nine fields after it keep each view that got a click listener. unbind() can then
   * clear those listeners without searching the layout again.
   */
  private View view2131691401;

  private View view2131691405;

  private View view2131691395;

  private View view2131690783;

  private View view2131690784;

  private View view2131690785;

  private View view2131690786;

  private View view2131691392;

  private View view2131691406;

  private View view2131691408;

  /**
   * Must run on the main thread, and source must already contain every id listed below. A missing
   * id or a view of the wrong class throws as soon as it is reached, which leaves the fragment
   * partly bound.
   */
  @UiThread
  public NewFirstFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch space for every clickable view, so each block must copy it into its own
    // view field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws instead of returning null, with the quoted field name in the
    // message. After construction, no bound field is null.
    target.bigBanner = Utils.findRequiredViewAsType(source, R.id.big_banner, "field 'bigBanner'", ConvenientBanner.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.hotCityTv = Utils.findRequiredViewAsType(source, R.id.hot_city_tv, "field 'hotCityTv'", TextView.class);
    target.cityHotRec = Utils.findRequiredViewAsType(source, R.id.city_hot_rec, "field 'cityHotRec'", RecyclerView.class);
    target.hotCityBottomline = Utils.findRequiredViewAsType(source, R.id.hot_city_bottomline, "field 'hotCityBottomline'", TextView.class);
    target.travelGoodsMore = Utils.findRequiredViewAsType(source, R.id.travel_goods_more, "field 'travelGoodsMore'", TextView.class);
    target.imgMoneyTotal = Utils.findRequiredViewAsType(source, R.id.img_money_total, "field 'imgMoneyTotal'", ImageView.class);
    // The description names both the field and the click method, so a failure message shows which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.travel_goods_rt, "field 'travelGoodsRt' and method 'onButtonClicked'");
    // castView checks the view against RelativeLayout. A layout change that turns this id into
    // another widget class fails here, not later at a field access.
    target.travelGoodsRt = Utils.castView(view, R.id.travel_goods_rt, "field 'travelGoodsRt'", RelativeLayout.class);
    // Without this reference, unbind() could not remove the listener below, and the listener would
    // keep holding the fragment.
    view2131691401 = view;
    // DebouncingOnClickListener passes clicks on to doClick. Because target is final, the
    // anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onButtonClicked receives the clicked view, so it has to tell the ten sources apart by
        // p0, for example by its id.
        target.onButtonClicked(p0);
      }
    });
    target.rtGoodsbigimgAndGoodshorrec = Utils.findRequiredViewAsType(source, R.id.rt_goodsbigimg_and_goodshorrec, "field 'rtGoodsbigimgAndGoodshorrec'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.goods_big_img, "field 'goodsBigImg' and method 'onButtonClicked'");
    target.goodsBigImg = Utils.castView(view, R.id.goods_big_img, "field 'goodsBigImg'", ImageView.class);
    view2131691405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.goodsRec = Utils.findRequiredViewAsType(source, R.id.goods_rec, "field 'goodsRec'", RecyclerView.class);
    target.hotelTv = Utils.findRequiredViewAsType(source, R.id.hotel_tv, "field 'hotelTv'", TextView.class);
    target.hotelRec = Utils.findRequiredViewAsType(source, R.id.hotel_rec, "field 'hotelRec'", RecyclerView.class);
    target.travelLineTv = Utils.findRequiredViewAsType(source, R.id.travel_line_tv, "field 'travelLineTv'", TextView.class);
    target.travelLineRec = Utils.findRequiredViewAsType(source, R.id.travel_line_rec, "field 'travelLineRec'", RecyclerView.class);
    // The refresh layout is bound here only as a field. Any pull-to-refresh handling is set up by
    // the fragment itself.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    // Follows the same find, cast, keep and listen pattern as the earlier clickable views. The
    // order of these blocks does not matter, because each block uses only source and its own
    // field.
    view = Utils.findRequiredView(source, R.id.img_limit_buy_more, "field 'imgLimitBuyMore' and method 'onButtonClicked'");
    target.imgLimitBuyMore = Utils.castView(view, R.id.img_limit_buy_more, "field 'imgLimitBuyMore'", ImageView.class);
    view2131691395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.limitBuyTvTop = Utils.findRequiredViewAsType(source, R.id.limit_buy_tv_top, "field 'limitBuyTvTop'", TextView.class);
    target.limitBuyTvBottom = Utils.findRequiredViewAsType(source, R.id.limit_buy_tv_bottom, "field 'limitBuyTvBottom'", TextView.class);
    target.limitBuyRec = Utils.findRequiredViewAsType(source, R.id.limit_buy_rec, "field 'limitBuyRec'", RecyclerView.class);
    target.limitBuyRt = Utils.findRequiredViewAsType(source, R.id.limit_buy_rt, "field 'limitBuyRt'", RelativeLayout.class);
    target.rtRecLimit = Utils.findRequiredViewAsType(source, R.id.rt_rec_limit, "field 'rtRecLimit'", RelativeLayout.class);
    target.limitBuyBottomline = Utils.findRequiredViewAsType(source, R.id.limit_buy_bottomline, "field 'limitBuyBottomline'", TextView.class);
    target.limitBuyMore = Utils.findRequiredViewAsType(source, R.id.limit_buy_more, "field 'limitBuyMore'", TextView.class);
    target.limitBuyMoreDesc = Utils.findRequiredViewAsType(source, R.id.limit_buy_more_desc, "field 'limitBuyMoreDesc'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.caidan = Utils.findRequiredViewAsType(source, R.id.caidan, "field 'caidan'", ImageView.class);
    // The field name explain does not match the resource name explain_. Renaming either one must
    // keep this pairing.
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain_, "field 'explain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hotel_rt, "field 'hotelRt' and method 'onButtonClicked'");
    // hotelRt is cast to a TextView, so the layout entry for hotel_rt has to be a TextView or one
    // of its subclasses.
    target.hotelRt = Utils.castView(view, R.id.hotel_rt, "field 'hotelRt'", TextView.class);
    view2131690783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // travel_rt, gift_rt and explain_rt repeat the hotel_rt pattern with TextView casts. All four
    // send their clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.travel_rt, "field 'travelRt' and method 'onButtonClicked'");
    target.travelRt = Utils.castView(view, R.id.travel_rt, "field 'travelRt'", TextView.class);
    view2131690784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_rt, "field 'giftRt' and method 'onButtonClicked'");
    target.giftRt = Utils.castView(view, R.id.gift_rt, "field 'giftRt'", TextView.class);
    view2131690785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain_rt, "field 'explainRt' and method 'onButtonClicked'");
    target.explainRt = Utils.castView(view, R.id.explain_rt, "field 'explainRt'", TextView.class);
    view2131690786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // Only this wrapper around the "more" section gets a listener. The limitBuyMore text inside it
    // is bound above as a plain field.
    view = Utils.findRequiredView(source, R.id.limit_buy_more_rt, "field 'limitBuyMoreRt' and method 'onButtonClicked'");
    target.limitBuyMoreRt = Utils.castView(view, R.id.limit_buy_more_rt, "field 'limitBuyMoreRt'", RelativeLayout.class);
    view2131691392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    // Bound without a listener, unlike hotel_more just below, which is the clickable part.
    target.hotelTvRt = Utils.findRequiredViewAsType(source, R.id.hotel_tv_rt, "field 'hotelTvRt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.hotel_more, "field 'hotelMore' and method 'onButtonClicked'");
    target.hotelMore = Utils.castView(view, R.id.hotel_more, "field 'hotelMore'", RelativeLayout.class);
    view2131691406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.travelLineTvRt = Utils.findRequiredViewAsType(source, R.id.travel_line_tv_rt, "field 'travelLineTvRt'", RelativeLayout.class);
    // This is the last clickable view. A new clickable view would need its own field here and a
    // matching line in unbind().
    view = Utils.findRequiredView(source, R.id.line_more, "field 'lineMore' and method 'onButtonClicked'");
    target.lineMore = Utils.castView(view, R.id.line_more, "field 'lineMore'", RelativeLayout.class);
    view2131691408 = view;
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
    // Copying target into a local and checking it first turns a second call into an exception, not
    // silent work on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the fragment from keeping the old view tree alive after its
    // view is gone, and any later access fails fast with a NullPointerException.
    target.bigBanner = null;
    target.bannerImg = null;
    target.hotCityTv = null;
    target.cityHotRec = null;
    target.hotCityBottomline = null;
    target.travelGoodsMore = null;
    target.imgMoneyTotal = null;
    target.travelGoodsRt = null;
    target.rtGoodsbigimgAndGoodshorrec = null;
    target.goodsBigImg = null;
    target.goodsRec = null;
    target.hotelTv = null;
    target.hotelRec = null;
    target.travelLineTv = null;
    target.travelLineRec = null;
    target.refreshLayout = null;
    target.llDot = null;
    target.imgLimitBuyMore = null;
    target.limitBuyTvTop = null;
    target.limitBuyTvBottom = null;
    target.limitBuyRec = null;
    target.limitBuyRt = null;
    target.rtRecLimit = null;
    target.limitBuyBottomline = null;
    target.limitBuyMore = null;
    target.limitBuyMoreDesc = null;
    target.textView3 = null;
    target.caidan = null;
    target.explain = null;
    target.hotelRt = null;
    target.travelRt = null;
    target.giftRt = null;
    target.explainRt = null;
    target.limitBuyMoreRt = null;
    target.hotelTvRt = null;
    target.hotelMore = null;
    target.travelLineTvRt = null;
    target.lineMore = null;

    // Detaching each listener breaks the link from the view back to the fragment through the
    // captured target. Each view field is then dropped.
    view2131691401.setOnClickListener(null);
    view2131691401 = null;
    view2131691405.setOnClickListener(null);
    view2131691405 = null;
    view2131691395.setOnClickListener(null);
    view2131691395 = null;
    view2131690783.setOnClickListener(null);
    view2131690783 = null;
    view2131690784.setOnClickListener(null);
    view2131690784 = null;
    view2131690785.setOnClickListener(null);
    view2131690785 = null;
    view2131690786.setOnClickListener(null);
    view2131690786 = null;
    view2131691392.setOnClickListener(null);
    view2131691392 = null;
    view2131691406.setOnClickListener(null);
    view2131691406 = null;
    view2131691408.setOnClickListener(null);
    view2131691408 = null;

    // Cleared last, so the guard at the top of unbind() rejects any later call.
    this.target = null;
  }
}
