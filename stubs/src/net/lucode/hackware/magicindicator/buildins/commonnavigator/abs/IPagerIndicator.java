// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the current title (a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, laid out, in page order: the indicator places itself from their bounds. */
    void onPositionDataProvide(List<View> titleViews);
}
