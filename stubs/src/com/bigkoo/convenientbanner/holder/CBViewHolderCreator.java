// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, the API before 2.1): makes a Holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<VH> {
    /** Returns a new Holder. */
    VH createHolder();
}
