/**
 * A patrolling walker that reacts when the player comes near. calcItemObject does nothing unless
 * SPX.spx.range finds the player inside the box from nx-230,ny-124 to nx+230,ny+124. In that box,
 * alienShot 0 means plain patrol. alienShot 1 means the player is within close(100, 10): it first
 * turns to face the player, then keeps walking through going(), and drops back to 0 once the
 * player leaves that range. drawItemObject shows a still frame in state 0 and an animated pair in
 * state 1, and checks contact on every draw.
 */
public class TAlien1 extends TObjs
{
  boolean dead;
  boolean goRight = false;
  int alienShot;

  TAlien1( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
    dead = false;
    overShow = true;
    alienShot = 0;
  }

  public void drawItemObject()
  {
    switch( alienShot )
    {
      case 0 :
        {
          if ( goRight )
            put( SuperBob.alien1p, 0 );

          else put( SuperBob.alien1p, 3 );
          break;
        }
      case 1:
        {
          if ( goRight )
            put( SuperBob.alien1p, (SuperBob.secondFlip%2)+1 );
          else
            put( SuperBob.alien1p, (SuperBob.secondFlip%2)+4 );
        }
    }
    checkPlayerTouch();
  }

  /**
   * It turns when the tile under its leading edge at ny+16 is passable or 0, or when the tile
   * ahead at body height is solid. Otherwise it steps Speed/2+1, so Speed 4 moves 3 per call.
   */
  public void going()
  {
    int pos, pos2;

    if ( goRight )
    {
      pos = morph.getTile( nx+8+SuperBob.Speed/2,  ny+16 );
      if ( !((TGeo)SuperBob.info.geo.elementAt( pos )).passThrough && pos != 0 )
      {
        pos2 = morph.getTile( nx+5+SuperBob.Speed/2, ny);
        if ( !(((TGeo)SuperBob.info.geo.elementAt( pos2 )).passThrough) && pos2 != 0 )
          goRight = false;
        else
          nx += SuperBob.Speed/2+1;
      }
      else
        goRight = false;
    }
    else
    {
      pos = morph.getTile( nx-8-SuperBob.Speed/2, ny+16 );
      if ( !((TGeo)SuperBob.info.geo.elementAt( pos )).passThrough && pos != 0 )
      {
        pos2 = morph.getTile( nx-5-SuperBob.Speed/2, ny);
        if ( !(((TGeo)SuperBob.info.geo.elementAt( pos2 )).passThrough) && pos2 != 0 )
          goRight = true;
        else
          nx -= SuperBob.Speed/2+1;
      }
      else
        goRight = true;
    }
  }

  public void calcItemObject()
  {
    if ( !SPX.spx.range( SuperBob.x, SuperBob.y,
                         nx-230, ny-124,
                         nx+230, ny+124) ) return;
    switch( alienShot )
    {
      case 0 :
      {
        if ( close( 100, 10 ) )
        {
          // Facing is set only on entering state 1; going() may still turn it later.
          if ( SuperBob.x-nx > 0 )
            goRight = true;
          else
            goRight = false;
          alienShot = 1;
        }
        else
          going();
        break;
      }
      case 1 :
      {
        going();
        if ( !close( 100, 10 ) )
          alienShot = 0;
        break;
      }
    }
  }

  public void checkPlayerTouch()
  {
    if ( close( 16, 12 ) )
      SuperBob.pAkt.blown = true;
  }
}
