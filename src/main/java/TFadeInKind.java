/**
 * Fade-in kinds as integer codes 0 to 8. The value field holds one of them.
 */
public class TFadeInKind
{
	public int value;
	final public static int Normal=0;
	final public static int Cosine=1;
	final public static int Flood=2;
	final public static int No=3;
	final public static int No2=4;
	final public static int Stripes=5;
	final public static int Beamout=6;
	final public static int Beamin=7;
	final public static int Beaminandout=8;
}
