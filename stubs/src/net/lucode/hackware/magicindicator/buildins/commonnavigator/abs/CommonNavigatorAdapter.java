// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): gives CommonNavigator its titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The line (or other mark) drawn under the current title; null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
