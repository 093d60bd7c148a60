/**
 * A plain record of a background's scroll direction, frequency, amplitude, scroll speed and file
 * name.
 */
public class TBackground
{
  TBackgroundDir scroll;
  int frequency;
  int amplitude;
  int scrollSpeed;
  String filename;

  TBackground()
  {
    scroll = new TBackgroundDir();
  }
}
