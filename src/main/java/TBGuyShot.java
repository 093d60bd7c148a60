/**
 * TBigGuy's projectile, cycling five frames with secondFlip%5.
 */
public class TBGuyShot extends TShot
{
  TBGuyShot( int x, int y, TMyMorph mod, boolean right )
  {
    super( x, y, mod, right );
  }

  public void drawItemObject()
  { put( SuperBob.bguyshotp, SuperBob.secondFlip%5 ); }
}
