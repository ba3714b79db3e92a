/*
 * A fragment that shows the fragment_rent_balance layout, whose bound views are an empty-state
 * image, a hint text, an empty-state container and a list. RentBalanceFragment_ViewBinding fills
 * the four annotated fields. initView only gives the list a vertical LinearLayoutManager, and this
 * class attaches no adapter or data to it.
 */
package cn.pelvimex.eshop.ui.jiafenhotel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;

public class RentBalanceFragment extends BaseFragment {

    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.hint_text)
    TextView hintText;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;
    @BindView(R.id.rent_banlance_rec)
    RecyclerView rentBanlanceRec;

    public RentBalanceFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with an empty arguments Bundle, so getArguments() returns a Bundle with
     * no keys.
     */
    public static RentBalanceFragment newInstance() {
        RentBalanceFragment fragment = new RentBalanceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_rent_balance;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rentBanlanceRec.setLayoutManager(layoutManager);
    }
}
