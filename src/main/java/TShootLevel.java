/**
 * Drives the player's ship and keeps SuperBob.x, y and the view on it. While alive, each update
 * pushes the ship right by Speed when stepOk(1) allows, and up or down with the keys, but down
 * only while ny + Speed stays under 318. It probes five points around the ship for bonus tiles,
 * which score 20 and are cleared from the map, and turns pAkt.blown into an explosion. Once dead
 * with time left, counter falls from 20: the ship explodes at 15, blown is set at 0, and drawing
 * stops below 14. When time reaches 0, a message page waits for Return. Holding right runs the
 * update twice per frame.
 */
public class TShootLevel extends TObjs {

    boolean firstTime;
    int counter;

    TShootLevel(int nx, int ny, TMyMorph morph) {

        super(nx, ny, morph);

        overShow = true;
        SuperBob.shootLevelDead = false;
        counter = 20;
        firstTime = true;
    }

    public void drawItemObject() {

        if (counter > 13) {

            // While right is held, calcItemObject runs once more per frame, so the ship moves
            // twice as far.
            if (SPX_Key.s.key[SPX_Key.KEY_RIGHT]) {

                calcItemObject();
                put(SuperBob.shootlevelp, 1);
            }
            else put(SuperBob.shootlevelp, 0);
        }
    }

    public void checkBonus(int nx, int ny) {

        int g = morph.getTile(nx, ny);

        if ((g != 0) && ((TGeo) SuperBob.info.geo.elementAt(g)).bonus) {

            SuperBob.addScore(this.nx, this.ny, 20);
            morph.myMap(ny/16, nx/16, 0);
        }
    }

    public void calcItemObject() {

        SuperBob.cRight = false;
        SuperBob.cLeft = false;
        SuperBob.cDown = false;
        SuperBob.cUp = false;

        if (!SuperBob.shootLevelDead) {

            if (SuperBob.stepOk(1)) {

                SuperBob.superX = nx;
                SuperBob.superY = ny;
                nx = nx + SuperBob.Speed;
            }

            if (SPX_Key.s.key[SPX_Key.KEY_UP] && SuperBob.stepOk(2)) {

                ny -= SuperBob.Speed;
                SuperBob.cUp = true;
            }

            if (SPX_Key.s.key[SPX_Key.KEY_DOWN] && SuperBob.stepOk(3) &&
            ((ny + SuperBob.Speed) < 318)) {

                ny += SuperBob.Speed;
                SuperBob.cDown = true;
            }

            checkBonus(nx, ny - 5);
            checkBonus(nx - 12, ny - 11);
            checkBonus(nx - 12, ny + 1);
            checkBonus(nx + 12, ny - 11);
            checkBonus(nx + 12, ny + 1);

            if (SuperBob.pAkt.blown) {

                SuperBob.objects.addElement(new TExplo(nx, ny - 5, morph));
                SuperBob.shootLevelDead = true;
                SuperBob.pAkt.blown = false;
            }
        }
        else {

            if (SuperBob.info.time > 0) {

                SuperBob.info.background.scrollSpeed = 0;
                if (counter == 15) {

                    SuperBob.objects.addElement(new TExplo(nx - 4, ny - 6, morph));
                    SuperBob.shootLevelDead = true;
                    SuperBob.pAkt.blown = false;
                }
                if (counter == 0) SuperBob.pAkt.blown = true;
                else counter--;
            }
        }

        SuperBob.noSuperBob = true;
        SuperBob.x = nx;
        SuperBob.y = ny;

        if (SuperBob.info.time == 0) {

            if (firstTime) {

                SPX.spx.setPageActive(1);
                SPX.spx.cls();

                SuperBob.s.writeText(-1, 80, "Your time is up !!!");
                SuperBob.s.writeText(-1, 100, "Speed up the rocket with");
                SuperBob.s.writeText(-1, 110, "the right cursor");
                SuperBob.s.writeText(-1, 150, "Press Return to continue");

                SPX_Key.s.clearBuffer();
                SuperBob.shootLevelDead = true;
                SuperBob.pAkt.blown = true;

                // wait until Return is pressed, showing the page meanwhile
                while (!SPX_Key.s.key[SPX_Key.KEY_ENTER]) SPX.spx.showScreen();
                SPX_Key.s.clearBuffer();

                SPX.spx.setPageActive(2);
                firstTime = false;
                SPX.spx.fadeOut(1);
            }
        }
    }
}
