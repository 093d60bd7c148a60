/**
 * The player's projectile. It clears SuperBob.shootThere whenever it is removed. While
 * fromSuperBob is set, it passes its position to every object's checkHit on each step. A hit, a
 * solid tile ahead, passing Smx, or the player leaving its 230 by 124 box all end it.
 */
public class TBullet extends TObjs
{
  boolean goRight;
  boolean dead;

  TBullet( int x, int y, TMyMorph mod, boolean right )
  {
    super( x, y, mod );
    overShow = true;
    goRight = right;
    dead = false;
  }

  public void drawItemObject()
  {
    put( SuperBob.bulletp, SuperBob.secondFlip%2 );
  }

  public void calcItemObject()
  {
    int i, pos;

    if ( !SPX.spx.range( SuperBob.x, SuperBob.y,
                         nx-230, ny-124,
                         nx+230, ny+124) )
    {
      killed = true;
      SuperBob.shootThere = false;
    }
    else if ( fromSuperBob )
      for ( i=0; i < SuperBob.objects.size(); i++ )
        if ( ((TObjs)SuperBob.objects.elementAt( i )).checkHit( nx, ny, this ) )
        {
          killed = true;
          SuperBob.shootThere = false;
          dead = true;
        }
    // Speed 5 gives 5*12/10+1 = 7 per step, negated when moving left.
    i = SuperBob.Speed*12/10+1;
    if ( !goRight ) i = -i;
    pos = morph.getTile( nx+i, ny-3 );
    if ( (!((TGeo)SuperBob.info.geo.elementAt(pos)).passThrough && pos != 0)
          || nx > SuperBob.Smx )
    {
      killed = true;
      SuperBob.shootThere = false;
      dead = true;
    }
    else
      nx += i;
  }
}
