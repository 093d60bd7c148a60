/**
 * One table row: player name, score and level.
 */
public class THighscoreEntry {
    public String name;
    public int score;
    public int level;
}
