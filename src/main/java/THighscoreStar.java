/**
 * Star position and velocity in tenths of a pixel, plus its visibility flag.
 */
public class THighscoreStar {
    public int sx, sy, sdx, sdy;
    public boolean drawIt;
}
