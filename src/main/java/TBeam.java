/**
 * A vertical column drawn from ny upward in steps of 8 for up to 200 units, stopping at 0. It
 * blows the player and is removed by any shot whose x is within 15 of nx, at any height.
 */
public class TBeam extends TObjs
{
  TBeam( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
    overShow = true;
  }

  public void drawItemObject()
  {
    int i = ny;

    do
    {
      SPX.spx.ftPutClip( 160 +
        ( nx-SuperBob.superX ), 100 +
        ( i-SuperBob.superY ), SuperBob.beamp, 0, true );

      i -= 8;
    } while( i >= ny-200 && i > 0 );
    checkPlayerTouch();
  }

  public void calcItemObject() {}

  public boolean checkHit( int x, int y, TObjs shot )
  {
    if ( Math.abs( x-nx ) < 16 )
    {
      killed = true;
      return true;
    }
    else return false;
  }

  public void checkPlayerTouch()
  {
    if ( (Math.abs(SuperBob.x-nx) < 16) )
      SuperBob.pAkt.blown = true;
  }
}
