package cards;

import app.ads.ListShuffler;

import game.screens.GameplayScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * The deck the cards are dealt from. stackIndex is the index of the next card; when the deck runs
 * out a fresh shuffled one replaces it and the screen's meter counts it.
 */
public class ItemPool {
	/** Where a dealt card lies. */
	private static final float DECK_X = 51, DECK_Y = 112;

	public int stackIndex;
	private List<Card> cards;
	private GameplayScreen game;

	public ItemPool(GameplayScreen game) {
		this.game = game;
		cards = newDeck();
		stackIndex = 0;
	}

	/** A restored deck; attach it to its screen before dealing. */
	public ItemPool(List<Card> cards, int stackIndex) {
		this.cards = cards;
		this.stackIndex = stackIndex;
	}

	public void attach(GameplayScreen game) {
		this.game = game;
	}

	/** Deals the next card at the deck place. */
	public Card next() {
		if (stackIndex >= cards.size()) {
			cards = newDeck();
			stackIndex = 0;
			game.addMeter(1);
		}
		Card card = cards.get(stackIndex++);
		card.setPosition(DECK_X, DECK_Y);
		return card;
	}

	/** Returns the card dealt last, so it is dealt next. */
	public void putBack(Card card) {
		cards.set(--stackIndex, card);
	}

	public List<Card> getCards() {
		return cards;
	}

	/** The 52 standard cards, shuffled; the two special cards of row 13 are not dealt. */
	private static List<Card> newDeck() {
		List<Card> deck = new ArrayList<Card>(52);
		for (int color = 0; color < 4; color++) {
			for (int type = 0; type < 13; type++) {
				deck.add(new Card(DECK_X, DECK_Y, type, color));
			}
		}
		ListShuffler.shuffle(deck);
		return deck;
	}
}
