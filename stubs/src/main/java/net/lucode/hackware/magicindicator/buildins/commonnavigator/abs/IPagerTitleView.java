// Stand-in for MagicIndicator 1.5.x (net.lucode.hackware.magicindicator): called members only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
