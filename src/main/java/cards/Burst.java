package cards;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import effects.Effects;

import geom.Point2;

import java.util.ArrayList;
import java.util.List;

/**
 * A particle effect fired at its position and, one copy each, at every spot added. It draws only
 * between start and its completion or clear.
 */
public class Burst extends ParticleEffect {
	private final List<Point2> spots = new ArrayList<Point2>();
	private final List<ParticleEffect> copies = new ArrayList<ParticleEffect>();
	private boolean running = false;

	public void addSpot(Point2 spot) {
		spots.add(spot);
	}

	/** Fires afresh here and at every spot, and hands itself to Effects until it completes. */
	@Override
	public void start() {
		// reset drops particles left from an earlier firing and starts every emitter.
		reset(false);
		copies.clear();
		for (Point2 spot : spots) {
			ParticleEffect copy = new ParticleEffect(this);
			copy.setPosition(spot.x, spot.y);
			copy.start();
			copies.add(copy);
		}
		running = true;
		Effects.add(this);
	}

	/** Updates and draws the effect and its copies while it runs. */
	public void draw(SpriteBatch batch, float delta) {
		if (!running) {
			return;
		}
		super.draw(batch, delta);
		for (ParticleEffect copy : copies) {
			copy.draw(batch, delta);
		}
	}

	/** Complete once stopped, or once the effect and every copy have finished. */
	@Override
	public boolean isComplete() {
		if (!running) {
			return true;
		}
		for (ParticleEffect copy : copies) {
			if (!copy.isComplete()) {
				return false;
			}
		}
		return super.isComplete();
	}

	/** Stops the effect and drops its copies. */
	public void clear() {
		running = false;
		copies.clear();
	}
}
