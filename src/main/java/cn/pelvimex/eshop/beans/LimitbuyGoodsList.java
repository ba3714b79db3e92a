package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the goods of one flash-sale session.
 */
public class LimitbuyGoodsList {

    private String api_code;
    private List<SeckillActivityVoBean.GoodsLsitBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public List<SeckillActivityVoBean.GoodsLsitBean> getApi_data() {
        return api_data;
    }
}
