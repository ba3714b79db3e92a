/*
 * Fetches one hotel's comments through NetworkRequest.hotelComments, using the "id" extra, and
 * lists them with CommentAdapter. The list and the empty layout are bound by
 * HotelCommentActivity_ViewBinding, which also routes the back button to onHotelCommentClicked. A
 * response with api_code "0" decides between showing the list and showing the empty layout; any
 * other code only shows its message.
 */
package cn.pelvimex.eshop.ui.search;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.HotelCommentBean;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The guests' comments on the hotel of the "id" extra, newest as the server sends them; an empty
 * notice when there are none.
 */
public class HotelCommentActivity extends BaseActivity {
    /**
     * Set by HotelCommentActivity_ViewBinding and cleared to null by its unbind, so these views
     * are usable only while bound.
     */
    @BindView(R.id.comment_rec)
    RecyclerView commentRec;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_hotel_comment;
    }

    @OnClick(R.id.back)
    protected void onHotelCommentClicked(View view) {
        finish();
    }

    @Override
    protected void initView() {
        commentRec.setLayoutManager(new LinearLayoutManager(this));
        // If the extra is absent, id is null and is passed to the request as is.
        String id = getIntent().getStringExtra("id");
        NetUtils<BaseListModel<HotelCommentBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().hotelComments(id), new ResponseCallBack<BaseListModel<HotelCommentBean>>() {
            @Override
            public void onResponseCallback(BaseListModel<HotelCommentBean> model) {
                if (TextUtils.equals(model.api_code, "0")) {
                    List<HotelCommentBean> comments = model.getData();
                    // A null list and an empty list both count as no comments: the empty layout
                    // shows and the list hides.
                    boolean empty = comments == null || comments.isEmpty();
                    emptylayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                    commentRec.setVisibility(empty ? View.GONE : View.VISIBLE);
                    // The adapter is set even when comments is null, because BaseQuickAdapter
                    // treats a null list as empty.
                    commentRec.setAdapter(new CommentAdapter(R.layout.item_hotel_comment, comments));
                } else {
                    showToast(model.api_message);
                }
            }

            // A failed request changes nothing on screen: neither the list nor the empty layout is
            // updated.
            @Override
            public void onFailureCallback() {
            }
        });
    }

    /**
     * One comment: the guest, the date, the four scores and the text.
     */
    private class CommentAdapter extends BaseQuickAdapter<HotelCommentBean, BaseViewHolder> {

        public CommentAdapter(@LayoutRes int layoutResId, @Nullable List<HotelCommentBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelCommentBean item) {
            helper.setText(R.id.comment_user, item.getUserName());
            helper.setText(R.id.comment_date, item.getCreateDate());
            // Joins the four scores into one line with fixed labels, separated by full-width
            // spaces.
            helper.setText(R.id.comment_scores, "环境" + item.getEnvironmental() + "　服务" + item.getService()
                    + "　交通" + item.getTraffic() + "　性价比" + item.getPerformance());
            helper.setText(R.id.comment_text, item.getComment());
        }
    }
}
