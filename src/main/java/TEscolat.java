/**
 * Slides the object along cells whose tile is 46, Speed pixels per call, and turns it back when
 * the next cell ahead is not 46. A player inside the box around it gets downBreak set, and is
 * pushed along when the tile test at nx-16+Speed gives 46. During a push, superX follows if
 * superDifX is past 60 or -60.
 */
public class TEscolat extends TBullet
{
	TEscolat(int x,int y,TMyMorph morph,boolean goRight)
	{
		super(x,y,morph,goRight);
	}
	
	public void drawItemObject()
	{
	 put(SuperBob.escolatp,0);
	}
	
	public void calcItemObject()
	{
	 if (goRight)
	  {
	   if (morph.getTile(nx+16+SuperBob.Speed,ny+8)==46)
	    nx+=SuperBob.Speed;
	   else goRight=false;
	   // Box passed to range: nx±23 wide and ny±(Speed/2+1) high, tested against a point 3 pixels
	   // ahead of the player.
	   if (SPX.spx.range(SuperBob.x+3,SuperBob.y+8,nx-23,ny-SuperBob.Speed/2-1,nx+23,ny+SuperBob.Speed/2+1))
	 	{
	 	 if (morph.getTile(nx-16+SuperBob.Speed,ny+8)==46)
	 	  {
	 	   SuperBob.x+=SuperBob.Speed;
	 	   if (SuperBob.superDifX>60) 
	 	   	{
	 	   	SuperBob.superX+=SuperBob.Speed;
	 	   	SuperBob.cScreenLeft=true;
	 	   	}
	 	  }
	 	 SuperBob.downBreak=true;
	 	}	 	
	  }
	 else
	  {
	   if (morph.getTile(nx-16-SuperBob.Speed,ny+8)==46)
	    nx-=SuperBob.Speed;
	   else goRight=true;     
	   if (SPX.spx.range(SuperBob.x-3,SuperBob.y+8,nx-23,ny-SuperBob.Speed/2-1,nx+23,ny+SuperBob.Speed/2+1))
	 	{
	 	 if (morph.getTile(nx-16+SuperBob.Speed,ny+8)==46)
	 	  {
	 	   SuperBob.x-=SuperBob.Speed;
	 	   if (SuperBob.superDifX<-60) 
	 	   	{
	 	   	SuperBob.superX-=SuperBob.Speed;
	 	   	SuperBob.cScreenLeft=true;
	 	   	}
	 	  }
	 	 SuperBob.downBreak=true;
	 	}	 	 	
	  }
	}
}
