package cn.pelvimex.eshop.utils.compress;

import java.util.List;

/**
 * Progress of ImageCompressUtils, heard on the main thread.
 */
public interface ImageOnCompressListener {
    void onStart();

    /** One image compressed: the path of the smaller copy. */
    void onSuccess(String path);

    /** All images compressed: the paths of the smaller copies, in the order given. */
    void onSuccess(List<String> paths);

    void onError();
}
