/*
 * Stand-in for SpaceNavigationView (com.luseen:spacenavigation), which is not served on Maven
 * Central: a bottom bar with its items split either side of a round centre button. The selected
 * item shows in the active colour, the others in the inactive one. The views are built in code and
 * rebuilt after every change, so settings may come before or after initWithSaveInstanceState,
 * which restores the selected item that onSaveInstanceState saved.
 */
package com.luseen.spacenavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpaceNavigationView extends LinearLayout {

    private static final String CURRENT_SELECTED_ITEM_BUNDLE_KEY = "currentItem";

    private final List<SpaceItem> spaceItems = new ArrayList<>();
    private int selectedIndex = 0;
    private int centreButtonIcon;
    private int activeSpaceItemColor = 0xFFFFFFFF;
    private int inActiveSpaceItemColor = 0x99FFFFFF;
    private int spaceBackgroundColor = 0xFF212121;
    private int centreButtonColor = 0xFF448AFF;
    private int centreButtonRippleColor = 0x33FFFFFF;
    private Typeface font;
    private SpaceOnClickListener spaceOnClickListener;

    public SpaceNavigationView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt(CURRENT_SELECTED_ITEM_BUNDLE_KEY, selectedIndex);
        }
        build();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(CURRENT_SELECTED_ITEM_BUNDLE_KEY, selectedIndex);
    }

    public void addSpaceItem(SpaceItem spaceItem) {
        spaceItems.add(spaceItem);
        build();
    }

    public void setCentreButtonIcon(int centreButtonIcon) {
        this.centreButtonIcon = centreButtonIcon;
        build();
    }

    public void changeCenterButtonIcon(int icon) {
        setCentreButtonIcon(icon);
    }

    public void setActiveSpaceItemColor(int color) {
        activeSpaceItemColor = color;
        build();
    }

    public void setInActiveSpaceItemColor(int color) {
        inActiveSpaceItemColor = color;
        build();
    }

    public void setSpaceBackgroundColor(int color) {
        spaceBackgroundColor = color;
        build();
    }

    public void setCentreButtonColor(int color) {
        centreButtonColor = color;
        build();
    }

    public void setCentreButtonRippleColor(int color) {
        centreButtonRippleColor = color;
        build();
    }

    public void setFont(Typeface font) {
        this.font = font;
        build();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener spaceOnClickListener) {
        this.spaceOnClickListener = spaceOnClickListener;
    }

    /** Lays out the first half of the items, the centre button, then the rest. */
    private void build() {
        removeAllViews();
        setBackgroundColor(spaceBackgroundColor);
        int half = (spaceItems.size() + 1) / 2;
        for (int i = 0; i < half; i++) {
            addView(itemView(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        int size = dp(56);
        LayoutParams centreParams = new LayoutParams(size, size);
        centreParams.setMargins(dp(8), dp(4), dp(8), dp(4));
        addView(centreButton(), centreParams);
        for (int i = half; i < spaceItems.size(); i++) {
            addView(itemView(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private View itemView(final int index) {
        final SpaceItem item = spaceItems.get(index);
        int color = index == selectedIndex ? activeSpaceItemColor : inActiveSpaceItemColor;

        LinearLayout itemLayout = new LinearLayout(getContext());
        itemLayout.setOrientation(VERTICAL);
        itemLayout.setGravity(Gravity.CENTER);
        itemLayout.setPadding(0, dp(6), 0, dp(6));

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.getItemIcon());
        icon.setColorFilter(color);
        itemLayout.addView(icon, new LayoutParams(dp(24), dp(24)));

        TextView title = new TextView(getContext());
        title.setText(item.getItemName());
        title.setTextColor(color);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        if (font != null) {
            title.setTypeface(font);
        }
        itemLayout.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == selectedIndex) {
                    if (spaceOnClickListener != null) {
                        spaceOnClickListener.onItemReselected(index, item.getItemName());
                    }
                } else {
                    selectedIndex = index;
                    build();
                    if (spaceOnClickListener != null) {
                        spaceOnClickListener.onItemClick(index, item.getItemName());
                    }
                }
            }
        });
        return itemLayout;
    }

    private View centreButton() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(centreButtonColor);

        ImageView button = new ImageView(getContext());
        button.setBackground(new RippleDrawable(ColorStateList.valueOf(centreButtonRippleColor), circle, null));
        button.setScaleType(ImageView.ScaleType.CENTER);
        if (centreButtonIcon != 0) {
            button.setImageResource(centreButtonIcon);
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spaceOnClickListener != null) {
                    spaceOnClickListener.onCentreButtonClick();
                }
            }
        });
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
