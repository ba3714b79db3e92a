// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, the API before 2.1): a banner page holder.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    /** Makes the view of one page. */
    View createView(Context context);

    /** Shows the item at position (an index into the list given to setPages) in the view. */
    void UpdateUI(Context context, int position, T data);
}
