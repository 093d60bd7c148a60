/**
 * A shark that moves by step = Speed * 12 / 10 in integer math, so Speed 5 gives 6 and Speed 3
 * gives 3. Going up, it moves ny with sDec and numPixel with sInc until numPixel passes 237. It
 * then goes down until ny passes 330 and turns again. After each draw, a player closer than 15
 * across and 19 down sets pAkt.blown.
 */
public class TShark extends TObjs {

    boolean goUp;
    int numPixel;

    TShark(int nx, int ny, TMyMorph morph) {

        super(nx, ny, morph);
        overShow = true;
        goUp = true;
        numPixel = 0;
    }

    public void drawItemObject() {

        if (goUp) {
            put(SuperBob.sharkp, 0);
        }
        else {
            put(SuperBob.sharkp, 1);
        }
        checkPlayerTouch();
    }

    void checkPlayerTouch() {

        if (close(15, 19)) {
            SuperBob.pAkt.blown = true;
        }
    }

    public void calcItemObject() {

        int step = (SuperBob.Speed * 12) / 10;

        if (goUp) {

            numPixel = SuperBob.sInc(numPixel, step);
            ny = SuperBob.sDec(ny, step);

            if (numPixel > 237) {

                goUp = false;
                numPixel = 0;
            }
        }
        else {

            ny = SuperBob.sInc(ny, step);

            if (ny>330) {

                goUp = true;
                numPixel = 0;
            }
        }
    }
}
