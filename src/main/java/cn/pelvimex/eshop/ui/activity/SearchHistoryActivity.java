/*
 * Keeps the search history as one string in shared preferences, keywords joined by newlines,
 * newest first and at most ten. search() moves the keyword to the front, trims the list, saves it
 * and opens the results screen. showHistory() rereads storage and builds a new adapter each time:
 * at start, after clearing, and on every SearchHistoryUpdate from the bus. The bus subscription
 * taken in initView is released in onDestroy.
 */
package cn.pelvimex.eshop.ui.activity;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.SearchHistoryUpdate;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.SharePreHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The activity search: a box and the past searches, newest first. A search opens
 * SearchResultActivity with the words as "endCity"; the history reloads when that screen posts
 * SearchHistoryUpdate.
 */
public class SearchHistoryActivity extends BaseActivity {
    private static final String HISTORY_KEY = "act_search_history";
    /**
     * Because entries are split on this separator, a keyword with a newline inside it reads back
     * as two entries.
     */
    private static final String SEPARATOR = "\n";
    private static final int HISTORY_SIZE = 10;

    private EditText searchEt;
    private RecyclerView historyRec;
    private Subscription subscription;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_history;
    }

    @Override
    protected void initView() {
        searchEt = findViewById(R.id.act_search_et);
        historyRec = findViewById(R.id.history_rec);
        historyRec.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back_rt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(SearchHistoryActivity.this, R.string.search_input_hint, Toast.LENGTH_SHORT).show();
                } else {
                    search(keyword);
                }
            }
        });
        findViewById(R.id.history_clear_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string reads back as no entries, so showHistory then hides the title
                // row and shows an empty list.
                SharePreHelper.getIns().setTextData(HISTORY_KEY, "");
                showHistory();
            }
        });
        // The subscription is kept so onDestroy can release it and the bus stops calling
        // showHistory once the screen is gone.
        subscription = RxBusNew.getDefault().toObservable(SearchHistoryUpdate.class).subscribe(new Action1<SearchHistoryUpdate>() {
            @Override
            public void call(SearchHistoryUpdate searchHistoryUpdate) {
                showHistory();
            }
        });
        showHistory();
    }

    private List<String> readHistory() {
        String saved = SharePreHelper.getIns().getTextData(HISTORY_KEY, "");
        List<String> history = new ArrayList<>();
        // Without this check an empty saved string would split into one blank entry, since
        // "".split returns [""].
        if (!TextUtils.isEmpty(saved)) {
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow
            // the remove and insert in search().
            history.addAll(Arrays.asList(saved.split(SEPARATOR)));
        }
        return history;
    }

    private void search(String keyword) {
        List<String> history = readHistory();
        // Removing before inserting keeps each keyword once: [a, b, c] searched with b gives [a,
        // c], then [b, a, c]. A new keyword on a full list of ten makes eleven, and the loop drops
        // the oldest, last entry.
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        // The history is saved before the results screen opens; this screen's list is redrawn only
        // when SearchHistoryUpdate arrives or the history is cleared.
        SharePreHelper.getIns().setTextData(HISTORY_KEY, TextUtils.join(SEPARATOR, history));
        startActivity(new Intent(this, SearchResultActivity.class).putExtra("endCity", keyword));
    }

    private void showHistory() {
        final List<String> history = readHistory();
        findViewById(R.id.history_title_lt).setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        HistoryAdapter historyAdapter = new HistoryAdapter(R.layout.item_search_history, history);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped entry fills the box and runs the same search again, moving that keyword
                // to the front of the stored history.
                searchEt.setText(history.get(position));
                search(history.get(position));
            }
        });
        historyRec.setAdapter(historyAdapter);
    }

    @Override
    protected void onDestroy() {
        // Releases the bus subscription taken in initView.
        subscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Shows each stored keyword as one row, in the history_item_tv text view of the row layout.
     */
    private static class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        HistoryAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.history_item_tv, item);
        }
    }
}
