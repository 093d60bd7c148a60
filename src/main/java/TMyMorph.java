/*
 * Keeps the current level's tile map and tile images, and draws single map cells to the screen.
 * The constructor loads both into static fields, so every instance shares whichever map was loaded
 * last. Reads go through geoMap, which returns 0 outside geomx by geomy; getTile and setTile first
 * turn pixel positions into cells. placeGeo picks an animation frame for a cell from the per-tile
 * TGeo entries, noGoGeo draws filler past the map edges depending on the level, and preMap and
 * postMap wrap SuperBob.drawItems.
 */
import java.util.Vector;

public class TMyMorph extends TMorph {

    /**
     * Tile images of the loaded map; tile id gid is drawn from index gid - 1.
     */
    static Vector geoTiles = new Vector();
    static VSP myMap;
    /**
     * Count of loaded images; placeGeo draws only ids 1 to geos.
     */
    static int geos;
    /**
     * May be null, in which case preMap skips the cycle step.
     */
    TMyCycle myCycle;

    TMyMorph(int geoId, TMyCycle myCycle) {

        // The vector is static, so it is cleared first to make geos count only this map's images.
        geoTiles.removeAllElements();
        myMap = SPX.spx.loadGMP(geoId, geoTiles);
        geos = geoTiles.size();
        this.myCycle = myCycle;
    }

    /**
     * x is the column and y the row. Anything outside the map, negative positions included, reads
     * as 0, which callers treat as an empty cell.
     */
    int geoMap(int x, int y) {

	int result;

        if ((x < 0) || (y < 0) || (x >= geomx) || (y >= geomy)) {
            result = 0;
        }
        else {
            // The raster gives its bytes back as 0..255.
            result = myMap.writableRaster.getSample(x, y, 0);
        }
        return result;
    }

    /**
     * Pixel to cell: the column is x / gsx and the row is y / gsy. With 16-pixel cells, pixel (40,
     * 33) reads column 2, row 2.
     */
    public int getTile(int x, int y) {

        return myMap((y / gsy), (x / gsx));
    }

    public void setTile(int x, int y, int gid) {

        myMap((y / gsy), (x / gsx), gid);
    }

    int myMap(int row, int col) {

        return geoMap(col, row);
    }

    /**
     * Unlike geoMap, this has no range check: row and col must lie inside the raster or setSample
     * throws.
     */
    void myMap(int row, int col, int gid) {

        // Folds gid into the signed byte range. 200 becomes (328 % 256) - 128 = -56, which has the
        // same low eight bits, so geoMap reads 200 back. Ids 0 to 127 are stored unchanged.
        myMap.writableRaster.setSample(col, row, 0, ((gid + 128) % 256) -128);
    }

    /**
     * Draws tile gid at screen position x, y, and nothing for 0 or for ids past geos. Images are
     * indexed by gid - 1, while the TGeo list is indexed by gid.
     */
    void placeGeo(int x, int y, int gid) {

        // Without TGeo data, every tile shows its first image, unanimated.
        if (SuperBob.info.geo == null) {

            if ((gid >= 1) && (gid <= geos)) {
                SPX.spx.ftPutClip(x, y, geoTiles, gid - 1, false);
            }
            return;
        }
        else {

            if ((gid >= 1) && (gid <= geos)) {

                // The flip mode gives a frame offset from gid - 1; unlisted modes, 0 included,
                // draw gid - 1. aSpeed is a divisor in modes 1 to 3, so it must not be 0 there.
                switch (((TGeo) SuperBob.info.geo.elementAt(gid)).flip) {

                    // Two images timed by mainFlip: with aSpeed 8, counts 0 to 3 of every eight
                    // show gid - 1 and counts 4 to 7 show gid.
                    case 1 : if ((SuperBob.mainFlip % ((TGeo) SuperBob.info.geo.elementAt(gid)).aSpeed) < (((TGeo) SuperBob.info.geo.elementAt(gid)).aSpeed / 2)) {
                                 SPX.spx.ftPutClip(x, y, geoTiles, gid - 1, false);
                             }
                             else {
                                 SPX.spx.ftPutClip(x, y, geoTiles, gid, false);
                             }
                             break;

                    // Three images, offsets 0 to 2. current is kept in the TGeo entry, so all
                    // cells with this id share one frame. It advances on each call made while
                    // secondFlip is a multiple of aSpeed.
                    case 2 : if ((SuperBob.secondFlip % ((TGeo) SuperBob.info.geo.elementAt(gid)).aSpeed) == 0) {
                                 ((TGeo) SuperBob.info.geo.elementAt(gid)).current =
                                 (((TGeo) SuperBob.info.geo.elementAt(gid)).current + 1) % 3;
                             }
                             SPX.spx.ftPutClip(x, y, geoTiles, gid - 1 +
                                           ((TGeo) SuperBob.info.geo.elementAt(gid)).current, false);
                             break;

                    case 3 : if ((SuperBob.secondFlip % ((TGeo) SuperBob.info.geo.elementAt(gid)).aSpeed) == 0) {
                                 ((TGeo) SuperBob.info.geo.elementAt(gid)).current =
                                 (((TGeo) SuperBob.info.geo.elementAt(gid)).current + 1) % 4;
                             }
                             SPX.spx.ftPutClip(x, y, geoTiles, gid - 1 +
                                           ((TGeo) SuperBob.info.geo.elementAt(gid)).current, false);
                             break;

                    // Here flip is 4, so the offset is secondFlip % 4 and changes with every
                    // count, with no aSpeed delay.
                    case 4 : SPX.spx.ftPutClip(x, y, geoTiles, (gid - 1) + (SuperBob.secondFlip %
                             ((TGeo) SuperBob.info.geo.elementAt(gid)).flip), false);
                             break;

                    // The offset is secondFlip % 6 + 1, so it shows images gid to gid + 5 and
                    // never gid - 1.
                    case 6 : SPX.spx.ftPutClip(x, y, geoTiles, (gid - 1) + ((SuperBob.secondFlip %
                             ((TGeo) SuperBob.info.geo.elementAt(gid)).flip) + 1), false);
                             break;

                    default : SPX.spx.ftPutClip(x, y, geoTiles, (gid - 1) , false);
                }
            }
        }
    }

    /**
     * Fills a screen cell past the map with a tile that depends on the level. The row is (y - 96 +
     * superY) / 16 and the column is (x - 165 + superX) / 16. Rows at or past geomy get one tile.
     * On the last map row, a column below 0 or at 149 or more gets another. All other cells draw
     * nothing.
     */
    void noGoGeo(int x, int y) {

        switch (SuperBob.pAkt.level) {

            // For example, with y 120, superY 100 and geomy 7: (120 - 96 + 100) / 16 = 7, which is
            // not below geomy, so tile 17 is drawn.
            case 1  :
            case 3  :
            case 4  :
            case 5  :
                      if (((y - 96 + SuperBob.superY) / 16) >= geomy) {
                          SPX.spx.ftPutClip(x, y, geoTiles, 17, false);
                      }
                      else {

                          if ((((((x - 165 + SuperBob.superX) / 16) < 0)
                          || (((x - 165 + SuperBob.superX) / 16) >= 149))) &&
                          (((y - 96 + SuperBob.superY) / 16 == geomy - 1))) {
                              SPX.spx.ftPutClip(x, y, geoTiles, 16, false);
                          }
                      }
                      break;
            case 8  :
            case 14 :
            case 21 :
                      if (((y - 96 + SuperBob.superY) / 16) >= geomy) {
                          SPX.spx.ftPutClip(x, y, geoTiles, 15, false);
                      }
                      else {

                          if ((((((x - 165 + SuperBob.superX) / 16) < 0)
                          || (((x - 165 + SuperBob.superX) / 16) >= 149))) &&
                          (((y - 96 + SuperBob.superY) / 16 == geomy - 1))) {
                              SPX.spx.ftPutClip(x, y, geoTiles, 15, false);
                          }
                      }
                      break;
            case 23 :
            case 24 :
            case 25 :
            case 26 :
            case 27 :
                      if (((y - 96 + SuperBob.superY) / 16) >= geomy) {
                          SPX.spx.ftPutClip(x, y, geoTiles, 18, false);
                      }
                      else {

                          if ((((((x - 165 + SuperBob.superX) / 16) < 0)
                          || (((x - 165 + SuperBob.superX) / 16) >= 149))) &&
                          (((y - 96 + SuperBob.superY) / 16 == geomy - 1))) {
                              SPX.spx.ftPutClip(x, y, geoTiles, 14, false);
                          }
                      }
                      break;
            case 28 :
            case 29 :
            case 31 :
            case 32 :
                      if (((y - 96 + SuperBob.superY) / 16) >= geomy) {
                          SPX.spx.ftPutClip(x, y, geoTiles, 6, false);
                      }
                      else {

                          if ((((((x - 165 + SuperBob.superX) / 16) < 0)
                          || (((x - 165 + SuperBob.superX) / 16) >= 149))) &&
                          (((y - 96 + SuperBob.superY) / 16 == geomy - 1))) {
                              SPX.spx.ftPutClip(x, y, geoTiles, 6, false);
                          }
                      }
                      break;
            case 30 :
                      if (((y - 96 + SuperBob.superY) / 16) >= geomy) {
                          SPX.spx.ftPutClip(x, y, geoTiles, 25, false);
                      }
                      else {

                          if ((((((x - 165 + SuperBob.superX) / 16) < 0)
                          || (((x - 165 + SuperBob.superX) / 16) >= 149))) &&
                          (((y - 96 + SuperBob.superY) / 16 == geomy - 1))) {
                              SPX.spx.ftPutClip(x, y, geoTiles, 25, false);
                          }
                      }
                      break;
            // Any other level draws tile 0 wherever the cell is, inside the map or not.
            default : SPX.spx.ftPutClip(x, y, geoTiles, 0, false);
                      break;
        }
    }


    /**
     * Steps myCycle with doCycle(3, 2, 2) if one was given, then calls drawItems(false); postMap
     * makes the matching drawItems(true) call.
     */
    void preMap() {

        if (myCycle!= null) myCycle.doCycle(3, 2, 2);
        SuperBob.drawItems(false);
    }


    void postMap() {

        SuperBob.drawItems(true);
    }
}
