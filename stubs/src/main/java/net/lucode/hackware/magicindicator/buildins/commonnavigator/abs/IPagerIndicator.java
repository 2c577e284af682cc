// Stand-in for MagicIndicator 1.5.x (net.lucode.hackware.magicindicator): called members only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A mark under the selected title; an indicator that is a View is laid over the titles. */
public interface IPagerIndicator {
}
