/**
 * A flyer that paces left and right, moving Speed per call, and drops a TAlien3Shot whenever
 * thirdFlip is a multiple of 30/Speed. Its checkHit always returns false, so shots never hurt it.
 */
public class TAlien3 extends TObjs
{
  int count;
  boolean goRight = true;

  TAlien3( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
    overShow = true;
    count = 0;
  }

  public void calcItemObject()
  {
    // count grows by Speed per call, so with Speed 4 it reaches 140 after 35 calls and the next
    // call turns it.
    if ( count < 20*7 )
      count += SuperBob.Speed;
    else
    {
      count = 0;
      goRight = !goRight;
    }
    if ( goRight )
      nx += SuperBob.Speed;
    else nx -= SuperBob.Speed;

    if ( close( 18, 20 ) )
      SuperBob.pAkt.blown = true;

    if ( SuperBob.thirdFlip%(30/SuperBob.Speed) == 0 )
      SuperBob.objects.addElement( new TAlien3Shot( nx+(goRight?8:-8), ny, morph, true ) );
  }

  public void drawItemObject()
  {
    if ( !goRight )
      put( SuperBob.alien3p, (SuperBob.secondFlip%3) );
    else
      put( SuperBob.alien3p, (SuperBob.secondFlip%3)+3 );
  }

  public boolean checkHit( int x, int y, TObjs shot )
  { return false; }
}
