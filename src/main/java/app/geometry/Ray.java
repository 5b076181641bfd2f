/*
 * Holds a ray as an origin and a direction. The constructor copies both from its arguments and
 * normalizes the direction to length one, and equality and hashing use both vectors.
 */
package app.geometry;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

public class Ray implements Serializable {
    static Vector3 scratch = new Vector3();
    public final Vector3 origin = new Vector3();
    /**
     * Only the two-argument constructor normalizes this; writing to it afterward skips that step.
     */
    public final Vector3 direction = new Vector3();

    public Ray() {
    }

    public boolean equals (Object obj) {
        if (obj == this)
            return true;
        // Compares exact classes, so a subclass instance never equals a Ray.
        if (obj == null || obj.getClass() != this.getClass())
            return false;
        Ray ray = (Ray) obj;
        return direction.equals(ray.direction)
                && origin.equals(ray.origin);
    }

    public int hashCode () {
        int result = 1;
        // Uses the same two fields as equals, so equal rays give equal hashes.
        result = result * 73 + direction.hashCode();
        result = result * 73 + origin.hashCode();
        return result;
    }

    public String toString() {
        return "ray [" + origin + ":" + direction + "]";
    }

    public Ray(Vector3 origin, Vector3 direction) {
        this.origin.set(origin);
        // Example: a direction of (0, 3, 4) is stored as (0, 0.6, 0.8); set copies the caller's
        // vectors rather than keeping them.
        this.direction.set(direction).nor();
    }
}
