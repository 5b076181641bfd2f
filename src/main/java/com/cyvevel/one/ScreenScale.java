/*
 * Holds a scaled size that is 320x50 until set; for example, setScale(320, 50, 1.5f) gives 480x75.
 */
package com.cyvevel.one;

class ScreenScale {
    static float width = 320.0f;
    static float height = 50.0f;

    static void setScale(int baseWidth, int baseHeight, float scale) {
        width = ((float) baseWidth) * scale;
        height = ((float) baseHeight) * scale;
    }
}
