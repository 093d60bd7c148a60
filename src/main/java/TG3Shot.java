/**
 * Enemy shot that moves left 3*Speed per call and blows up the player on contact. It sets killed
 * once nx reaches 0. checkHit always returns false, so the player's shots pass through it.
 */
public class TG3Shot extends TMissle
{
	TG3Shot(int x,int y,TMyMorph morph)
	{
		super(x,y,morph);
	}
 	
	public void drawItemObject()
	{
	 if (nx>0)
	  SPX.spx.ftPutClip(nx,ny,SuperBob.shootl2p,4,true);
	}
	
	public void calcItemObject()
	{
	 if (nx>0)
	  {
	   nx-=3*SuperBob.Speed;
	   checkPlayerTouch();
	  }
	   else
	  {
	   if (!dead)
	    {
	     dead=true;
	     killed=true;
	    }
	  }
	}
	
	public void checkPlayerTouch()
	{
	 if (close(26,11))
	  SuperBob.pAkt.blown=true;    	
	}
	
	public boolean checkHit(int ax,int ay,TObjs shot)
	{
    return false;    
	}
}
