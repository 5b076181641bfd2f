package effects;

import cards.Burst;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The bursts the game has fired. Each frame the ones that have completed are retired, so finished
 * bursts are no longer updated or drawn.
 */
public final class Effects {
	private static final List<Burst> running = new ArrayList<Burst>();

	private Effects() {
	}

	/** Called by Burst.start. */
	public static void add(Burst burst) {
		if (!running.contains(burst)) {
			running.add(burst);
		}
	}

	/** Called once a frame by the screens after drawing. */
	public static void update(float delta) {
		Iterator<Burst> it = running.iterator();
		while (it.hasNext()) {
			Burst burst = it.next();
			if (burst.isComplete()) {
				burst.clear();
				it.remove();
			}
		}
	}
}
