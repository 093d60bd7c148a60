/**
 * A small spider that crawls left, alternating images 2 and 3; it replaces its parent's update
 * entirely. It is killed once SPX.spx.range puts the player outside nx ± 230 by ny ± 124, or when
 * the cell ahead at nx - 2 - Speed, ny - 8 is neither 0 nor passThrough. Otherwise it blows the
 * player when closer than 11 across and 7 down, and steps left by Speed. The TGeo lookup comes
 * before the test for 0, so entry 0 must exist.
 */
public class TSmallSpider extends TShot {

    TSmallSpider(int nx, int ny, TMyMorph morph, boolean direction) {

        super(nx, ny, morph, direction);
    }

   public void drawItemObject() {

        put(SuperBob.spiderp, SuperBob.secondFlip % 2 + 2);
    }

    public void calcItemObject() {

        if (!SPX.spx.range(SuperBob.x, SuperBob.y,
        nx - 230, ny - 124,
        nx + 230, ny + 124)) {

            killed = true;
        }
        else {

            if (close(11, 7)) SuperBob.pAkt.blown = true;

            int g = morph.getTile(nx - 2 - SuperBob.Speed, ny - 8);

            if (((TGeo) SuperBob.info.geo.elementAt(g)).passThrough || (g == 0)) {
                nx = SuperBob.sDec(nx, SuperBob.Speed);
            }
            else {

                killed = true;
                dead = true;
            }
        }
    }
}
