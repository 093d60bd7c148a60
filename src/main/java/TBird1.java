/**
 * A flyer that moves Speed per step and turns when the tile Speed+3 ahead is solid and non-zero.
 * bird1Offset cycles through 0, 1 and 2 for its frame, plus 3 when flying left. It blows the
 * player on close(14, 10) during calc.
 */
public class TBird1 extends TObjs
{
  boolean flyRight;
  int bird1Offset;

  TBird1( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
    overShow = true;
    flyRight = true;
    bird1Offset = 0;
  }

  public void drawItemObject()
  {
    if ( flyRight )
      put( SuperBob.bird1p, bird1Offset);
    else
      put( SuperBob.bird1p, bird1Offset+3);
  }

  public void calcItemObject()
  {
    int pos;
    if ( flyRight )
    {
      pos = morph.getTile( nx+SuperBob.Speed+3, ny );
      if ( ((TGeo)SuperBob.info.geo.elementAt( pos )).passThrough || pos == 0 )
        nx += SuperBob.Speed;
      else
        flyRight = false;
    }
    else
    {
      pos = morph.getTile( nx-SuperBob.Speed-3, ny );
      if ( ((TGeo)SuperBob.info.geo.elementAt( pos )).passThrough || pos == 0 )
        nx -= SuperBob.Speed;
      else
        flyRight = true;
    }
    if ( bird1Offset >= 2 )
      bird1Offset = 0;
    else
      bird1Offset++;
    checkPlayerTouch();
  }

  void checkPlayerTouch()
  {
    if ( close( 14, 10 ) )
      SuperBob.pAkt.blown = true;
  }
}
