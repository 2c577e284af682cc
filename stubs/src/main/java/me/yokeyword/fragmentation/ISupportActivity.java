// Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation): called members only.
package me.yokeyword.fragmentation;

/**
 * An activity that hosts ISupportFragments, each added under the tag of its class name.
 */
public interface ISupportActivity {

    <T extends ISupportFragment> T findFragment(Class<T> fragmentClass);

    void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments);

    void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment);
}
