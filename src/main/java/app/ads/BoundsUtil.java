/*
 * Tests whether a point lies inside a rectangle, counting every edge as inside.
 */
package app.ads;

import com.badlogic.gdx.math.Rectangle;

public class BoundsUtil {
    public static boolean containsPoint(Rectangle bounds, float posX, float posY){
        // Edges are inclusive: with x 0 and width 10, posX 0 and posX 10 both return true.
        if (bounds.x <= posX
                && bounds.x + bounds.width >= posX
                && bounds.y <= posY
                && bounds.y + bounds.height >= posY) {
            return true;
        }
        return false;
    }
}
