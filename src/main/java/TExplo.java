/**
 * Plays sound 1 when created, then draws frame counter of explop relative to superX and superY.
 * The frame moves on only when secondFlip is even, and the object sets killed once frame 7 has
 * been drawn.
 */
public class TExplo extends TObjs
{
	int counter;
	TExplo(int x,int y,TMyMorph morph)
	{
		super(x,y,morph);
		overShow=true;
		counter=0;
		((TSound)SuperBob.sound.elementAt(1)).play();
	}
	
	public void drawItemObject()
	{
	 SPX.spx.ftPutClip(nx-SuperBob.superX+160,
	 ny-SuperBob.superY+100+10,SuperBob.explop,counter,true);
	 if (counter==7) killed=true;
	 else if (SuperBob.secondFlip%2==0) counter++;
	}
	
	public void calcItemObject()
	{
	}
}
