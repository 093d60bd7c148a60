/**
 * The player's shot, in screen coordinates. It is drawn only while strictly inside 0 to 320 by 0
 * to 200, and kindShoot picks its look: a three-frame cycle on secondFlip, a single frame, or two
 * copies 5 pixels above and below. Each update takes two sub-steps. Each sub-step adds Speed * 3 /
 * 2 for kindShoot 1 or 2, or Speed / 2 for kindShoot 3 (Speed 4 gives 6 or 2). It then passes its
 * position to every object's checkHit and sets killed if any returns true. Once nx reaches 320,
 * the shot is killed.
 */
public class TShot2 extends TObjs {

    boolean dead;

    TShot2(int nx, int ny, TMyMorph morph) {

        super(nx, ny, morph);

        overShow = true;
        dead = false;
    }

    public void drawItemObject() {

        if ((nx > 0) && (nx < 320) && (ny > 0) && (ny < 200)) {

            switch (SuperBob.kindShoot) {
                case 1: SPX.spx.ftPutClip(nx, ny, SuperBob.shootl2p, SuperBob.secondFlip % 3, true);
                        break;
                case 2: SPX.spx.ftPutClip(nx, ny, SuperBob.shootl2p, 3, true);
                        break;
                case 3: SPX.spx.ftPutClip(nx, ny - 5,  SuperBob.shootl2p, 3, true);
                        SPX.spx.ftPutClip(nx, ny + 5, SuperBob.shootl2p, 3, true);
                        break;
            }
        }
    }

    public void calcItemObject() {

        for (int i = 1; i < 3 ; i++ ) {

            if (nx < 320) {

                if (SuperBob.kindShoot == 1) nx+= SuperBob.Speed * 3/2;
                if (SuperBob.kindShoot == 2) nx+= SuperBob.Speed * 3/2;
                if (SuperBob.kindShoot == 3) nx+= SuperBob.Speed / 2;

                for (int j = 0; j < SuperBob.objects.size(); j++) {
                    if (((TObjs) SuperBob.objects.elementAt(j)).checkHit(nx, ny, this)) {
                        killed = true;
                    }
                }
            }
            else {
                killed = true;
            }
        }
    }
}
