public class TAlien4 extends TSoldat
{
  TAlien4( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
  }

  public void drawItemObject()
  {
    // Dead frame 8 is drawn 5 pixels lower.
    if ( dead )
        SPX.spx.ftPutClip( 160 +
          ( nx-SuperBob.superX ), 100 +
          ( ny-SuperBob.superY )+5, SuperBob.alien4p, 8, true );
    else
    {
      if ( shot == 0 )
      {
        if ( goRight )
          put( SuperBob.alien4p, SuperBob.secondFlip%2);
        else
          put( SuperBob.alien4p, (SuperBob.secondFlip%2)+2);
      }
      else if ( shot == 1 )
      {
        // sDiv(6) is Speed/6, never below 1: Speed 2 to 7 give random(8), Speed 12 gives
        // random(4). On 0 it shows the firing frame, adds a shot and goes back to walking.
        if ( SPX.spx.random( 8/SuperBob.sDiv(6) ) != 0 )
        {
          if ( goRight )
            put( SuperBob.alien4p, 4 );
          else
            put( SuperBob.alien4p, 6 );
        }
        else
        {
          shot = 0;
          if ( goRight )
            put( SuperBob.alien4p, 5 );
          else
            put( SuperBob.alien4p, 7 );
          addShot();
        }
      }
      checkPlayerTouch();
    }
  }
}
