/*
 * A fragment that shows a vertical list in presentJfRec, next to empty-state views (an image, a
 * hint text and their container) bound from the same layout. newInstance creates it with an empty
 * argument bundle. initView only installs the list's layout manager; no adapter or data is set
 * here.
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

public class PresentJfFragment extends BaseFragment {


    @BindView(R.id.present_jf_rec)
    RecyclerView presentJfRec;
    @BindView(R.id.emptyimt)
    ImageView emptyimt;
    @BindView(R.id.hint_text)
    TextView hintText;
    @BindView(R.id.emptylayout)
    LinearLayout emptylayout;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_present_jf;
    }

    /**
     * Attaches an empty Bundle, so getArguments() returns a non-null bundle for instances made
     * this way.
     */
    public static PresentJfFragment newInstance() {
        PresentJfFragment fragment = new PresentJfFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // A RecyclerView lays out no items until it has a layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // VERTICAL is already LinearLayoutManager's default, so this line only makes the choice
        // explicit.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        presentJfRec.setLayoutManager(layoutManager);
    }

}
