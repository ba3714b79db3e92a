/*
 * Shows a two-column grid of either stories or travels from the search index response, chosen by
 * the integer extra "type". initView reads the type, sets the title and back button, and requests
 * the search index. The callback hands one list to showStories or showTravels, which build the
 * adapter and its click handling. Tapping a story opens NewWebActivity with the story's URL,
 * contact and id. Tapping a travel first fetches that travel's story by id, then opens WebActivity
 * with the returned URL and favour value.
 */
package cn.pelvimex.eshop.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.adapter.StroyAdapter;
import cn.pelvimex.eshop.adapter.TravelAdapter;
import cn.pelvimex.eshop.base.BaseActivity;
import cn.pelvimex.eshop.beans.SearchIndexNewBean;
import cn.pelvimex.eshop.beans.TravleStoryDetailBean;
import cn.pelvimex.eshop.net.BaseObjectModel;
import cn.pelvimex.eshop.net.NetUtils;
import cn.pelvimex.eshop.net.NetworkRequest;
import cn.pelvimex.eshop.net.ResponseCallBack;
import cn.pelvimex.eshop.ui.common.WebActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * All the stories (extra "type" 0) or all the travels (type 1) of the search page. A story opens
 * its activity page; a travel opens its travel story.
 */
public class TravleListActivity extends BaseActivity {
    /**
     * 0 means stories; any other value means travels, both for the title and for the list shown.
     */
    private int type;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home_list;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, so the screen then shows stories.
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.title)).setText(type == 0 ? R.string.search_stories : R.string.search_travels);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.home_list_rec);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        NetUtils<BaseObjectModel<SearchIndexNewBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().searchIndexNew(), new ResponseCallBack<BaseObjectModel<SearchIndexNewBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<SearchIndexNewBean> objectModel) {
                // Both a "0" code and non-null data are needed; otherwise the server's message is
                // toasted and the grid is left without an adapter.
                if (TextUtils.equals(objectModel.api_code, "0") && objectModel.getData() != null) {
                    if (type == 0) {
                        showStories(objectModel.getData().getActivities());
                    } else {
                        showTravels(objectModel.getData().getMallBusinessHotelDtos());
                    }
                } else {
                    showToast(objectModel.api_message);
                }
            }

            // Failures are not handled here, so the grid simply stays empty.
            @Override
            public void onFailureCallback() {
            }
        });
    }

    private void showStories(final List<SearchIndexNewBean.ActivitiesBean> stories) {
        // A null list leaves the grid without any adapter rather than with an empty one.
        if (stories == null) {
            return;
        }
        StroyAdapter stroyAdapter = new StroyAdapter(R.layout.story_and_travle_rec_item, stories);
        stroyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the list captured when the adapter was built on that same list, so
                // tap positions match its rows.
                SearchIndexNewBean.ActivitiesBean storyBean = stories.get(position);
                Intent intent = new Intent(TravleListActivity.this, NewWebActivity.class);
                intent.putExtra("detailUrl", storyBean.getDetailUrl());
                intent.putExtra("contactPhone", storyBean.getContact());
                intent.putExtra("actId", storyBean.getActivityId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(stroyAdapter);
    }

    private void showTravels(final List<SearchIndexNewBean.MallBusinessHotelDtosBean> travels) {
        if (travels == null) {
            return;
        }
        TravelAdapter travelAdapter = new TravelAdapter(R.layout.story_and_travle_rec_item, travels);
        travelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens nothing directly; it first requests the travel story by the item's
                // id.
                openTravelStory(travels.get(position).id);
            }
        });
        recyclerView.setAdapter(travelAdapter);
    }

    /**
     * Fetches one travel story by id and opens it in WebActivity with the travel story title, its
     * detail URL, the id and its favour value. The constants 2 and 1 are passed as they stand.
     */
    private void openTravelStory(final String id) {
        NetUtils<BaseObjectModel<TravleStoryDetailBean>> netUtils = new NetUtils<>(this, getString(R.string.tips_data_loading));
        netUtils.enqueue(NetworkRequest.getInstance().travelStory(id), new ResponseCallBack<BaseObjectModel<TravleStoryDetailBean>>() {
            @Override
            public void onResponseCallback(BaseObjectModel<TravleStoryDetailBean> objectModel) {
                // On any other code, or with missing data, the server message is shown and nothing
                // opens.
                if (TextUtils.equals(objectModel.api_code, "0") && objectModel.getData() != null) {
                    WebActivity.startActivity(TravleListActivity.this, getString(R.string.travel_story_title), objectModel.getData().detailUrl, 2, id, objectModel.getData().favour, 1);
                } else {
                    showToast(objectModel.api_message);
                }
            }

            @Override
            public void onFailureCallback() {
            }
        });
    }
}
