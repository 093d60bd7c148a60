/**
 * A static trophy that blinks between two frames and, when touched, is removed, scores 50 and
 * plays sound 0.
 */
public class TTrophy extends TObjs{
	int offset;

	TTrophy(int x, int y, TMyMorph morph){
		super(x, y, morph);
		// The random offset shifts each trophy's blink phase so trophies do not all blink
		// together.
		offset = SPX.spx.random(3);
		overShow = true;
	}
	
	public void calcItemObject(){		
	}
	
	public void drawItemObject() {
		put(SuperBob.trophyp, (SuperBob.mainFlip + offset)%2);

		checkPlayerTouch();
	}
	
	public void checkPlayerTouch() {
		if (close(10, 12)) {
			killed = true;

			SuperBob.addScore(nx, ny, 50);

			((TSound)SuperBob.sound.elementAt(0)).play();
		}
	}
}
