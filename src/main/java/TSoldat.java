/**
 * A soldier enemy that walks with its inherited TAdler logic until close(100, 10) holds. It then
 * stops, turns to face the player and aims, and draws its walk, aim, fire or dead frame.
 * calcItemObject arms the shot by setting shot to 1, and drawItemObject fires it on a random roll
 * through addShot. A dead soldier is removed once the player leaves the box of 230 by 124 around
 * it.
 */
public class TSoldat extends TAdler {

	int shot;
	
	TSoldat(int x, int y, TMyMorph morph){
		super(x, y, morph);
	}

	public void drawItemObject() {		
		if (dead) {
			// The dead frame is drawn 5 pixels lower than the other frames.
			SPX.spx.ftPutClip(160 + (nx - SuperBob.superX), (100 + (ny - SuperBob.superY)) + 5, SuperBob.soldatp, 8, true);
		} else {
			if (shot == 0) {
				if (goRight) {
					put(SuperBob.soldatp, SuperBob.secondFlip %2);
				} else {
					put(SuperBob.soldatp, (SuperBob.secondFlip %2) + 2);
				}
			} else if (shot == 1) {
				// The soldier fires only when this roll returns zero. Any other result keeps the
				// aiming frame, so it can aim for several frames before it shoots.
				if (SPX.spx.random(8 / SuperBob.sDiv(6)) != 0) {
					if (goRight) {
						put(SuperBob.soldatp, 4);
					} else {
						put(SuperBob.soldatp, 6);
					}
						
				} else {
					// Clearing shot leaves the soldier unarmed until calcItemObject sets it to 1
					// again on a later tick.
					shot = 0;
					if (goRight) {
						put(SuperBob.soldatp, 5);
					} else {
						put(SuperBob.soldatp, 7);
					}
					addShot();
				}
			}
		
			checkPlayerTouch();
		}
	}

	public void calcItemObject(){			
		// A dead soldier is only marked killed after the player leaves the box around it, so the
		// corpse stays visible while nearby.
		if((dead) && (!SPX.spx.range(SuperBob.x, SuperBob.y, (nx - 230), (ny - 124),
					  (nx + 230), (ny + 124)))){
			killed = true;
			return;
		}
		
		// When close, the soldier stands and aims instead of moving, because the early return
		// skips the inherited movement.
		if (close(100, 10)) {
			// If the player's x equals nx, the soldier faces left.
			if (SuperBob.x - nx > 0) {
				goRight = true;
			} else {
				goRight = false;
			}
			
			shot = 1;
			return;
		}
		
		if (SPX.spx.range(SuperBob.x, SuperBob.y, 
							(nx - 230), (ny - 124),
							(nx + 230), (ny + 124))) {
			// The soldier moves only while the player is inside the box; resetting shot here drops
			// any armed shot that was not fired.
			super.calcItemObject();
			shot = 0;		
		}
	}
	
	public void addShot(){
		((TSound)SuperBob.sound.elementAt(8)).play();
		// Sound 8 plays, and the shot starts 8 pixels ahead on the side the soldier faces.
		if (goRight) {
			SuperBob.objects.addElement(new TSoldShot(nx + 8,
																									ny,
																									morph, goRight));
		} else {
			SuperBob.objects.addElement(new TSoldShot(nx - 8, 
																									ny, 
																									morph, goRight));
		}
	}
}
