/**
 * A stationary gunner that takes ten hits and fires TBGuyShot to the left at random while the
 * player is near. checkHit counts hits down in deadCount and sets hit, so the next draw shows the
 * flinch frame once. At the tenth hit it turns dead and scores 500. It then draws a fixed body
 * frame until calcItemObject removes it once the player is out of the 230 by 124 box.
 */
public class TBigGuy extends TObjs
{
  int deadCount;
  boolean dead;
  boolean hit;

  TBigGuy( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
    overShow = true;
    deadCount = 10;
    dead = false;
  }

  public void drawItemObject()
  {
    if ( dead )
        SPX.spx.ftPutClip( 160 +
          ( nx-SuperBob.superX ), 100 +
          ( ny-SuperBob.superY )+8, SuperBob.bigguyp, 3, true );
    else
    {
      // sDiv(6) never falls below 1, so Speed 2 to 7 give random(15). A firing frame skips the
      // touch check.
      if ( close( 150, 16 ) && SPX.spx.random( 15/SuperBob.sDiv(6) ) == 1 )
      {
        put( SuperBob.bigguyp, 1 );
        addShot();
      }
      else
      {
        if (  hit )
        {
          put( SuperBob.bigguyp, 2 );
          hit = false;
        }
        else
          put( SuperBob.bigguyp, 0 );
        checkPlayerTouch();
      }
    }
  }

  public void calcItemObject()
  {
    if ( dead )
    {
      if ( !SPX.spx.range( SuperBob.x, SuperBob.y,
                           nx-230, ny-124, nx+230, ny+124) )
        killed = true;
    }
  }

  public void checkPlayerTouch()
  {
    if ( close( 12, 16 ) )
      SuperBob.pAkt.blown = true;
  }

  public void addShot()
  {
    ((TSound)SuperBob.sound.elementAt(5)).play();
    SuperBob.objects.addElement(
      new TBGuyShot( nx-8, ny+5, morph, false ));
  }


  public boolean checkHit( int x, int y, TObjs shot )
  {
    boolean ret;
    // The hit box sits 4 below ny: within 7 across and within 10 vertically of ny+4.
    ret = ( (Math.abs( x-nx ) < 8) & (Math.abs( y-(ny+4) )  < 11) );
    if ( ret )
    {
      deadCount--;
      hit = true;
      if ( deadCount == 0 )
      {
        dead = true;
        SuperBob.addScore( nx, ny, 500 );
      }
    }
    return ret && !dead;
  }
}
