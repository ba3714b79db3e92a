/*
 * Shows TravelSelectedFragment in the topic_travel_content container under a title bar with a back
 * button.
 */
package cn.pelvimex.eshop.ui.activity.travel;

import android.view.View;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseActivity;

/**
 * The topic travels: the selected travel notes of TravelSelectedFragment under a title bar.
 */
public class TopicTravelActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_topic_travel;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText(R.string.topic_travel_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After a configuration change the fragment manager restores the fragment itself. Adding
        // it again would stack a second copy, so it is added only when none is present yet.
        if (getSupportFragmentManager().findFragmentById(R.id.topic_travel_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.topic_travel_content, TravelSelectedFragment.newInstance())
                    .commit();
        }
    }
}
