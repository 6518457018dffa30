/*
 * Stand-in for SpaceNavigationView's SpaceItem (com.luseen:spacenavigation), which is not served
 * on Maven Central: one bottom-bar item, its title and icon drawable.
 */
package com.luseen.spacenavigation;

public class SpaceItem {

    private final String itemName;
    private final int itemIcon;

    public SpaceItem(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }
}
