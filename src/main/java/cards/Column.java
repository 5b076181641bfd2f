package cards;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

import com.cyvevel.one.Assets;

import game.screens.GameplayScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the four columns under the slot areas. It counts its cards like blackjack (aces 1 or 11,
 * court cards 10): 21 wins, three sevens make a drop, and over 21 leaves it complete, refusing
 * cards until the next win. A column that already counts 21 or more starts afresh with the next
 * card it takes.
 */
public class Column {
	/** Top of the slot area, the space left below the first card, and the widest step. */
	private static final float TOP = 352, ROOM = 248 - Card.HEIGHT, STEP = 28;
	/** How fast a card flies to its place, in units per second. */
	private static final float SPEED = 2400;

	/** The column's centre. */
	public float x;
	public List<Card> cards;
	public boolean complete = false;

	private final GameplayScreen game;
	private final int index;

	public Column(GameplayScreen game, int index) {
		this(game, index, new ArrayList<Card>());
	}

	/** A restored column: its cards are put in place at once. */
	public Column(GameplayScreen game, int index, List<Card> cards) {
		this.game = game;
		this.index = index;
		x = 233 + 112 * index;
		this.cards = new ArrayList<Card>(cards);
		for (int i = 0; i < this.cards.size(); i++) {
			this.cards.get(i).setPosition(x - Card.WIDTH / 2, placeY(i));
		}
	}

	/** Takes the card and counts the column; false while the column is complete. */
	public boolean addCard(Card card) {
		if (complete) {
			return false;
		}
		// Cards left from a win not yet cleared, or from a bust, make way for the new card.
		if (count() >= 21) {
			cards.clear();
		}
		cards.add(card);
		for (int i = 0; i < cards.size(); i++) {
			cards.get(i).flyTo(x - Card.WIDTH / 2, placeY(i), SPEED);
		}

		int count = count();
		if (count == 21) {
			if (cards.size() == 3 && cards.get(0).type == 6 && cards.get(1).type == 6 && cards.get(2).type == 6) {
				game.tripleSevens++;
				game.startDrop(index);
			} else if (cards.size() == 2 && (cards.get(0).type == 0 || cards.get(1).type == 0)) {
				// Two cards making 21 are an ace and a ten-valued card: a blackjack, rewarded with
				// a life.
				game.level++;
				game.addLives(1);
				game.startWin(index);
			} else {
				game.startWin(index);
			}
		} else if (count > 21) {
			complete = true;
		}
		return true;
	}

	/** The best count of the cards: aces count 11 where that stays at or under 21. */
	private int count() {
		int sum = 0;
		boolean ace = false;
		for (Card card : cards) {
			if (card.type == 0) {
				ace = true;
			}
			sum += Math.min(card.type + 1, 10);
		}
		if (ace && sum + 10 <= 21) {
			sum += 10;
		}
		return sum;
	}

	/** Cards step down from the top of the slot, closer together when there are many. */
	private float placeY(int i) {
		float step = cards.size() > 1 ? Math.min(STEP, ROOM / (cards.size() - 1)) : STEP;
		return TOP - Card.HEIGHT - i * step;
	}

	public void drawCards(SpriteBatch batch) {
		for (Card card : cards) {
			card.draw(batch);
		}
	}

	/** The lit chip under the column. */
	public void drawHighlight(SpriteBatch batch) {
		batch.draw(Assets.chipSprites[1], x - 16, 66, 32, 32);
	}

	/** The plain chip under the column. */
	public void drawFrame(SpriteBatch batch) {
		batch.draw(Assets.chipSprites[0], x - 16, 66, 32, 32);
	}

	/** The count, centred above the slot; nothing when the column is empty. */
	public void drawValue(SpriteBatch batch) {
		if (cards.isEmpty()) {
			return;
		}
		Assets.font32.draw(batch, Integer.toString(count()), x, 392, 0, Align.center, false);
	}

	public void update(float delta) {
		for (Card card : cards) {
			card.update(delta);
		}
	}

	/** Empties the column once its 21 has been shown; cards taken since then stay. */
	public void clear() {
		if (count() == 21) {
			cards.clear();
		}
	}
}
