/**
 * A pickup that waits until info.time is at most its starting nx. It then enters at 320 plus 4 for
 * each earlier activation and slides left by sDiv(3) per step. Touching it sets kindShoot to 2. It
 * is removed when nx-7 reaches 0.
 */
public class TBonuslet1 extends TMissle
{
  TBonuslet1( int x, int y, TMyMorph mod )
  {
    super( x, y, mod );
  }

  public void drawItemObject()
  {
    if ( active && !dead && nx > 0 )
      SPX.spx.ftPutClip( nx, ny, SuperBob.bonusletp, SuperBob.secondFlip%7, true );
  }

  public void calcItemObject()
  {
    if ( !active )
    {
      if ( SuperBob.info.time <= nx )
      {
        active = true;
        nx = 320+SuperBob.numObjsSameTime*4;
        SuperBob.numObjsSameTime++;
      }
    }
    else
    {
      if ( nx-7 > 0 )
      {
        if ( !dead ) nx -= SuperBob.sDiv(3);
      }
      else
      {
        if ( !dead )
        {
          dead = true;
          killed = true;
        }
      }
      checkPlayerTouch();
    }
  }

  public void checkPlayerTouch()
  {
    if ( close( 28, 16 ) && !dead )
    {
      killed = true;
      dead = true;
      SuperBob.kindShoot = 2;
    }
  }
}
