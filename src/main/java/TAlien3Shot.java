/**
 * A projectile that falls Speed/2 per step and blows the player on close(6, 7). It is removed on a
 * solid non-zero tile, once ny passes 318, or when the player leaves the box 230 across and 124 up
 * or down around it.
 */
public class TAlien3Shot extends TShot
{
  TAlien3Shot( int x, int y, TMyMorph mod, boolean shot )
  {
    super( x, y, mod, shot );
  }

  public void drawItemObject()
  {
    put( SuperBob.alien3p, 6 );
  }

  public void calcItemObject()
  {
    int pos;

    if ( !SPX.spx.range( SuperBob.x, SuperBob.y,
                         nx-230, ny-124, nx+230, ny+124) ) killed = true;
    else
    {
      if ( close( 6, 7 ) )
        SuperBob.pAkt.blown = true;

      pos = morph.getTile( nx, ny+4 );
      if ( (!((TGeo)SuperBob.info.geo.elementAt(pos)).passThrough && pos != 0)
            || ny > 318 )
      {
        killed = true;
        dead = true;
      }
      else
        ny = SuperBob.sInc( ny, SuperBob.Speed/2 );
    }
  }
}
