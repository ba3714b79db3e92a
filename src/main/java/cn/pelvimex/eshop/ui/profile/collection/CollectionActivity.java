/*
 * Shows the hotels the user has collected, fetched in one request, and opens HotelDetailActivity
 * for a tapped row. initView sets the layout manager and makes the first request, and
 * handleMessage repeats that request on "refresh_hotellist". Each reply builds a new
 * CollectionAdapter over the returned list and shows either the list or the empty notice. The row
 * click reads the hotel id from the same list the adapter was built from.
 */
package cn.pelvimex.eshop.ui.profile.collection;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.HotelListBean;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.search.HotelDetailActivity;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The hotels the user has collected; a row opens the hotel's detail. The list loads again when a
 * detail screen collects or drops a hotel ("refresh_hotellist").
 */
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.collection_rec)
    RecyclerView collectionRec;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_collection;
    }

    @OnClick(R.id.back)
    protected void onCollectionClicked(View view) {
        finish();
    }

    @Override
    protected void initView() {
        // The layout manager must be in place before initData's reply sets an adapter, or the
        // RecyclerView lays out nothing.
        collectionRec.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }

    @Override
    protected void handleMessage(String messageType) {
        // The base class sees every message first; only "refresh_hotellist" reloads the list here.
        super.handleMessage(messageType);
        if ("refresh_hotellist".equals(messageType)) {
            initData();
        }
    }

    private void initData() {
        NetUtils<BaseListModel<HotelListBean.ApiDataBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().collections(), new ResponseCallBack<BaseListModel<HotelListBean.ApiDataBean>>() {
            @Override
            public void onResponseCallback(BaseListModel<HotelListBean.ApiDataBean> model) {
                // Only api_code "0" counts as success; any other code shows the server's
                // api_message and leaves the current list as it was.
                if (TextUtils.equals(model.api_code, "0")) {
                    final List<HotelListBean.ApiDataBean> hotels = model.getData();
                    // A null list counts as empty: the notice shows, the list hides, and
                    // BaseQuickAdapter takes the null data as an empty list.
                    boolean empty = hotels == null || hotels.isEmpty();
                    emptylayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                    collectionRec.setVisibility(empty ? View.GONE : View.VISIBLE);
                    // A fresh adapter per reply replaces the previous one, so a reload shows
                    // exactly the latest list instead of appending to it.
                    CollectionAdapter adapter = new CollectionAdapter(R.layout.item_collection_hotel, hotels);
                    collectionRec.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // No header is added to the adapter, so position indexes hotels
                            // directly; hotels is final so this listener can read it.
                            startActivity(new Intent(CollectionActivity.this, HotelDetailActivity.class).putExtra("id", hotels.get(position).getId()));
                        }
                    });
                } else {
                    showToast(model.api_message);
                }
            }

            @Override
            public void onFailureCallback() {
            }
        });
    }

    /**
     * One collected hotel: picture, name, address and the price rooms start from.
     */
    private class CollectionAdapter extends BaseQuickAdapter<HotelListBean.ApiDataBean, BaseViewHolder> {

        public CollectionAdapter(@LayoutRes int layoutResId, @Nullable List<HotelListBean.ApiDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelListBean.ApiDataBean item) {
            ImageView imageView = helper.getView(R.id.collection_hotel_img);
            GlideUtils.getInstance().loadImage(mContext, item.getPicture(), imageView, R.mipmap.sixteen_nine);
            // Keeps only the text before the first '*': "Lakeside Inn*4" shows as "Lakeside Inn",
            // and a name without '*' shows whole.
            helper.setText(R.id.collection_hotel_name, item.getName().split("\\*")[0]);
            helper.setText(R.id.collection_hotel_address, item.getAddress());
            // The price goes through formatDoubleTwo and is framed as "¥…起", the price rooms start
            // from.
            helper.setText(R.id.collection_hotel_price, "¥" + DoubleToIntgerUtils.formatDoubleTwo(item.getPrice()) + "起");
        }
    }
}
