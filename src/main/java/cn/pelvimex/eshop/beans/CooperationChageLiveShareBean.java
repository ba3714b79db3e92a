/*
 * A mutable holder for four share fields, set through setters and read back through getters.
 * Unlike the response beans, it has no code or data wrapper, and nothing is filled until a setter
 * is called.
 */
package cn.pelvimex.eshop.beans;

/**
 * A page to share to WeChat: title, text, picture url and link.
 */
public class CooperationChageLiveShareBean {
    private String shareTitle;
    private String shareText;
    private String sharePic;
    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setshareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setshareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
