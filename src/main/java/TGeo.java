/**
 * Properties of one tile, read by tile index from SuperBob.info.geo; the flier code checks
 * passThrough to decide if a cell is open.
 */
public class TGeo
{
	boolean leathal;
	boolean passThrough;
	int flip;
	int current;
	int aSpeed;
	boolean bonus;
	boolean up;
	boolean shootable;
}
