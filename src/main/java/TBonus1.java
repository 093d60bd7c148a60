/**
 * A TTrophy pickup that adds 25 points and removes itself on close(12, 12).
 */
public class TBonus1 extends TTrophy
{
  TBonus1( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
  }

  public void drawItemObject()
  {
    // Adding offset shifts where this pickup starts in the six-step cycle.
    int i = (SuperBob.secondFlip+offset)%6;
    // frames run 0,1,2,3 and back via 2,1
    switch( i )
    {
      case 0 :
      case 1 :
      case 2 :
      case 3 : { put( SuperBob.bonus1p, i); break; }
      case 4 : { put( SuperBob.bonus1p, 2); break; }
      case 5 : { put( SuperBob.bonus1p, 1); break; }
    }
    if ( close( 12, 12 ) )
    {
      killed = true;
      SuperBob.addScore( nx, ny, 25 );
    }
  }
}
