/**
 * Runs a platform up and down in steps of SuperBob.Speed/2 and reverses it once numPixel passes
 * 105. A player standing on it is carried by the same step, with downBreak set. When superDifY
 * goes past -40 going up, or past 40 going down, superY follows and the matching scroll flag is
 * raised.
 */
public class TElevator extends TObjs
{
	boolean goUp;
	/**
	 * Distance travelled since the last reversal, counted in the same steps as ny.
	 */
	int numPixel;
	TElevator(int x,int y,TMyMorph morph)
	{
		super(x,y,morph);
		overShow=true;
		goUp=true;
		numPixel=0;
	}
	
	public void drawItemObject()
	{
	 put(SuperBob.elevatorp,0);
	}
	
	public void calcItemObject()
	{
	 // The same integer step moves the platform, the counter and the carried player, so they stay
	 // level with each other.
	 int step=SuperBob.Speed/2;
	 if (goUp)
	 {
	  numPixel=SuperBob.sInc(numPixel,step);	
	  ny=SuperBob.sDec(ny,step);
	  // player standing on the elevator rides along
	  if (Math.abs(SuperBob.x-nx)<12 && 
	      Math.abs((SuperBob.y+SuperBob.Speed-1)-ny)<SuperBob.Speed)
	  	{
	  	 SuperBob.downBreak=true;
	  	 SuperBob.y=SuperBob.sDec(SuperBob.y,step);
	  	 if (SuperBob.superDifY<-40)
	  	 	{
	  	 	SuperBob.cScreenUp=true;
	  	 	SuperBob.superY=SuperBob.sDec(SuperBob.superY,step);
	  	 	}
	  	 
	  	}
	  // The counter, not a fixed position, decides the turn, so the trip length is the same from
	  // any start height.
	  if (numPixel>105) 
	  	{
	  	 goUp=false;
	  	 numPixel=0;
	  	}
	 }
	 else
	 {
	  ny=SuperBob.sInc(ny,step);
	  numPixel=SuperBob.sInc(numPixel,step);	  
	  if (Math.abs(SuperBob.x-nx)<12 && 
		  Math.abs((SuperBob.y+SuperBob.Speed-1)-ny)<SuperBob.Speed)
	  	{
	  	 SuperBob.downBreak=true;
	  	 SuperBob.y=SuperBob.sInc(SuperBob.y,step);
	  	 if (SuperBob.superDifY>40)
	  	 	{
	  	 	SuperBob.cScreenDown=true;
	  	 	SuperBob.superY=SuperBob.sInc(SuperBob.superY,step);
	  	 	}
	  	}
	  if (numPixel>105) 
	  	{
	  	 goUp=true;
	  	 numPixel=0;
	  	}
	 }
	}
}
