// Stand-in for the MagicIndicator tab-title contract: told how far the pager has moved onto or off its tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's interface also declares onSelected and onDeselected, which this stub lacks.
 */
public interface IPagerTitleView {
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
