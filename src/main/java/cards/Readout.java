package cards;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * A number on the screen (score, multiplier, lives...). text is the value formatted for the default
 * locale, whole numbers only or with up to two fraction digits; the prefix is drawn before it.
 */
public class Readout {
	public float value;
	public String text;

	private final String prefix;
	/** Align.left, Align.center or Align.right at the x it is drawn at. */
	private final int align;
	private final NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());

	/** align: -1 left, 0 centre, 1 right. */
	public Readout(float value, boolean whole, String prefix, int align) {
		this.value = value;
		this.prefix = prefix == null ? "" : prefix;
		this.align = align < 0 ? Align.left : align > 0 ? Align.right : Align.center;
		format.setMaximumFractionDigits(whole ? 0 : 2);
		text = format.format(value);
	}

	public void add(float amount) {
		value += amount;
		text = format.format(value);
	}

	public void draw(SpriteBatch batch, BitmapFont font, float x, float y) {
		font.draw(batch, prefix + text, x, y, 0, align, false);
	}

	/** The game-over look: the same text at one and a half times the font's size. */
	public void drawLarge(SpriteBatch batch, BitmapFont font, float x, float y) {
		float scaleX = font.getData().scaleX, scaleY = font.getData().scaleY;
		font.getData().setScale(scaleX * 1.5f, scaleY * 1.5f);
		draw(batch, font, x, y);
		font.getData().setScale(scaleX, scaleY);
	}
}
