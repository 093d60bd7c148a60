/*
 * Abstract base for items at map position nx, ny that subclasses update and draw each frame.
 * checkHit ignores every hit unless a subclass overrides it. put draws an image so that map point
 * superX, superY lands at screen 160, 100, and close tests how far the item is from the player.
 */
import java.util.Vector;

public abstract class TObjs {

    boolean killed;
    boolean cankill;
    boolean overShow;
    boolean fromSuperBob = false;
    int nx;
    int ny;
    TMyMorph morph;

    TObjs(int nx, int ny, TMyMorph morph) {

        this.nx = nx;
        this.ny = ny;
        this.morph = morph;
    }

    public abstract void drawItemObject();
    public abstract void calcItemObject();

    public boolean checkHit(int x, int y, TObjs shooter) {

        return false;
    }

    public void put(Vector patField, int index) {

        SPX.spx.ftPutClip(160 + (nx - SuperBob.superX), 100 + (ny - SuperBob.superY),
        patField, index, true);
    }

    public boolean close(int x, int y) {

        return ((Math.abs(SuperBob.x - nx) <  x) &&
                (Math.abs(SuperBob.y - ny) <  y));
    }
}
