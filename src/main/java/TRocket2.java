/**
 * Draws rocket image 0 at its map position only while SuperBob.rocketLanded is set; its update
 * does nothing and it never reacts to the player.
 */
public class TRocket2 extends TObjs {

    TRocket2(int nx, int ny, TMyMorph morph) {

        super(nx, ny, morph);
        overShow = true;
    }

    public void calcItemObject() {}

    public void drawItemObject() {

        // Drawn only while rocketLanded is set.
        if (SuperBob.rocketLanded) {
            put(SuperBob.rocketp, 0);
        }
    }
}
