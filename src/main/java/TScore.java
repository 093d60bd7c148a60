/**
 * Shows a score string as glyphs from alphap, drawing each character c as frame c - 9 at 7-pixel
 * steps, starting one step left of nx. Each update adds Speed to counter. While counter is 1 to 50
 * the text rises by Speed, and once counter passes 70 it sets killed a single time.
 */
public class TScore extends TObjs {

    int counter;
    boolean dead;
    String score;

    TScore(int nx, int ny, TMyMorph morph, String score) {

        super(nx, ny, morph);
        this.score = score;
        overShow = true;
        dead = false;
        counter = 0;
    }

    public void drawItemObject() 
	{

        for (int i = score.length() - 1; i >= 0; i--) 
		{

            SPX.spx.ftPutClip(160 + (nx - SuperBob.superX) +
                          (i - 1) * 7, 100 + (ny - SuperBob.superY),
                          SuperBob.alphap, score.charAt(i) - 9, true);

        }
    }

    public void calcItemObject() {

        counter += SuperBob.Speed;
        if ((counter >= 1) && (counter <= 50)) {
            ny -= SuperBob.Speed;
        }

        if (counter > 70) {

            if (!dead) {
                killed = true;
            }
            dead = true;
        }
    }
}
