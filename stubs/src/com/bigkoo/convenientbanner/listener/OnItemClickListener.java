// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, the API before 2.1): a tap on a page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    /** position indexes the list given to setPages. */
    void onItemClick(int position);
}
