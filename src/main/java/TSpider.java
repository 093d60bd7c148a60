/**
 * A spider hangs on a drawn thread and, while resting, spawns TSmallSpider objects. It then climbs
 * 60 steps of count and drops back before resting again. While alive it keeps the player from
 * passing its x. It dies after 15 hits reported through checkHit, and close contact sets the
 * player's blown flag.
 */
public class TSpider extends TObjs{

	/**
	 * Zero means resting and spawning; otherwise it counts the climb up to 60 and back down to 1.
	 */
	int count;	
	/**
	 * Hits left before death, starting at 15.
	 */
	int deadCount;
	/**
	 * Small spiders spawned since the last climb.
	 */
	int maxCount;

	boolean dead;
	boolean up;
	boolean hit;
	
	TSpider(int x, int y, TMyMorph morph){
		super(x, y, morph);
		
		overShow = true;
		
		count = 0;		
		dead = false;
		deadCount = 15;
		maxCount = 0;
		hit = false;
		up = true;
	}
	
	public void calcItemObject(){
		if(!dead){
			if(count == 0){				
				// For example, with Speed 4 a small spider is spawned whenever thirdFlip is a
				// multiple of 6.
				if((SuperBob.thirdFlip % (24 / SuperBob.Speed)) == 0) {
					SuperBob.objects.addElement(new TSmallSpider((nx - 14), 
																											 (ny + 2), 
																											 morph, false));
					maxCount ++;
				}
				
				// A climb starts on a random zero roll, or at the latest once more than 7 spiders
				// have been spawned in this rest.
				if((SPX.spx.random(75 / SuperBob.Speed) == 0) || (maxCount > 7)){
					count = 1;
					up = true;
					maxCount = 0;				
				} 
			} else {				
				if(up){					
					// ny changes only while count is below 60; the tick that reaches 60 turns the
					// spider back down.
					if(count < 60) {
						ny = SuperBob.sDec(ny, SuperBob.Speed / 2);
					} else {
						up = false;
					} 					
					
					count = SuperBob.sInc(count, SuperBob.Speed / 2);
				} else {					
					// When count falls to 1 or less, it resets to 0 and spawning resumes.
					if(count > 1) {
						ny = SuperBob.sInc(ny, SuperBob.Speed / 2);
					} else {
						count = 0;
						up = true;
					} 					
					
					count = SuperBob.sDec(count, SuperBob.Speed / 2);					
				}					
			}
			
			// the player cannot pass the spider while it is alive
			if(SuperBob.x > nx) {
				SuperBob.x = nx;
			} 
		}
	}
	
	public void drawItemObject() {
		// Draws the thread from the spider's top up to screen row 17.
		SPX.spx.lineClip(160 + ((nx + 5) - SuperBob.superX),
									 (100 + (ny - SuperBob.superY)),
										160 + ((nx + 5) - SuperBob.superX),
										17, 255);
		
		if (!dead) {
			if (!hit) {
				if(count == 0) {
					put(SuperBob.spiderp, SuperBob.secondFlip %2);
				} else {
					put(SuperBob.spiderp, 0);
				}
			} else {
				// The hit frame shows for a single draw only, because the flag is cleared here.
				hit = false;
				put(SuperBob.spiderp, 5);
			}
		} else {
			put(SuperBob.spiderp, 4);
		}
		if(!dead && close(27, 12)){
			SuperBob.pAkt.blown = true;
		}
	}

	public boolean checkHit(int x, int y, TObjs objs){		
		// A hit counts within 8 pixels across and 11 down of a point 4 pixels below ny.
		boolean checkResult = (Math.abs(x - nx) < 8) && (Math.abs(y - (ny + 4)) < 11);
		
		if (checkResult) {
			deadCount --;
			hit = true;
			// Hits after death push deadCount below zero, so the 500 points are added only once.
			if(deadCount == 0) {
				dead = true;
				SuperBob.addScore(nx, ny, 500);
			}
		}
		
		return checkResult;
	}
}
