/**
 * A pickup that adds 1000 points and removes itself once the player is within close(23, 23).
 */
public class TBigBonus extends TObjs
{
  TBigBonus( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
    overShow = true;
  }

  public void drawItemObject()
  {
    put( SuperBob.bigbonusp, 0 );
    if ( close( 23, 23 ) )
    {
      killed = true;
      SuperBob.addScore( nx, ny, 1000 );
    }
  }

  public void calcItemObject() {}
}
