package cn.pelvimex.eshop.ui.travle;

import cn.pelvimex.eshop.ui.search.ActiesListActivity;

/**
 * The activities of one type: extras "title" (the type's name) and "typeId".
 */
public class OtherActiesActivity extends ActiesListActivity {

    @Override
    protected void initView() {
        typeId = getIntent().getStringExtra("typeId");
        super.initView();
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }
}
