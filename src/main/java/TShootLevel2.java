/**
 * Runs the player's ship on a fixed screen where positions are screen coordinates. Each held arrow
 * key moves it by twice Speed, as long as the result stays strictly inside 28 to 172 for ny and 36
 * to 288 for nx. Holding Space fires a TShot2 from nx + 3, then waits 12 / Speed updates (7 /
 * Speed for kindShoot 2 or 3) before the next shot. With Speed 3, that is one shot every fifth
 * update; releasing Space resets the wait. The move flag picks the drawn image and is cleared
 * after each draw. Blown becomes an explosion in the draw pass, and the level is solved when time
 * reaches 1.
 */
public class TShootLevel2 extends TShootLevel {


    int shotCount ;

    TShootLevel2(int nx, int ny, TMyMorph morph) {

        super(nx, ny, morph);
        overShow = true;
        SuperBob.shootLevelDead = false;
        counter = 20;
        firstTime = true;
        SuperBob.kindShoot = 1;
        shotCount = 0;
        SuperBob.numObjsSameTime = 0;
    }



    public void drawItemObject() {

        if (counter > 13) {

            if (SuperBob.kindShoot ==3) {
                if (SuperBob.move)
                    SPX.spx.ftPutClip(nx, ny, SuperBob.shootlevelp, 2, true);
                else
                    SPX.spx.ftPutClip(nx, ny, SuperBob.shootlevelp, 3, true);
            }

            if ((SuperBob.kindShoot ==1) || (SuperBob.kindShoot ==2)) {
                if (SuperBob.move)
                    SPX.spx.ftPutClip(nx, ny, SuperBob.shootlevelp, 1, true);
                else
                    SPX.spx.ftPutClip(nx, ny, SuperBob.shootlevelp, 0, true);
            }

        }
        SuperBob.move = false;

        if (!SuperBob.shootLevelDead) {
            if (SuperBob.pAkt.blown) {
                SuperBob.s.addExplo(nx, ny - 5);
                SuperBob.shootLevelDead = true;
                SuperBob.pAkt.blown = false;
            }
        }
    }

    public void calcItemObject() {

        SuperBob.cRight = false;
        SuperBob.cLeft = false;
        SuperBob.cDown = false;
        SuperBob.cUp = false;
        // Each step is twice Speed, and the limit tests check one step ahead.
        int step = SuperBob.Speed * 2;

        if (!SuperBob.shootLevelDead) {

            if (SPX_Key.s.key[SPX_Key.KEY_UP] && ((ny - step) >  28)) {

                ny -= step;
                SuperBob.move = true;
            }

            if (SPX_Key.s.key[SPX_Key.KEY_DOWN] && ((ny + step) < 172)) {

                ny += step;
                SuperBob.move = true;
            }

            if (SPX_Key.s.key[SPX_Key.KEY_LEFT] && ((nx - step) > 36)) {

                nx -= step;
                SuperBob.move = true;
            }

            if (SPX_Key.s.key[SPX_Key.KEY_RIGHT] && ((nx + step) < 288)) {

                nx += step;
                SuperBob.move = true;
            }

            if (SPX_Key.s.key[SPX_Key.KEY_SPACE]) {

                if (shotCount == 0) {
                  SuperBob.objects.addElement(new TShot2(nx + 3, ny, morph));
                  if (SuperBob.kindShoot == 1) shotCount = 12 / SuperBob.Speed;
                  if ((SuperBob.kindShoot == 2) || (SuperBob.kindShoot == 3)) shotCount = 7 / SuperBob.Speed;
                  SuperBob.laser.play();
                }
                else shotCount--;
            }
            else shotCount = 0;

            if (SuperBob.info.time == 1) {
                SuperBob.levelSolved = true;
            }
        }
        else {

            if (counter == 15) {
                SuperBob.s.addExplo(nx - 4, ny - 6);
                SuperBob.shootLevelDead = true;
            }
            SuperBob.pAkt.blown = false;
            if (counter == 0) SuperBob.pAkt.blown = true;
                else counter--;
        }

        SuperBob.noSuperBob = true;

        if (SuperBob.pAkt.blown) {
            SuperBob.x = 160;
            SuperBob.y = 100;
        } else {
            SuperBob.x = nx;
            SuperBob.y = ny;
        }
    }
}
