// Stand-in for the MagicIndicator tab-indicator contract.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Empty here; the library's interface declares the page scroll, selection and position-data
 * callbacks.
 */
public interface IPagerIndicator {
}
