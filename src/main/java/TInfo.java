/*
 * Holds a level's extent, geometry list, background, fade-in, time and gravitation settings.
 */
import java.util.Vector;

public class TInfo
{

    int x2, y2;

    Vector geo;
    TBackground background;
    TFadeInKind fadeInKind;
    int time;
    boolean baller;
    TGravitation gravitation;
}
