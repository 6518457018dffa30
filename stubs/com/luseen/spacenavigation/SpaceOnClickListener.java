/*
 * Stand-in for SpaceNavigationView's SpaceOnClickListener (com.luseen:spacenavigation), which is
 * not served on Maven Central.
 */
package com.luseen.spacenavigation;

public interface SpaceOnClickListener {
    void onCentreButtonClick();

    /** A tap on an item other than the selected one, which it then selects. */
    void onItemClick(int itemIndex, String itemName);

    /** A tap on the item that is already selected. */
    void onItemReselected(int itemIndex, String itemName);
}
