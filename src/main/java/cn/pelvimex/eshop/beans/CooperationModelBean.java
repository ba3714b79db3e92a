/*
 * Pairs one platform picture with a list of cooperation modes, each reduced to an id and a
 * picture. There are only getters, and the list is null unless filled.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * The cooperation page: its banner picture and the cooperation modes.
 */
public class CooperationModelBean {
    private String cooperationPlatPic;
    private List<CooperationModeVosBean> cooperationModeVos;

    public String getCooperationPlatPic() {
        return cooperationPlatPic;
    }

    public List<CooperationModeVosBean> getCooperationModeVos() {
        return cooperationModeVos;
    }

    public static class CooperationModeVosBean {
        private String id;
        private String picture;

        public String getId() {
            return id;
        }

        public String getPicture() {
            return picture;
        }
    }
}
