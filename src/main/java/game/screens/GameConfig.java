package game.screens;

/**
 * Settings the screens read. ConsentManager copies consentRequired here after each consent update.
 */
public class GameConfig {
	public static boolean consentRequired;
}
