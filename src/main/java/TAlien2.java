/**
 * A stationary turret that always faces the player and fires in a cycle driven by
 * SuperBob.thirdFlip. All behaviour lives in drawItemObject, and calcItemObject is empty.
 * drawItemObject picks the side from the player's x, chooses a frame from thirdFlip modulo
 * 60/Speed, and on step 3 adds a TAlien2Shot 20 to that side. checkHit kills it and scores 100 on
 * the first hit.
 */
public class TAlien2 extends TObjs
{
  boolean dead;
  boolean goRight = false;

  TAlien2( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
    overShow = true;
    dead = false;
  }

  public void drawItemObject()
  {
    if ( SuperBob.x-nx > 0 )
      goRight = true;

    else goRight = false;

    if ( !goRight )
    {
      // With Speed 6 the cycle has 10 steps, and steps 6 to 9 fall to the default frame. Step 3,
      // which fires, is reached only while 60/Speed exceeds 3, that is Speed up to 15.
      switch( SuperBob.thirdFlip%(60/SuperBob.Speed) )
      {
        case 0: { put( SuperBob.alien2p, 0 ); break; }
        case 1: { put( SuperBob.alien2p, 1 ); break; }
        case 2: { put( SuperBob.alien2p, 2 ); break; }
        case 3:
        {
          put( SuperBob.alien2p, 3 );
          SuperBob.objects.addElement( new TAlien2Shot( nx-20, ny-2, morph, false ) );
          break;
        }
        case 4: { put( SuperBob.alien2p, 2 ); break; }
        case 5: { put( SuperBob.alien2p, 1 ); break; }
        default : put( SuperBob.alien2p, 0 );
      }
    }
    else
    {
      switch( SuperBob.thirdFlip%(60/SuperBob.Speed) )
      {
        case 0: put( SuperBob.alien2p, 4 ); break;
        case 1: put( SuperBob.alien2p, 5 ); break;
        case 2: put( SuperBob.alien2p, 6 ); break;
        case 3:
        {
          put( SuperBob.alien2p, 7 );
          SuperBob.objects.addElement( new TAlien2Shot( nx+20, ny-2, morph, true ) );
          break;
        }
        case 4: put( SuperBob.alien2p, 6 ); break;
        case 5: put( SuperBob.alien2p, 5 ); break;
        default : put( SuperBob.alien2p, 4 );
      }
    }
    if ( close( 17, 9 ) )
      SuperBob.pAkt.blown = true;
  }

  public void calcItemObject()
  {
  }

  public boolean checkHit( int x, int y, TObjs shot )
  {
    boolean ret = false;

    if ( !dead )
    {
      ret = ( (Math.abs( x-nx ) < 18) & (Math.abs( y-ny )  < 11) );
      if ( ret )
      {
        dead = true;
        killed = true;
        SuperBob.addScore( nx, ny, 100 );
      }
    }
    return ret;
  }
}
