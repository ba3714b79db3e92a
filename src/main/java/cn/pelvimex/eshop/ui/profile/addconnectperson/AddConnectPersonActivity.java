/*
 * Lists the user's usual travellers and lets the user add one. initView sets up the list with an
 * empty adapter and calls initData, which fetches the whole list, replaces the adapter's contents
 * and toggles the empty view. tv_add_person shows or hides the add form, and btn_save runs
 * addPerson. addPerson checks the fields and stops at the first failure, then posts the new
 * traveller. On success it clears and hides the form and calls initData again, so the list is
 * refetched and not patched.
 */
package cn.pelvimex.eshop.ui.profile.addconnectperson;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.UsualUser;
import cn.pelvimex.eshop.net.BaseListModel;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.utils.cfprove.CertificateNo;
import cn.pelvimex.eshop.utils.cfprove.ResultDTO;
import cn.pelvimex.eshop.utils.common.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用旅客: the user's usual travellers, and a form that adds one (name, phone, ID number).
 */
public class AddConnectPersonActivity extends BaseActivity {
    @BindView(R.id.ln_add_form)
    LinearLayout lnAddForm;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.card_et)
    EditText cardEt;
    @BindView(R.id.rec_usual_user)
    RecyclerView recUsualUser;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;

    /**
     * Built over an empty ArrayList, which initData clears and refills in place.
     */
    private UsualUserAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_connect_person;
    }

    @Override
    protected void initView() {
        recUsualUser.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UsualUserAdapter(R.layout.item_usual_user, new ArrayList<UsualUser>());
        recUsualUser.setAdapter(adapter);
        // The adapter must exist before initData, whose callback writes into it.
        initData();
    }

    @OnClick({R.id.back, R.id.tv_add_person, R.id.btn_save})
    protected void onAddConnectPersonClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_person:
                // A visible form hides; a hidden or invisible one shows.
                lnAddForm.setVisibility(lnAddForm.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_save:
                addPerson();
                break;
        }
    }

    private void initData() {
        NetUtils<BaseListModel<UsualUser>> netUtils = new NetUtils<>(this);
        netUtils.enqueue(NetworkRequest.getInstance().tourists(), new ResponseCallBack<BaseListModel<UsualUser>>() {
            @Override
            public void onResponseCallback(BaseListModel<UsualUser> model) {
                // Only api_code "0" counts as success; any other code shows the server's message
                // and leaves the list as it was.
                if (TextUtils.equals(model.api_code, "0")) {
                    // A null data list is treated as empty, so the list is cleared and the empty
                    // layout appears instead of a NullPointerException.
                    List<UsualUser> users = model.getData() == null ? new ArrayList<UsualUser>() : model.getData();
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

    private void addPerson() {
        // Inputs are trimmed, so a name of only spaces counts as empty.
        String name = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String card = cardEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        // The checks run name, phone, then ID, and each failure returns after one toast, so the
        // user sees only the first problem. The phone rule lives in StringUtils.isMobileNO.
        if (!StringUtils.isMobileNO(phone)) {
            showToast("请输入有效的手机号");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            showToast("请输入身份证号");
            return;
        }
        // The ID number is rejected only when parseCertificateNo reports INVALID; any other status
        // goes on to the request.
        ResultDTO resultDTO = new CertificateNo().parseCertificateNo(card);
        if (ResultDTO.INVALID.equals(resultDTO.getStatueMessage())) {
            showToast("身份证错误！");
            return;
        }
        NetUtils<BaseObjectModel<UsualUser>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_comite));
        netUtils.enqueue(NetworkRequest.getInstance().addTourist(name, phone, card), new ResponseCallBack<BaseObjectModel<UsualUser>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<UsualUser> model) {
                // Success clears and hides the form and refetches the list. The server's message
                // is shown either way, so a failed save keeps the typed values.
                if (TextUtils.equals(model.api_code, "0")) {
                    nameEt.setText("");
                    phoneEt.setText("");
                    cardEt.setText("");
                    lnAddForm.setVisibility(View.GONE);
                    initData();
                }
                showToast(model.api_message);
            }

            @Override
            public void onFailureCallback() {
            }
        });
    }

    /** One usual traveller: name, phone and ID number. */
    private class UsualUserAdapter extends BaseQuickAdapter<UsualUser, BaseViewHolder> {

        public UsualUserAdapter(@LayoutRes int layoutResId, @Nullable List<UsualUser> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UsualUser item) {
            helper.setText(R.id.user_name, item.userName);
            helper.setText(R.id.user_phone, item.phone);
            helper.setText(R.id.user_id_card, item.IDCard);
        }
    }
}
