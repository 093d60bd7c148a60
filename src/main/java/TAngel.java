/**
 * A sprite that rises one unit per calc and sways sideways by ten times dSin(counter*20), with no
 * collision at all.
 */
public class TAngel extends TObjs
{
  int counter;

  TAngel( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
    overShow = true;
    counter = 0;
  }

  public void drawItemObject()
  {
    SPX.spx.ftPutClip( 160 +
      ( (int)( nx+SPX.spx.dSin(counter*20)*10 )-SuperBob.superX), 100 +
      ( ny-SuperBob.superY), SuperBob.angelp, SuperBob.secondFlip%2, true );
  }

  public void calcItemObject()
  {
    counter++;
    ny--;
  }
}
