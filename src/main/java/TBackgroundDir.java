/**
 * A scroll mode held in value, with seven named int constants running from SLeft 0 to
 * SOnlyLeftRight 6.
 */
public class TBackgroundDir
{
  public int value;
  public static final int SLeft = 0;
  public static final int SRight = 1;
  public static final int SUp = 2;
  public static final int SDown = 3;
  public static final int SNoforce = 4;
  public static final int SStandstill = 5;
  public static final int SOnlyLeftRight = 6;

}
