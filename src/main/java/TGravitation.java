/**
 * Gravity modes as integer codes 0 to 2. The value field holds one of them.
 */
public class TGravitation
{
	public int value;
	final public static int Earth=0;
	final public static int InSpace=1;
	final public static int Water=2;
}
