/**
 * A record holding a TName together with an x, y position.
 */
public class TVSP{
	
	TName name = new TName();

	int x, y;
}
