package cn.pelvimex.eshop.view;

/**
 * One page of an image banner: the address of its picture.
 */
public class BannerItemBean {
    private String imageUrl;

    public BannerItemBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
