package cn.pelvimex.eshop.view;

/**
 * The page of the search screens' banners: a {@link NetworkImageHolderView}.
 */
public class SearchNetworkImageHolderView extends NetworkImageHolderView {
}
