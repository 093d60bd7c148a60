/**
 * A projectile that adds dx and dy to its position each step and blows the player on close(10, 8).
 * It is removed once its position falls on a solid non-zero tile.
 */
public class TDino1Shot extends TObjs
{
  boolean dead;
  int dx;
  int dy;

  TDino1Shot( int x, int y, TMyMorph mod, int stepX, int stepY )
  {
    super( x, y, mod );
    dx = stepX;
    dy = stepY;
    dead = false;
    overShow = true;
  }

  public void drawItemObject()
  {
    put( SuperBob.flashp, 0 );
  }

  public void calcItemObject()
  {
    int pos;
    nx += dx;
    ny += dy;
    pos = morph.getTile( nx, ny );
    if ( (!((TGeo)SuperBob.info.geo.elementAt(pos)).passThrough && pos!= 0)
          && !dead )
    {
      killed = true;
      dead = true;
    }
    checkPlayerTouch();
  }

  public void checkPlayerTouch()
  {
    if ( close( 10, 8 ) )
      SuperBob.pAkt.blown = true;
  }
}
