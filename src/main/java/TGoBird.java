/**
 * TBird1 flier drawn with the gobirdp images that a player can ride. When the player stands on it,
 * it sets downBreak and moves the player Speed pixels in its flight direction if the way is open.
 * superX follows when superDifX is past ±60.
 */
public class TGoBird extends TBird1
{
	TMyCycle myCycle;
	
	TGoBird(int x,int y,TMyMorph morph,TMyCycle myCycle)
	{
		super(x,y,morph);
		this.myCycle=myCycle;
	}
	
	public void drawItemObject()
	{
	 if (flyRight) 
	 	put(SuperBob.gobirdp,bird1Offset);
	 else
		put(SuperBob.gobirdp,bird1Offset+3);
	}
	
	/**
	 * Standing test: within 14 pixels sideways, with ny less than Speed/2+1 away from the player's
	 * y+8.
	 */
	void checkPlayerTouch()
	{
	 // player standing on the bird is carried along
	 if (Math.abs(SuperBob.x-nx)<14 &&
		Math.abs(ny-(SuperBob.y+8))<SuperBob.Speed/2+1)
	   {
	 	SuperBob.downBreak=true;
	 	if (flyRight)
	 		{int tile=morph.getTile(nx+(SuperBob.Speed*3)/2,ny);
		 	if ((((TGeo)(SuperBob.info.geo.elementAt(tile))).passThrough || tile==0) && SuperBob.stepOk(1))
		 	 {
		  	 SuperBob.x+=SuperBob.Speed;
		  	 if (SuperBob.superDifX>60) SuperBob.superX+=SuperBob.Speed;
		 	 }
	 		}
	 	else
	 		{int tile=morph.getTile(nx-(SuperBob.Speed*3)/2,ny);
		 	if ((((TGeo)(SuperBob.info.geo.elementAt(tile))).passThrough || tile==0) && SuperBob.stepOk(0))
		 	 {
		  	 SuperBob.x-=SuperBob.Speed;
		  	 if (SuperBob.superDifX<-60) SuperBob.superX-=SuperBob.Speed;
		 	 }	 
	 		};
	   };
	}
}
