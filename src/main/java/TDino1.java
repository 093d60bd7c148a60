/**
 * A stationary boss that pushes the player back, spits TDino1Shot to the left, and takes twenty
 * hits. calcItemObject shoves SuperBob.x left by Speed whenever the player is within Speed+1 of
 * nx. It then checks contact, and when secondFlip%22 is 5 it plays sound 1 and adds a shot.
 * drawItemObject alternates two idle frames and shows the hit frame for one draw after checkHit
 * sets hit. The twentieth hit scores 500.
 */
public class TDino1 extends TObjs
{
  int counter;
  boolean dead = false;
  boolean hit;

  TDino1( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
    overShow = true;
    counter = 20;
    hit = false;
    dead = false;
  }

  public void drawItemObject()
  {
    if ( !hit )
      if ( SuperBob.secondFlip%7 < 3 )
        put( SuperBob.dino1p, 0 );
      else
        SPX.spx.ftPutClip( 160 +
          ( nx-SuperBob.superX ), 100 +
          ( (ny+5)-SuperBob.superY ), SuperBob.dino1p, 1, true );
    else
    {
      SPX.spx.ftPutClip( 160 +
        ( nx-SuperBob.superX ), 100 +
        ( (ny+5)-SuperBob.superY ), SuperBob.dino1p, 2, true );
      hit = false;
    }
  }

  public void calcItemObject()
  {
    if ( Math.abs( nx-SuperBob.x ) < SuperBob.Speed+2 )
      SuperBob.x -= SuperBob.Speed;
    checkPlayerTouch();
    if ( SuperBob.secondFlip%22 == 5 )
    {
      ((TSound)SuperBob.sound.elementAt(1)).play();
      // One shot in three flies flat with dy 0; the rest get dy = random(Speed). Every shot has dx
      // = -(random(Speed)+3).
      if ( SPX.spx.random( 3 ) == 0 )
      SuperBob.objects.addElement(
        new TDino1Shot( nx-33, ny-17, morph, -(SPX.spx.random(SuperBob.Speed)+3), 0 ));
      else
      SuperBob.objects.addElement(
        new TDino1Shot( nx-33, ny-17, morph, -(SPX.spx.random(SuperBob.Speed)+3),
                    SPX.spx.random(SuperBob.Speed) ));
    }
  }

  public void checkPlayerTouch()
  {
    if ( close( 39,29 ) )
      SuperBob.pAkt.blown = true;
  }

  public boolean checkHit( int x, int y, TObjs shot )
  {
    boolean ret;
    ret = ( (Math.abs( x-nx ) < 37) & (Math.abs( y-(ny+4) )  < 26) );
    if ( ret )
    {
      hit = true;
      counter--;
      if ( counter == 0 )
      {
        if ( !dead )
          killed  = true;
        dead = true;
        SuperBob.addScore( nx, ny, 500 );
      }
    }
    return ret;
  }
}
