/**
 * Invisible hint trigger. It starts when the player's x comes within Speed of nx, then redraws a
 * status bar on page 1 each call, with the text chosen by ny. counter grows by Speed per call, and
 * the object sets killed once it passes 250. With Speed 5 that takes 51 calls.
 */
public class THelper extends TObjs
{
	/**
	 * Keeps killed from being set again after the hint has ended.
	 */
	boolean dead;
	boolean active;
	int counter;
	THelper(int x,int y,TMyMorph morph)
	{
		super(x,y,morph);
		overShow=true;
		dead=false;
		active=false;
		counter=0;
	}
	
	public void drawItemObject()
	{
	}
	
	public void calcItemObject()
	{
	 if (Math.abs(SuperBob.x-nx)<SuperBob.Speed) active=true;
	 if (active)
	  {
	   counter+=SuperBob.Speed;
	   // Bar and text are drawn on page 1, and page 2 is made active again afterwards, so later
	   // drawing goes back to page 2.
	   SPX.spx.setPageActive(1);
	   SPX.spx.bar(17,186,304,199,36);
	   // Flashes the bar in colour 66 every 40/Speed secondFlip ticks; Speed 4 gives every 10th. A
	   // value of ny with no case below leaves the bar without text.
	   if (SuperBob.secondFlip%(40/SuperBob.Speed)==0) 
	   if (counter<=250) SPX.spx.bar(17,186,304,199,66);
	   // ny selects the hint text
	   switch (ny)
	    {
	  	 case 1:SPX.spx.putLetter(-1,190,255,"DO NOT TOUCH BUSHES WITH BERRYS");break;
	     case 2:SPX.spx.putLetter(-1,190,255,"YOU CAN NOT SHOOT FLYING ANIMALS");break;
	     case 3:SPX.spx.putLetter(-1,190,255,"WATCH OUT: BARBERED WIRE");break;	  	 
	     case 4:SPX.spx.putLetter(-1,190,255,"YOU CAN JUMP ON GRAY BIRDS");break;	  	 
	     case 5:SPX.spx.putLetter(-1,190,255,"JUMP ON THE BOXES");break;	
	     case 6:SPX.spx.putLetter(-1,190,255,"JUMP DOWN");break;	  	 	  	 
	     case 7:SPX.spx.putLetter(-1,190,255,"SHOOT HIM WITH SPACE KEY");break;	  	 
	     case 8:SPX.spx.putLetter(-1,190,255,"THE CHEERLEADERS ARE HARMLESS");break;	  	 
	     case 10:SPX.spx.putLetter(-1,190,255,"WATCH OUT OF THE BIRD");break;
	     case 11:SPX.spx.putLetter(-1,190,255,"DON NOT FORGET THE BIG BONUS STAR");break;
	  	 case 12:SPX.spx.putLetter(-1,190,255,"TAKE THE ROCKET");break;
	  	 case 13:SPX.spx.putLetter(-1,190,255,"JUMP INTO THE HOLE");break;
	  	 case 14:SPX.spx.putLetter(-1,190,255,"SHOOT WITH SPACE");break;
	  	 case 15:SPX.spx.putLetter(-1,190,255,"GRAVITATION LOWER, YOU CAN JUMP HIGHER");break;
	  	 case 16:SPX.spx.putLetter(-1,190,255,"HIT HIM A FEW TIMES");break;
	  	 case 17:SPX.spx.putLetter(-1,190,255,"SHOOT WITH SPACE");break;
	    }
	   SPX.spx.setPageActive(2);
	   // Ends after about 250/Speed calls.
	   if (counter>250)
	    if (!dead)
	     {
	      killed=true;
	      dead=true;	      
	     }
	  };
	}
}
