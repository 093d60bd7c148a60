/**
 * Bonus pickup drawn while active and not dead. Touching it ends the object and switches
 * SuperBob.kindShoot to 3.
 */
public class TFlashAll extends TBonuslet1
{
	TFlashAll(int x,int y,TMyMorph morph)
	{
		super(x,y,morph);
	}
	
	public void drawItemObject()
	{
	 if (active && !dead && nx>0)
	  if (SuperBob.secondFlip%9<5)
	   SPX.spx.ftPutClip(nx,ny,SuperBob.flashallp,SuperBob.secondFlip%9,true);
	  else
	   SPX.spx.ftPutClip(nx,ny,SuperBob.flashallp,SuperBob.secondFlip%9-4,true);	
	}
	
	public void checkPlayerTouch()
	{
	 if (close(26,16) && !dead)
	  {
	   killed=true;
	   dead=true;
	   SuperBob.kindShoot=3;
	  }    	
	}
}
