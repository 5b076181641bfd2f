/*
 * Maps an index to a fixed key string: each of 0 through 7 has one, and any other index yields
 * null.
 */
package app.ads;

public class EncodedKeyTable {
    public static String keyForIndex(int index) {
        switch (index) {
            case 0:
                return "PLAY_GAMES_ID_0";
            case 1:
                return "PLAY_GAMES_ID_1";
            case 2:
                return "PLAY_GAMES_ID_2";
            case 3:
                return "PLAY_GAMES_ID_3";
            case 4:
                return "PLAY_GAMES_ID_4";
            case 5:
                return "PLAY_GAMES_ID_5";
            case 6:
                return "PLAY_GAMES_ID_6";
            case 7:
                return "PLAY_GAMES_ID_7";
            // For example, index 8 or -1 reaches here, so callers must check the result for null.
            default:
                return null;
        }
    }
}
