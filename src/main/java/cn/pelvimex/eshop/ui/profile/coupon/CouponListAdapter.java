/*
 * Lists the user's coupons for one status, filling pages from a request built from that status and
 * page number. Each row shows the name, a validity range, the price and a description that expands
 * or collapses on tapping. The expanded state is remembered for each coupon object so rows keep
 * their state when views are reused. Empty-list notices from the base adapter are passed on to a
 * callback set by the host.
 */
package cn.pelvimex.eshop.ui.profile.coupon;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseAdapter;
import cn.pelvimex.eshop.beans.Coupon;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.utils.common.StringUtils;
import cn.pelvimex.eshop.utils.common.TimeFormatUtils;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import retrofit2.Call;

import java.util.IdentityHashMap;
import java.util.Map;

public class CouponListAdapter extends BaseAdapter<Coupon> {
    int status;
    OnShowEmptyCallBack showEmptyCallBack=null;
    /**
     * Keyed by object identity, so two equal Coupon objects still keep separate expanded states.
     */
    private final Map<Coupon, Boolean> descShownStates = new IdentityHashMap<>();
    public CouponListAdapter(Context context, int status) {
        super(context,false);
        this.status=status;
        // The first page is requested as soon as the adapter is built, with no list view passed.
        refresh(null);
    }

    @Override
    public int getLayout() {
        return R.layout.coupon_item_layout;
    }

    /**
     * 刷新和加载的方法
     *
     * @param page
     * @return
     */
    @Override
    public Call<BaseListModel<Coupon>> getCall(int page) {
        // The status fixed at construction goes with every page request, so one adapter only ever
        // lists one status.
        return NetworkRequest.getInstance().myCoupons(status,page);
    }

    @Override
    public void convertView(final ViewHolder holder, final Coupon coupon, int position) {
        TextView priceTv = holder.getView(R.id.price_tv);

        holder.setText(R.id.name_tv,coupon.name);
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append("有效期:\n");
        // Both dates are formatted as year, month and day, with dots in place of dashes, and
        // joined by a dash after a "有效期:" line.
        stringBuffer.append(TimeFormatUtils.formatTime(coupon.startDate, "yyyy-MM-dd").replace("-", "."));
        stringBuffer.append("-");
        stringBuffer.append(TimeFormatUtils.formatTime(coupon.endDate, "yyyy-MM-dd").replace("-", "."));
        holder.setText(R.id.date_tv,stringBuffer.toString());
        holder.setText(R.id.desc_tv,coupon.couponDesc);
        // Expanded or collapsed state is kept per Coupon in the adapter; a coupon never expanded
        // shows collapsed, as the layout starts.
        setDescShown(holder, Boolean.TRUE.equals(descShownStates.get(coupon)));
        holder.getView(R.id.expandlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("ceshi","onClick");
                // The new state is the opposite of what the row now shows, and it is stored so a
                // recycled view shows it again when rebound.
                boolean show = holder.getView(R.id.desc_tv).getVisibility() != View.VISIBLE;
                setDescShown(holder, show);
                descShownStates.put(coupon, show);
            }
        });

        priceTv.setText(StringUtils.getPrice(coupon.price));
    }

    /**
     * Description visibility and the arrow image are always set together so the icon matches the
     * description's state.
     */
    private void setDescShown(ViewHolder holder, boolean show) {
        holder.getView(R.id.desc_tv).setVisibility(show ? View.VISIBLE : View.GONE);
        ((ImageView)holder.getView(R.id.expandimg)).setImageResource(show ? R.mipmap.expandno : R.mipmap.expand);
    }
    @Override
    public void showEmpty(boolean showEmpty) {
        // With no callback set, empty notices are dropped.
        if(showEmptyCallBack!=null){
            showEmptyCallBack.onShow(showEmpty);
        }
    }
    public void setShowEmpty(OnShowEmptyCallBack showEmptyCallBack) {
        this.showEmptyCallBack=showEmptyCallBack;
    }

    public interface OnShowEmptyCallBack{
        void onShow(boolean isShow);
    }
}
