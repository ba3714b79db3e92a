package cn.pelvimex.eshop.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.ResponseCallBack;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * A paged list adapter: refresh loads the first page from getCall, loadMore appends the next one
 * until a page comes back empty, and showEmpty tells the subclass whether the list is empty.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    /** Whether each request shows the loading dialog of NetUtils. */
    private final boolean showLoading;
    /** Number of the first page, as the server counts its curPage. */
    private final int firstPage;
    private int curPage;
    private Call<BaseListModel<T>> runningCall;

    public BaseAdapter(Context context, boolean showLoading) {
        this(context, showLoading, 1);
    }

    public BaseAdapter(Context context, boolean showLoading, int firstPage) {
        this.mContext = context;
        this.showLoading = showLoading;
        this.firstPage = firstPage;
        this.curPage = firstPage;
    }

    public abstract int getLayout();

    public abstract Call<BaseListModel<T>> getCall(int page);

    public abstract void convertView(ViewHolder holder, T item, int position);

    /** Called after each load with whether the list is empty. */
    public void showEmpty(boolean isEmpty) {
    }

    /** Reloads from the first page; a running load is dropped. recyclerView may be null. */
    public void refresh(XRecyclerView recyclerView) {
        if (runningCall != null) {
            runningCall.cancel();
        }
        load(firstPage, recyclerView);
    }

    /** Appends the next page; ignored while another load runs. recyclerView may be null. */
    public void loadMore(XRecyclerView recyclerView) {
        if (runningCall != null) {
            if (recyclerView != null) {
                recyclerView.loadMoreComplete();
            }
            return;
        }
        load(curPage + 1, recyclerView);
    }

    private void load(final int page, final XRecyclerView recyclerView) {
        final boolean isRefresh = page == firstPage;
        final Call<BaseListModel<T>> call = getCall(page);
        runningCall = call;
        // NetUtils shows its loading dialog only over an activity.
        new NetUtils<BaseListModel<T>>(showLoading ? mContext : mContext.getApplicationContext())
                .enqueue(call, new ResponseCallBack<BaseListModel<T>>() {
                    @Override
                    public void onResponseCallback(BaseListModel<T> model) {
                        if (runningCall != call) {
                            return;
                        }
                        runningCall = null;
                        if (TextUtils.equals(model.api_code, "0")) {
                            List<T> list = model.getData() == null ? new ArrayList<T>() : model.getData();
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            if (!isRefresh && list.isEmpty() && recyclerView != null) {
                                recyclerView.setNoMore(true);
                            }
                            mDatas.addAll(list);
                            curPage = page;
                            notifyDataSetChanged();
                        } else {
                            showToast(model.api_message);
                        }
                        endLoading(recyclerView, isRefresh);
                    }

                    @Override
                    public void onFailureCallback() {
                        if (runningCall == call) {
                            runningCall = null;
                            endLoading(recyclerView, isRefresh);
                        }
                    }
                });
    }

    private void endLoading(XRecyclerView recyclerView, boolean isRefresh) {
        if (recyclerView != null && isRefresh) {
            recyclerView.refreshComplete();
        } else if (recyclerView != null) {
            recyclerView.loadMoreComplete();
        }
        showEmpty(mDatas.isEmpty());
    }

    protected void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /** Opens the dialer with the number filled in. */
    protected void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, LayoutInflater.from(mContext).inflate(getLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convertView(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
