package cn.pelvimex.eshop.beans;

/**
 * Event: a new picture code was issued; carries its image address.
 */
public class CodeImgChange {
    private final String imgUrl;

    public CodeImgChange(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
