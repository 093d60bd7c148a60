/**
 * A TAlien2 projectile that only picks frame 9 moving right and 8 moving left.
 */
public class TAlien2Shot extends TShot
{
  TAlien2Shot( int x, int y, TMyMorph mod, boolean right )
  {
    super( x, y, mod, right );
  }

  public void drawItemObject()
  {
    if ( goRight )
      put( SuperBob.alien2p, 9 );
    else
      put( SuperBob.alien2p, 8 );
  }
}
