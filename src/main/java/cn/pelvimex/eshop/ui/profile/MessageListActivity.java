/*
 * Lists messages with pull-to-refresh and load-more, and lets the user delete the listed ones in
 * one step. initView styles the status bar and sets up the list and its adapter. The adapter's
 * empty callback toggles the empty layout and blanks the clear label while nothing is shown.
 * Tapping clear takes the ids the adapter reports and asks for confirmation in a NoticeDialog. On
 * confirm, deleteDatas sends those ids in one request; an api_code of "0" reloads the list through
 * onRefresh, and any other code shows the server's message.
 */
package cn.pelvimex.eshop.ui.profile;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.dialog.NoticeDialog;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.profile.adapter.MessageListAdapter;
import cn.pelvimex.eshop.utils.common.CommonUtils;
import cn.pelvimex.eshop.view.RecyclerViewDivider;

import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MessageListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.emptytext)
    TextView emptytext;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.clean_all)
    TextView cleanAll;
    //沉浸式状态栏
    private ImmersionBar mImmersionBar;
    private MessageListAdapter messageListAdapter;
    //提示框
    private NoticeDialog noticeDialog;

    @OnClick({R.id.back, R.id.clean_all})
    protected void onMessageListClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clean_all:
                // The ids are captured when clear is tapped, so confirming deletes exactly this
                // set even if the list changes while the dialog is open.
                String ids = messageListAdapter.getIds();
                // The first listener only closes the dialog. The second sends the delete and then
                // closes it.
                noticeDialog = new NoticeDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDatas(ids);
                        noticeDialog.dismiss();
                    }
                }).setMessage("是否确认删除？").setDialogTitle("提示");
                noticeDialog.show();
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_list_layout;
    }

    @Override
    protected void initView() {
        //初始化状态栏沉浸
        mImmersionBar = ImmersionBar.with(this);
        if (mImmersionBar != null) {
            mImmersionBar.statusBarColor(R.color.color_white)
                    .statusBarDarkFont(true)     //状态栏字体是深色，不写默认为亮色
                    .init();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置定义布局的样式
        recyclerView.setLayoutManager(layoutManager);
        //设置默认的分割线
        recyclerView.addItemDecoration(new RecyclerViewDivider(
                this, LinearLayoutManager.VERTICAL, CommonUtils.dpToPx(MessageListActivity.this, 5), getResources().getColor(R.color.color_bg)));

        //下拉刷新或上拉加载更多
        recyclerView.setLoadingListener(this);
        // Built after the loading listener is registered, which is why onRefresh and onLoadMore
        // check it for null.
        messageListAdapter = new MessageListAdapter(this);
        recyclerView.setAdapter(messageListAdapter);
        messageListAdapter.setShowEmpty(new MessageListAdapter.OnShowEmptyCallBack() {
            @Override
            public void onShow(boolean isShow) {
                // An empty list also clears the clear label's text, and a non-empty list restores
                // it to 清除, so the label only reads as an action when messages exist.
                if (isShow) {
                    emptylayout.setVisibility(View.VISIBLE);
                    emptytext.setText("什么都没找到");
                    emptyimt.setBackgroundResource(R.mipmap.me_message_empty);
                    cleanAll.setText("");
                } else {
                    emptylayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    cleanAll.setText("清除");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * 删除数据
     *
     * @param ids
     */
    private void deleteDatas(String ids) {
        NetUtils<BaseObjectModel> netUtils = new NetUtils<BaseObjectModel>(this, "");
        netUtils.enqueue(NetworkRequest.getInstance().deleteMessages(ids), new ResponseCallBack<BaseObjectModel>() {
            @Override
            public void onResponseCallback(BaseObjectModel baseObjectModel) {

                // "0" is the only code treated as success; it reloads the list from the adapter so
                // the deleted messages disappear.
                if (TextUtils.equals(baseObjectModel.api_code, "0")) {
                    onRefresh();
                } else {
                    // Any other code leaves the list as it is and shows the message the server
                    // returned.
                    showToast(baseObjectModel.api_message);
                }
            }

            // On a failed request nothing is shown, and the list keeps its current contents.
            @Override
            public void onFailureCallback() {

            }
        });
    }

    @Override
    public void onRefresh() {
        // The listener can fire before the adapter is assigned in initView, so early refreshes are
        // skipped.
        if (messageListAdapter != null) {
            messageListAdapter.refresh(recyclerView);
        }
    }

    @Override
    public void onLoadMore() {
        if (messageListAdapter != null) {
            messageListAdapter.loadMore(recyclerView);
        }
    }
}
