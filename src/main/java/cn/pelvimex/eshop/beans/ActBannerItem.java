package cn.pelvimex.eshop.beans;

/**
 * A picture of the activities banner.
 */
public class ActBannerItem {
    private final String picture;

    public ActBannerItem(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }
}
