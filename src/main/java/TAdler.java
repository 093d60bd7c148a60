/**
 * An enemy that patrols a ledge and stops for good once a shot hits it. calcItemObject moves it
 * two thirds of Speed per step in its facing direction. It turns around when the tile ahead at
 * body height is solid and non-zero, or when the tile ahead at ny+16 is passable or 0, so there is
 * no floor. drawItemObject draws it and checks contact, and checkHit sets dead, which ends
 * movement and the contact check.
 */
public class TAdler extends TObjs
{
  boolean goRight;
  boolean dead;

  TAdler( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
    overShow = true;
    goRight = true;
    dead = false;
  }

  public void drawItemObject()
  {
    // A dead one stays on frame 4, drawn 3 lower, and no longer blows the player.
    if ( dead )
      SPX.spx.ftPutClip( 160 +
        ( nx-SuperBob.superX ), 100 +
        ( ny-SuperBob.superY )+3, SuperBob.adlerp, 4, true );
    else
    {
      // secondFlip%2 alternates frames 0 and 1 facing right, and 2 and 3 facing left.
      if ( goRight )
        put( SuperBob.adlerp, SuperBob.secondFlip%2);
      else
        put( SuperBob.adlerp, (SuperBob.secondFlip%2)+2);
      checkPlayerTouch();
    }
  }

  public void calcItemObject()
  {
    int pos;

    if ( !dead )
    {
      if ( goRight )
      {
        pos = morph.getTile( nx+3, ny );
        if ( (!((TGeo)SuperBob.info.geo.elementAt( pos )).passThrough && pos != 0)
             || (((TGeo)SuperBob.info.geo.elementAt( morph.getTile( nx+3, ny+16 ) ))
                   .passThrough || morph.getTile( nx+3, ny+16) == 0) )
           goRight = false;
        else
          nx = SuperBob.sInc( nx, SuperBob.Speed*2/3 );
      }
      else
      {
        pos = morph.getTile( nx-3, ny );
        if ( (!((TGeo)SuperBob.info.geo.elementAt( pos )).passThrough && pos != 0)
             || (((TGeo)SuperBob.info.geo.elementAt( morph.getTile(nx-3, ny+16) ))
                  .passThrough || morph.getTile( nx-3, ny+16) == 0) )
          goRight = true;
        else
          nx = SuperBob.sDec( nx, SuperBob.Speed*2/3 );
      }
    }
  }

  public void checkPlayerTouch()
  {
    if ( close( 10, 10 ) )
      SuperBob.pAkt.blown = true;
  }

  public boolean checkHit( int x, int y, TObjs shot )
  {
    boolean ret = false;

    if ( !dead )
    {
      // Both tests are always evaluated with the single &: a hit needs x within 7 of nx and y
      // within 10 of ny.
      ret = ( (Math.abs( x-nx ) < 8) & (Math.abs( y-ny )  < 11) );
      if ( ret )
      {
        dead = true;
        SuperBob.addScore( nx, ny, 50 );
      }
    }
    return ret;
  }
}
