/**
 * A rocket whose touch ends the level; its touch test runs in the draw pass because its update is
 * empty. Image 0 shows until noSuperBob is set. Once the player is closer than Speed / 2 + 2
 * across and 16 down, the first touch loops sound 7. Every frame after that clears the control
 * flags, sets noSuperBob and counts up. Counts 1 to 24 jitter image 1; from 25 on, the rocket
 * rises by counter - 21 (4, then 5, then 6). The player is moved onto the rocket each time, so the
 * test keeps passing. At 38 the level is solved and the sound stops.
 */
public class TRocket extends TObjs {

    int counter;
    boolean firstTime = true;

    TRocket(int nx, int ny, TMyMorph morph) {

        super(nx, ny, morph);
        overShow = true;
        counter = 0;
    }

    public void calcItemObject() {}

    public void drawItemObject() {

        checkPlayerTouch();
        if (!SuperBob.noSuperBob) {

            put(SuperBob.rocketp, 0);
        }
    }

    void checkPlayerTouch() 
	{

        if (close((SuperBob.Speed / 2) + 2, 16)) 
		{

            if (firstTime) {

                firstTime = false;
                ((TSound) SuperBob.sound.elementAt(7)).loop();
            }

            SuperBob.cDown = false;
            SuperBob.cUp = false;
            SuperBob.cLeft = false;
            SuperBob.cRight = false;
            SuperBob.cScreenDown = false;
            SuperBob.cScreenUp = false;
            SuperBob.cScreenLeft = false;
            SuperBob.cScreenRight = false;
            SuperBob.noSuperBob = true;
            counter++;

            if (counter < 25) 
			{

                SPX.spx.ftPutClip(160 + (nx - SuperBob.superX) + SPX.spx.random(3) - 1,
                100 + (ny - SuperBob.superY) + SPX.spx.random(3) - 1, 
				SuperBob.rocketp, 1, true);
            }

            if (counter >= 25) 
			{

                ny = ny - (counter-21);
                put(SuperBob.rocketp, 1);
            }

            if (counter==38) 
			{

                SuperBob.levelSolved = true;
                ((TSound) SuperBob.sound.elementAt(7)).stop();
            }

            SuperBob.x = nx;
            SuperBob.y = ny;
        }
    }
}
