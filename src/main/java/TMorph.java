/**
 * Abstract tile-map renderer. init sets the map size, view size in cells, screen origin, tile
 * shift and cell size, and must run before drawMap. drawMap calls preMap first. Then, for each
 * view cell, it calls noGoGeo when the cell lies outside the map, or placeGeo with geoMap's index
 * when that index is not negative. Finally it calls postMap.
 */
public abstract class TMorph {

    int geomx, geomy;
    int gvw, gvh;
    int scrx, scry;
    int hvx, hvy;
    int ts, gsx, gsy;
    int gofsx, gofsy;

    TMorph() {

    }

    void init(int geomx, int geomy, int gvw, int gvh,
              int scrx, int scry, int ts, int gsx, int gsy) {
        this.geomx = geomx;
        this.geomy = geomy;
        this.gvw = gvw;
        this.gvh = gvh;
        this.scrx = scrx;
        this.scry = scry;
        hvx = this.gvw / 2;
        hvy = this.gvh / 2;
        this.ts = ts;
        this.gsx = gsx;
        this.gsy = gsy;
        gofsx = 0;
        gofsy = 4;
    }

    void drawMap(int x, int y) {
        int col, row;
        int geox, geoy;
        int postx, posty;
        int gpostx, gpostx2;
        int gposty, gposty2;
        int offx, offy;
        int shiftX, shiftY;

        // Centres map point x,y in the view: offx = x - 160 and, with gofsy at 4, offy = y - 96.
        offx = x - (160 - gofsx);
        offy = y - (100 - gofsy);

        preMap();

        for (row = 0; row < gvh; row++) {
            for (col = 0; col < gvw; col++) {
                gpostx = col * gsx;
                gposty = row * gsy;

                postx = offx + gpostx;
                posty = offy + gposty;

                // The arithmetic shift divides by 2^ts rounding down, so positions just left of 0
                // give -1 and go to noGoGeo.
                geox = postx >> ts;
                geoy = posty >> ts;

                gpostx2 = scrx + gpostx;
                gposty2 = scry + gposty;

                // sub-tile offset; the added multiple keeps the remainder non-negative
                shiftX = (offx + 20 * gsx) % gsx;
                shiftY = (offy + 20 * gsy) % gsy;

                // Example: gsx 16 and offx 37 give shiftX = 357 % 16 = 5, so every cell is drawn 5
                // pixels left of scrx + col * 16.
                gpostx2 -= shiftX;
                gposty2 -= shiftY;

                if (geox < 0 || geoy < 0 || geox >= geomx || geoy >= geomy) {
                    noGoGeo(gpostx2, gposty2);
                } else {
                    int k = geoMap(geox, geoy);
                    if (k >= 0) {
                        placeGeo(gpostx2, gposty2, k);
                    }
                }
            }
        }

        postMap();
    }

    abstract int geoMap(int x, int y);

    abstract void placeGeo(int x, int y, int i);

    abstract void noGoGeo(int x, int y);

    abstract void preMap();

    abstract void postMap();
}
