/**
 * Per-player record of lives, level, score and state flags, with next and before links to other
 * players.
 */
public class TPlayer {

    boolean half;
    int flip;
    int lives;
    int level;
    int number;
    int score;
    boolean blown;
    TPlayer next;
    TPlayer before;
}
