/*
 * Loads the user's usual travellers through the tourists request, shows them with check marks, and
 * returns the checked ones. The set of checked ids drives everything: the click listener edits it,
 * the adapter reads it while drawing each row, and the sure button filters the loaded list by it.
 * The list reloads on every resume, but checkedIds is kept, so checks survive a reload.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.chooseliveperson;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.UsualUser;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.profile.addconnectperson.AddConnectPersonActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks travellers from the usual travellers: several (chooseType 0, the default) or one contact
 * (chooseType 1). "userIds" (ids joined with commas) are checked at the start; the picked ones go
 * back as "users" (an ArrayList of UsualUser).
 */
public class ChooseLivePersonActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rec_usual_user)
    RecyclerView recUsualUser;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;

    /**
     * 1 allows one contact at most; any other value allows several.
     */
    private int chooseType;
    /**
     * Stores ids rather than rows, so the checks stay correct when the list is replaced.
     */
    private final Set<String> checkedIds = new HashSet<>();
    private ChooseUserAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_live_person;
    }

    @Override
    protected void initView() {
        chooseType = getIntent().getIntExtra("chooseType", 0);
        title.setText(chooseType == 1 ? "选择联系人" : "选择出行人");
        String userIds = getIntent().getStringExtra("userIds");
        if (!TextUtils.isEmpty(userIds)) {
            // Splitting keeps empty pieces between commas, so "3,,7" gives "3", "", "7", and
            // removing "" leaves {3, 7}.
            checkedIds.addAll(Arrays.asList(userIds.split(",")));
            checkedIds.remove("");
        }
        recUsualUser.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseUserAdapter(R.layout.item_usual_user, new ArrayList<UsualUser>());
        recUsualUser.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                String id = adapter.getData().get(position).id;
                if (checkedIds.contains(id)) {
                    checkedIds.remove(id);
                } else {
                    // In single mode, picking a new row first drops the old one, so at most one id
                    // stays checked. Clicking the checked row still unchecks it and leaves none.
                    if (chooseType == 1) {
                        checkedIds.clear();
                    }
                    checkedIds.add(id);
                }
                // The whole list is redrawn because, in single mode, the row that lost its check
                // also changes.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after a traveller was added on AddConnectPersonActivity.
        initData();
    }

    @OnClick({R.id.back, R.id.tv_add_person, R.id.btn_sure})
    protected void onChooseLivePersonClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_person:
                startActivity(AddConnectPersonActivity.class);
                break;
            case R.id.btn_sure:
                // The result follows list order, not click order. Checked ids missing from the
                // latest list are left out, and if nothing is checked an empty list is still sent
                // with RESULT_OK.
                ArrayList<UsualUser> users = new ArrayList<>();
                for (UsualUser user : adapter.getData()) {
                    if (checkedIds.contains(user.id)) {
                        users.add(user);
                    }
                }
                setResult(RESULT_OK, new Intent().putExtra("users", users));
                finish();
                break;
        }
    }

    private void initData() {
        NetUtils<BaseListModel<UsualUser>> netUtils = new NetUtils<>(this);
        netUtils.enqueue(NetworkRequest.getInstance().tourists(), new ResponseCallBack<BaseListModel<UsualUser>>() {
            @Override
            public void onResponseCallback(BaseListModel<UsualUser> model) {
                // Only api_code "0" replaces the list; any other code keeps the old rows and shows
                // api_message.
                if (TextUtils.equals(model.api_code, "0")) {
                    // A null list counts as empty, so the empty layout shows.
                    List<UsualUser> users = model.getData() == null ? new ArrayList<UsualUser>() : model.getData();
                    // The adapter's own list is refilled in place rather than swapped.
                    adapter.getData().clear();
                    adapter.getData().addAll(users);
                    adapter.notifyDataSetChanged();
                    emptylayout.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    showToast(model.api_message);
                }
            }

            @Override
            public void onFailureCallback() {
            }
        });
    }

    /** One usual traveller with its check mark. */
    private class ChooseUserAdapter extends BaseQuickAdapter<UsualUser, BaseViewHolder> {

        public ChooseUserAdapter(@LayoutRes int layoutResId, @Nullable List<UsualUser> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UsualUser item) {
            helper.setText(R.id.user_name, item.userName);
            helper.setText(R.id.user_phone, item.phone);
            helper.setText(R.id.user_id_card, item.IDCard);
            helper.setVisible(R.id.choose_img, true);
            // Reads checkedIds at draw time, which is why every change to the set is followed by a
            // redraw.
            helper.setImageResource(R.id.choose_img, checkedIds.contains(item.id) ? R.mipmap.me_checked : R.mipmap.me_unchecked);
        }
    }
}
