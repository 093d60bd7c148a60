/**
 * Plays the same explosion, but in plain screen coordinates. Frames advance, and the object ends,
 * only while 0 < nx < 320.
 */
public class TExplo2 extends TExplo
{	
	TExplo2(int x,int y,TMyMorph morph)
	{
		super(x,y,morph);
	}
	
	public void drawItemObject()
	{
	 if (nx>0 && nx<320)
	  {
	   SPX.spx.ftPutClip(nx,ny,SuperBob.explop,counter,true);
	   if (counter==7) killed=true;
	   else if (SuperBob.secondFlip%2==0) counter++;
	  }
	}
	
	public void calcItemObject()
	{
	}
}
