package cards;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.cyvevel.one.Assets;

import geom.Point2;

/**
 * One playing card: type is its rank row in Assets.cardSprites (0..12 = A, 2..10, J, Q, K; 13 the
 * two special cards) and color its suit column (spades, hearts, diamonds, clubs).
 */
public class Card {
	public static final float WIDTH = 72, HEIGHT = 96;

	public int type;
	public int color;
	/** True while the card flies toward its target. */
	public boolean moving = false;

	private final Point2 position;
	private final Point2 velocity = new Point2(0, 0);
	private final Point2 target = new Point2(0, 0);

	public Card(float x, float y, int type, int color) {
		position = new Point2(x, y);
		this.type = type;
		this.color = color;
	}

	public void draw(SpriteBatch batch) {
		batch.draw(Assets.cardSprites[type][color], position.x, position.y, WIDTH, HEIGHT);
	}

	/**
	 * Flies with the given velocity (units per second) and stops exactly on target once it reaches
	 * or passes it.
	 */
	public void launch(Point2 velocity, Point2 target) {
		this.velocity.set(velocity);
		this.target.set(target);
		moving = true;
	}

	/** Flies straight to (x, y) at the given speed; a card already there just stays. */
	public void flyTo(float x, float y, float speed) {
		Point2 way = new Point2(x - position.x, y - position.y);
		if (way.isZero()) {
			moving = false;
			return;
		}
		way.nor().scl(speed);
		launch(way, new Point2(x, y));
	}

	/** Puts the card at (x, y) at rest. */
	public void setPosition(float x, float y) {
		position.set(x, y);
		moving = false;
	}

	public void update(float delta) {
		if (!moving) {
			return;
		}
		// Arrived when what is left of the way, measured along the velocity, is no more than this
		// frame's step.
		float left = (target.x - position.x) * velocity.x + (target.y - position.y) * velocity.y;
		if (left <= velocity.len2() * delta) {
			position.set(target);
			moving = false;
		} else {
			position.mulAdd(velocity, delta);
		}
	}
}
