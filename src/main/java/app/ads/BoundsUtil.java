package app.ads;

import math.Rect;

public class BoundsUtil {
    public static boolean containsPoint(Rect bounds, float posX, float posY){
        // Every edge counts as inside. For example, posX equal to bounds.x + bounds.width returns
        // true.
        if (bounds.x <= posX
                && bounds.x + bounds.width >= posX
                && bounds.y <= posY
                && bounds.y + bounds.height >= posY) {
            return true;
        }
        return false;
    }
}
