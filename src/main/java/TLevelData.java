/*
 * Reads one level record from /LEVEL.DAT, opened through JARStream, into these fields. read skips
 * the earlier records, then calls the small readers in a fixed order that must match the file
 * layout, all sharing the stream in. Errors are printed and swallowed, so a failed read leaves
 * fields at their defaults or partly set.
 */
import java.io.InputStream;
import java.util.Vector;

public class TLevelData
{

    int x, y, x2, y2;
    String levelname;
    Vector vsp = new Vector();
    Vector geo = new Vector();
    TBackground background = new TBackground();
    int numVSP;
    TFadeInKind fadeInKind = new TFadeInKind();
    int time;
    boolean baller;
    TGravitation gravitation = new TGravitation();
    InputStream in;

    public void skip(int len)
    {
        try
        {
            byte[] buffer = new byte[len];

            in.readNBytes(buffer, 0, len);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads an unsigned little-endian 16-bit value: bytes 16 and 1 give 16 + 256 = 272. Adding 256
     * before % 256 turns an end-of-stream -1 into 255.
     */
    int readInteger()
    {
        int n = 0;

        try
        {
            int b1 = (in.read() + 256) % 256;
            int b2 = (in.read() + 256) % 256;

            n = b1 | (b2 << 8);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return n;
    }

    int readByte()
    {
        int n = 0;

        try
        {
            n = (in.read() + 256) % 256;
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return n;
    }

    boolean readBoolean()
    {
        // Any non-zero byte counts as true.
        return readByte() > 0;
    }

    /**
     * Reads a fixed-width field: a length byte, that many characters, then a skip past the rest of
     * the len-byte area. The field therefore takes len + 1 bytes; a 10-character levelname reads
     * 11 bytes and skips 245.
     */
    String readString(int len)
    {
        String s = null;

        try
        {
            byte len2 = (byte) ((in.read() + 256) % 256);

            byte[] buffer = new byte[len2];

            in.readNBytes(buffer, 0, len2);

            s = new String(buffer);

            skip(len - len2);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return s;
    }

    public void read(int l)
    {

        try
        {
            in = new JARStream().stream("/LEVEL.DAT");
            // each level record is 1598 bytes long
            skip(l * 1598);

            // Record size: 8 bytes of bounds, 256 of name, 100 × 5 of vsp, 101 × 8 of geo and 26
            // trailing bytes add up to 1598, the stride used to reach record l.
            x = readInteger();
            y = readInteger();
            x2 = readInteger();
            y2 = readInteger();
            levelname = readString(255);

            int i;

            for (i = 0; i < 100; i++)
            {
                TVSP vsp = new TVSP();
                vsp.name.value = readByte();
                vsp.x = readInteger();
                vsp.y = readInteger();
                this.vsp.addElement(vsp);
            }

            // The bound is inclusive, giving 101 geometry entries.
            for (i = 0; i <= 100; i++)
            {
                TGeo geo = new TGeo();
                geo.leathal = readBoolean();
                geo.passThrough = readBoolean();
                geo.flip = readByte();
                geo.current = readByte();
                geo.aSpeed = readByte();
                geo.bonus = readBoolean();
                geo.up = readBoolean();
                geo.shootable = readBoolean();
                this.geo.addElement(geo);
            }

            background.scroll.value = readByte();

            background.frequency = readInteger();
            background.amplitude = readInteger();

            background.scrollSpeed = readByte();
            background.filename = readString(12);
            numVSP = readInteger();
            fadeInKind.value = readByte();
            time = readInteger();
            baller = readBoolean();
            gravitation.value = readByte();

            in.close();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
