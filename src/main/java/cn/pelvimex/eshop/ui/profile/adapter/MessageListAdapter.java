/*
 * Loads the user's messages page by page through BaseAdapter's getCall and renders title, content
 * and date for each row. showEmpty only forwards to the callback given by setShowEmpty and does
 * nothing while none is set. The first load starts in the constructor, before any callback can be
 * attached.
 */
package cn.pelvimex.eshop.ui.profile.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseAdapter;
import cn.pelvimex.eshop.beans.MessageBean;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetworkRequest;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The user's messages, a page at a time; loads the first page when created.
 */
public class MessageListAdapter extends BaseAdapter<MessageBean> {
    OnShowEmptyCallBack showEmptyCallBack = null;

    public MessageListAdapter(Context context) {
        super(context, false);
        refresh(null);
    }

    @Override
    public int getLayout() {
        return R.layout.item_message;
    }

    @Override
    public Call<BaseListModel<MessageBean>> getCall(int page) {
        // Unlike the points list, only the page number is sent here, and the page size is left to
        // the request.
        return NetworkRequest.getInstance().messages(page);
    }

    @Override
    public void convertView(ViewHolder holder, MessageBean message, int position) {
        holder.setText(R.id.message_title, message.title);
        holder.setText(R.id.message_content, message.content);
        holder.setText(R.id.message_date, message.createDate);
    }

    /** The ids of the messages shown, joined with commas. */
    public String getIds() {
        List<String> ids = new ArrayList<>();
        // Example: messages with ids 3 and 7 give "3,7", and an empty mDatas gives an empty
        // string.
        for (MessageBean message : mDatas) {
            ids.add(message.id);
        }
        return TextUtils.join(",", ids);
    }

    @Override
    public void showEmpty(boolean showEmpty) {
        if (showEmptyCallBack != null) {
            showEmptyCallBack.onShow(showEmpty);
        }
    }

    public void setShowEmpty(OnShowEmptyCallBack showEmptyCallBack) {
        this.showEmptyCallBack = showEmptyCallBack;
    }

    public interface OnShowEmptyCallBack {
        void onShow(boolean isShow);
    }
}
