/**
 * Rising score text like its parent, but nx and ny are used directly as screen coordinates,
 * without subtracting the view position.
 */
public class TScore2 extends TScore {

    TScore2(int nx, int ny, TMyMorph morph, String score) {

        super(nx, ny, morph, score);
    }

    public void drawItemObject() {

        for (int i = score.length() - 1; i >= 0; i--) {

            SPX.spx.ftPutClip(nx + (i - 1) * 7, ny,
                          SuperBob.alphap, score.charAt(i) - 9, true);
        }
    }
}
