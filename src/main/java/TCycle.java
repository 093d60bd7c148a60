/**
 * An abstract base for a wraparound copy: doCycle lets the subclass's cycleMove set cycleX and
 * cycleY, then copies sourcePage to targetPage as four rectangles split at that point.
 */
public abstract class TCycle
{
  int cycleX;
  int cycleY;
  int fr_size;
  int am_size;

  TCycle( int fsize, int asize )
  {
    fr_size = fsize; am_size = asize;
  }

  abstract public void cycleMove();

  public void changeWave( int fsize, int asize )
  {
    fr_size = fsize;
    am_size = asize;
  }

  public void doCycle( int sourcePage, int targetPage, int width )
  {
    cycleMove();

    // With cycleX 100, breite is 219 and 319-breite gives back 100.
    int breite = 319-cycleX;
    int hoehe = 199-cycleY;

    SPX.spx.copyRect( 319-breite,199-hoehe,0,   0,  breite,hoehe, sourcePage,targetPage );
    SPX.spx.copyRect( 319-breite,    0,    0,    hoehe,  breite,199-hoehe,
                        sourcePage,targetPage );
    SPX.spx.copyRect(   0,199-hoehe,  breite,0,319-breite,hoehe, sourcePage,targetPage );
    SPX.spx.copyRect(   0,   0,   breite,  hoehe,319-breite,199-hoehe,
                        sourcePage,targetPage );
  }
}
