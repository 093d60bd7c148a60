/**
 * A missile that waits until the level clock reaches its start value, then flies left across the
 * screen. Before activation, nx holds that start time. calcItemObject compares it with
 * SuperBob.info.time and then moves the missile to x 320 plus 4 per missile already launched.
 * While active, it moves in three sDec steps per call and tests player contact after each step.
 * checkHit lets a player shot destroy it.
 */
public class TMissle extends TObjs
{

    boolean dead;
    boolean active;

    TMissle(int x, int y, TMyMorph geom)
    {
        super(x, y, geom);

        overShow = true;

        active = false;
        dead = false;
    }

    public void drawItemObject()
    {
        if (active && !dead && nx > 0)
        {
            SPX.spx.ftPutClip(nx, ny, SuperBob.misslep, 0, true);
        }
    }

    public void calcItemObject()
    {
        if (!active)
        {
            if (SuperBob.info.time == nx)
            {
                active = true;
                // Staggers missiles launched together: the first starts at 320, the next at 324.
                nx = 320 + (SuperBob.numObjsSameTime * 4);
                SuperBob.numObjsSameTime++;
            }
        } else
        {
            int i;
            int k = 3;

            for (i = 1; i <= k; i++)
            {
                // Once nx - 7 is no longer positive, the missile is marked killed and dead and
                // stops moving.
                if (nx - 7 > 0)
                {
                    if (!dead)
                        nx = SuperBob.sDec(nx, SuperBob.Speed);
                } else
                {
                    if (!dead)
                    {
                        killed = true;
                        dead = true;
                    }
                }

                checkPlayerTouch();
            }
        }
    }

    public void checkPlayerTouch()
    {
        if (close(33, 15))
        {
            SuperBob.pAkt.blown = true;
        }
    }

    public boolean checkHit(int x, int y, TObjs obj)
    {
        boolean b;

        int dx = 17;
        int dy = 5;

        b = false;

        if (active)
        {
            b = false;

            switch (SuperBob.kindShoot)
            {
                case 1:
                case 2:
                    // A shot counts only while the missile is at x below 290. kindShoot 3 widens
                    // the vertical window from under 8 to under 11; any other kind never hits.
                    b = Math.abs(x - nx) < dx &&
                            Math.abs(y - ny) < dy + 3 &&
                            nx < 320 - 30;
                    break;
                case 3:
                    b = Math.abs(x - nx) < dx &&
                            Math.abs(y - ny) < dy + 6 &&
                            nx < 320 - 30;
                    break;
            }

            if (b)
            {
                // killed and the explosion happen only on the first hit, while the 50 points are
                // added on every hit reported.
                if (!dead)
                {
                    killed = true;
                    SuperBob.s.addExplo(nx, ny);
                }

                SuperBob.addScore2(nx, ny, 50);

                dead = true;
            }
        }

        return b;
    }
}
