/**
 * Behaves like TShot but is drawn with soldshotp image 0.
 */
public class TSoldShot extends TShot {

    TSoldShot(int nx, int ny, TMyMorph morph, boolean direction) {

        super(nx, ny, morph, direction);
    }

    public void drawItemObject() {

        put(SuperBob.soldshotp, 0);
    }
}
