/*
 * Times a full-screen fade. start sets direction and duration, and update moves elapsed toward
 * duration when fading in or toward 0 when fading out, setting progress to elapsed/duration. draw
 * paints Assets.backdrop with that progress only while active. At the end, finished is set and
 * active cleared; screens check finished, call reset, then act on state.
 */
package game.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.cyvevel.one.Assets;

class Transition {
	/**
	 * -1 matches no action in either screen.
	 */
	int state = -1;
	private float elapsed = 0;
	boolean active = false;
	boolean finished = false;
	private boolean fadeIn = true;
	private float duration = 0;
	private float progress = 0.0f;

	private void tickDown(float d) {
		if ((this.elapsed - d) >= 0) {
			this.elapsed -= d;
		} else {
			this.elapsed = 0;
			this.finished = true;
			this.active = false;
		}
	}

	private void tickUp(float d) {
		// Clamps at the end: with duration 0.4, elapsed 0.35 and d 0.1, the sum 0.45 exceeds 0.4,
		// so elapsed becomes 0.4 and the fade finishes.
		if ((this.elapsed + d) <= duration) {
			this.elapsed += d;
		} else {
			this.elapsed = duration;
			this.finished = true;
			this.active = false;
		}
	}

	void draw(SpriteBatch batch) {
		if (!active) {
			return;
		}

		Assets.backdrop.draw(batch, progress);
	}

	void reset() {
		active = false;
		finished = false;

		// Returns to the starting point of the current direction; start relies on this before
		// setting active.
		if (fadeIn) {
			elapsed = 0;
			this.progress = 0.0f;
		} else {
			progress = 1.0f;
			elapsed = duration;
		}
	}

	void setState(int i) {
		this.state = i;
	}

	public void start(boolean down, float duration) {
		this.duration = duration;
		this.fadeIn = down;
		reset();
		active = true;
	}

	public void update(float d) {
		if (!active) {
			return;
		}

		if (fadeIn) {
			tickUp(d);
		} else {
			tickDown(d);
		}

		this.progress = elapsed / duration;
	}
}
