/**
 * A tornado moves with TAdler logic, cycles four frames and checks player touch; checkHit never
 * registers hits.
 */
public class TTornado extends TAdler {

	TTornado(int x, int y, TMyMorph morph){
		super(x, y, morph);
	}
	
	public void drawItemObject() {
		put(SuperBob.tornadop, SuperBob.secondFlip%4);
		checkPlayerTouch();
	}

	public boolean checkHit(int x, int y, TObjs objs) {
		return false;
	}
}
