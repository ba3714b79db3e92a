package cn.pelvimex.eshop.base;

import android.os.Bundle;
import android.view.View;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.view.HeaderView;

/**
 * A screen under a HeaderView: the subclass gives its header (and title), whose back button
 * closes the screen.
 */
public abstract class BaseHeaderActivity extends BaseActivity {

    protected abstract HeaderView getHeaderView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getHeaderView().findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
