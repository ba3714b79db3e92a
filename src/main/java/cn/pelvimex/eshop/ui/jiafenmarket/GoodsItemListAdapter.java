/*
 * Supplies a paged list of goods for one category. The constructor records the category name and
 * id and calls refresh(null). getCall turns a page number into a getItemList request built from
 * those two values, and convertView fills each row from a GoodsItemListBean. Empty-state changes
 * reported through showEmpty go to a callback set with setShowEmpty, and tapping a row opens
 * GoodsWebDetailActivity for that item.
 */
package cn.pelvimex.eshop.ui.jiafenmarket;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseAdapter;
import cn.pelvimex.eshop.beans.GoodsItemListBean;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import retrofit2.Call;

public class GoodsItemListAdapter extends BaseAdapter<GoodsItemListBean>{

    /**
     * name and id are passed unchanged to getItemList for every page.
     */
    String id;
    String name;
    /**
     * Stays null until setShowEmpty is called; showEmpty checks for that.
     */
    OnShowEmptyCallBack showEmptyCallBack = null;

    public GoodsItemListAdapter(Context context, String categoryName, String categoryId) {
        super(context, false, 1);
        // Both values are stored before refresh(null) because getCall reads them to build the
        // request.
        name = categoryName;
        id = categoryId;
        refresh(null);
    }

    @Override
    public int getLayout() {
        return R.layout.item_market_goods;
    }

    @Override
    public Call<BaseListModel<GoodsItemListBean>> getCall(int pageNum) {
        return NetworkRequest.getInstance().getItemList(name,id,pageNum);
    }

    @Override
    public void convertView(ViewHolder viewHolder, final GoodsItemListBean goodsItemListBean, int i) {
        viewHolder.setText(R.id.goods_name, goodsItemListBean.getName());
        ImageView goods_img = viewHolder.getView(R.id.goods_img);
        List<String> pictrue = goodsItemListBean.getPicture();
        // Only the first picture is loaded. A null or empty list shows the placeholder.
        if (pictrue != null && pictrue.size() > 0) {
            String url = goodsItemListBean.getPicture().get(0);
            GlideUtils.getInstance().loadImage(mContext, url, goods_img, R.mipmap.three_four);
        } else {
            goods_img.setImageResource(R.mipmap.three_four);
        }
        //售罄图片
        ImageView sale_empty = viewHolder.getView(R.id.sale_empty);
        // A stock of 0 or below counts as sold out.
        if (goodsItemListBean.getStock() > 0) {
            sale_empty.setVisibility(View.GONE);
        } else {
            sale_empty.setVisibility(View.VISIBLE);
        }
        viewHolder.setText(R.id.goods_jiafen, "\u00a5" + DoubleToIntgerUtils.formatDoubleTwo(goodsItemListBean.getPrice()));
        int sales = goodsItemListBean.getSales();
        // Counts from 1000 up collapse to a fixed label: 999 shows as "999", while 1000 or 25000
        // shows as "1k+".
        if (sales >= 1000) {
            viewHolder.setText(R.id.had_sale_num, "1k+");
        } else {
            viewHolder.setText(R.id.had_sale_num, sales + "");
        }

        boolean isTopStatus = goodsItemListBean.isTopStatus();
        if (isTopStatus) {
            viewHolder.setVisible(R.id.goods_hot_img, true);
        } else {
            viewHolder.setVisible(R.id.goods_hot_img, false);
        }
        //进入item详情
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String productId = goodsItemListBean.getId();
                Intent intent = new Intent(mContext, GoodsWebDetailActivity.class);
                intent.putExtra("productId", productId);
                // The whole bean is put into the Intent next to its id and detail URL, which needs
                // GoodsItemListBean to be Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("goodsItemBean", goodsItemListBean);
                intent.putExtra("detailUrl",goodsItemListBean.getDetailUrl());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void showEmpty(boolean b) {
        // Without a callback, the empty-state report is ignored.
        if(showEmptyCallBack != null){
            showEmptyCallBack.onShow(b);
        }
    }
    public void setShowEmpty(OnShowEmptyCallBack showEmptyCallBack) {
        this.showEmptyCallBack = showEmptyCallBack;
    }

    /**
     * onShow receives the flag passed to showEmpty unchanged.
     */
    public interface OnShowEmptyCallBack{
        void onShow(boolean b);
    }
}
