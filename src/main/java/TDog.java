public class TDog extends TAdler
{
	TDog(int x,int y,TMyMorph morph)
	{
		super(x,y,morph);
	}
	
	public void drawItemObject()
	{
	 if (goRight)
		put(SuperBob.dogp,SuperBob.secondFlip%2);
	 else
		put(SuperBob.dogp,SuperBob.secondFlip%2+2);
		checkPlayerTouch();
		// sDiv(6) never falls below 1; with Speed 2 to 7 the sound plays on about one frame in 15.
		if (SPX.spx.random(15/SuperBob.sDiv(6))==0)
			{
			((TSound)SuperBob.sound.elementAt(2)).play();
			};
	}
	
	public void calcItemObject()
	{
	 if (goRight)
	 	{
	 	// tile1 probes ahead at body height and tile2 one tile lower; tile 0 is no wall but is a
	 	// drop, so either turns the dog.
	 	int tile1=morph.getTile(nx+8,ny-5);
	 	int tile2=morph.getTile(nx+8,ny-5+16);
	 	// turn at walls and at the edge of the ground
	 	if ((!((TGeo)(SuperBob.info.geo.elementAt(tile1))).passThrough && tile1!=0) ||
		   (((TGeo)(SuperBob.info.geo.elementAt(tile2))).passThrough) || tile2==0) goRight=false;
		else 
	 	nx=SuperBob.sInc(nx,SuperBob.Speed*2/3);
	 	}
	 else
	 	{
	 	int tile1=morph.getTile(nx-8,ny-5);
	 	int tile2=morph.getTile(nx-8,ny-5+16);
	 	if ((!((TGeo)(SuperBob.info.geo.elementAt(tile1))).passThrough && tile1!=0) ||
		   (((TGeo)(SuperBob.info.geo.elementAt(tile2))).passThrough) || tile2==0) goRight=true;
		else
	 	nx=SuperBob.sDec(nx,SuperBob.Speed*2/3);
	 	};
	}
	
	/**
	 * Shots never hit a dog.
	 */
	public boolean checkHit(int ax,int ay,TObjs shot)
	{
    return false;
	}
	
	public void checkPlayerTouch()
	{
	 if (close(14,12))
	  SuperBob.pAkt.blown=true;
	}

}
