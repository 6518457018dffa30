/*
 * Converts "#RRGGBB" strings into opaque ARGB colour ints, with variants that add an alpha value
 * or darken each channel by 20 percent. Characters 1 to 6 are parsed as three hex pairs, and the
 * first character is not checked.
 */
package net.renrarix.situate.utils;

import android.graphics.Color;

public class ColourHelper {

    private static final int darkerPercent = 20;

    public static int generatePrimaryDarkColor(String color_hex) {
        int R = 0, G = 0, B = 0;
        // Returned unchanged when parsing fails and when the input is pure black, which is not
        // darkened.
        int c = 0xFF333333; //default color if there is exception
        try {
            R = Integer.parseInt(color_hex.substring(1, 3), 16);
            G = Integer.parseInt(color_hex.substring(3, 5), 16);
            B = Integer.parseInt(color_hex.substring(5, 7), 16);
            int intColor = getIntFromColor(R, G, B);
            // Example: "#FF8040" parses to 255, 128, 64, which darken to 204, 103, 52, giving
            // 0xFFCC6734.
            if (intColor != Color.BLACK)
                c = getIntFromColor(minusXPercent(R), minusXPercent(G), minusXPercent(B));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    public static int generateIntColor(String color_hex) {
        int R = 0, G = 0, B = 0;
        try {
            R = Integer.parseInt(color_hex.substring(1, 3), 16);
            G = Integer.parseInt(color_hex.substring(3, 5), 16);
            B = Integer.parseInt(color_hex.substring(5, 7), 16);
        } catch (Exception e) {
            // A parse failure keeps the channels read so far and leaves the rest at 0; for example
            // "#FF" gives opaque red.
            e.printStackTrace();
        }
        return getIntFromColor(R, G, B);
    }

    public static int generateColorWithAlpha(String color_hex, int alpha) {
        int R = 0, G = 0, B = 0;
        try {
            R = Integer.parseInt(color_hex.substring(1, 3), 16);
            G = Integer.parseInt(color_hex.substring(3, 5), 16);
            B = Integer.parseInt(color_hex.substring(5, 7), 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Color.argb(alpha, R, G, B);
    }

    private static int minusXPercent(int color) {
        // Integer division truncates: 128 * 20 / 100 is 25, so 128 becomes 103.
        return color - color * darkerPercent / 100;
    }

    public static int getIntFromColor(int Red, int Green, int Blue) {
        // Masking keeps only the low 8 bits of each channel, so values above 255 wrap around.
        Red = (Red << 16) & 0x00FF0000; //Shift red 16-bits and mask out other stuff
        Green = (Green << 8) & 0x0000FF00; //Shift Green 8-bits and mask out other stuff
        Blue = Blue & 0x000000FF; //Mask out anything not blue.
        return 0xFF000000 | Red | Green | Blue; //0xFF000000 for 100% Alpha. Bitwise OR everything together.
    }
}
