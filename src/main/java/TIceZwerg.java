/**
 * Draws a TSoldat variant from the icezwergp sprite set and handles its shooting. Frame 8 is used
 * when dead. Frames 0/1 (right) and 2/3 (left) alternate with secondFlip. While shot is 1, frames
 * 4/6 show it waiting to fire. Frames 5/7 show the shot, drawn as addShot fires and shot returns
 * to 0.
 */
public class TIceZwerg extends TSoldat
{

    TIceZwerg(int x, int y, TMyMorph geom)
    {
        super(x, y, geom);
    }

    public void drawItemObject()
    {
        if (dead)
        {
            // Dead sprites are placed relative to the screen centre 160,100 and the scroll
            // position, 5 pixels lower.
            SPX.spx.ftPutClip(160 + (nx - SuperBob.superX),
                    100 + (ny - SuperBob.superY) + 5, SuperBob.icezwergp,
                    8, true);
        } else
        {
            if (shot == 0)
            {
                if (goRight)
                {
                    put(SuperBob.icezwergp, (SuperBob.secondFlip % 2));
                } else
                {
                    put(SuperBob.icezwergp, (SuperBob.secondFlip % 2) + 2);
                }
            } else
            {
                if (shot == 1)
                {
                    // The shot fires when random returns 0. sDiv(6) never falls below 1: at Speed 2
                    // to 7 the divisor is 8 and at Speed 12 it is 4, so a higher Speed fires sooner.
                    if (SPX.spx.random(8 / SuperBob.sDiv(6)) != 0)
                    {
                        if (goRight)
                        {
                            put(SuperBob.icezwergp, 4);
                        } else
                        {
                            put(SuperBob.icezwergp, 6);
                        }
                    } else
                    {
                        shot = 0;
                        if (goRight)
                        {
                            put(SuperBob.icezwergp, 5);
                        } else
                        {
                            put(SuperBob.icezwergp, 7);
                        }
                        addShot();
                    }
                }
            }
            // Only a living one checks for contact with the player.
            checkPlayerTouch();
        }
    }

}
