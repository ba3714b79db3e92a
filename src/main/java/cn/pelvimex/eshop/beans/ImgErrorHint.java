package cn.pelvimex.eshop.beans;

/**
 * Event: the picture code typed in the code popup was refused; carries the hint to show.
 */
public class ImgErrorHint {
    private final String hint;

    public ImgErrorHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }
}
