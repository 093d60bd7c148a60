/**
 * Draws the TBird1 flier with the fledermp images, at frame bird1Offset facing right or three
 * frames further on facing left, and then tests player contact.
 */
public class TFlederm extends TBird1
{
	TFlederm(int x,int y,TMyMorph morph)
	{
		super(x,y,morph);
	}
	
	public void drawItemObject()
	{
     if (flyRight) 
	 	put(SuperBob.fledermp,bird1Offset);
	 else
		put(SuperBob.fledermp,bird1Offset+3);
	 
	  checkPlayerTouch();
	}
	
}
