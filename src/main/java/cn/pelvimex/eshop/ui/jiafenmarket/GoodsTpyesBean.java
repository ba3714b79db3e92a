package cn.pelvimex.eshop.ui.jiafenmarket;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the goods categories.
 */
public class GoodsTpyesBean {

    private List<ApiDataBean> api_data;

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

    /**
     * One category; passed to fragments as a Serializable argument.
     */
    public static class ApiDataBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
