package cn.pelvimex.eshop.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical {@link LinearLayoutManager} that survives the IndexOutOfBoundsException a list
 * throws when its data is replaced while it lays out: that layout pass is dropped and the next
 * one draws the new data.
 */
public class CrashLinLayoutManager extends LinearLayoutManager {

    public CrashLinLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
