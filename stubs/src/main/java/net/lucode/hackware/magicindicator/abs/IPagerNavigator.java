// Stand-in for MagicIndicator 1.5.x (net.lucode.hackware.magicindicator): called members only.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: a View that follows the pager's selected page. */
public interface IPagerNavigator {
    void onPageSelected(int position);

    void onAttachToContainer();
}
