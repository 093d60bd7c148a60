/*
 * Fetches the ten-entry score table from the score script, shows it over a moving star field, and
 * inserts a new player's score. showHighScore and checkIfInHighscore each call getHighscore first
 * and stop if it fails. The shared entry array it fills is what postMap draws and what
 * setHighscore sends back. Stars live in stars; each frame, calculateStars moves them and
 * drawStars plots them, with coordinates in tenths of a pixel, until a key is pressed.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

public class THighscore {

    THighscoreStar[] stars;
    THighscoreEntry[] entry;

    /**
     * Animation counters stepped each frame of showHighScore. x first climbs from -70 to 0 by 1
     * per frame. After that, x climbs by 8 up to 320 and y by 5 up to 200.
     */
    int x, y;
    /**
     * Chooses whether showHighScore steps x and y up, or back down toward 0.
     */
    boolean towards;

    /**
     * Base address of the score script, taken from the system property superbob.highscore when it
     * is set. getHighscore appends ?get and setHighscore appends ?set.
     */
    static final String CGI =
            System.getProperty("superbob.highscore", "http://scores.example/cgi/superbob.cgi");

    /**
     * Draws the table onto the active page: a triple-line border, a header rule and column rules
     * near x 37, 173 and 243, each drawn as edge, middle and edge colour lines. Rows start at y 50
     * and are 14 pixels apart. Entries with a null name are left blank.
     */
    public void postMap() {
        int i, j;
        char ch;
        String st;
        int middleColor = 20;
        int edgeColor = 23;
        int py = 1;

        SPX.spx.cls(0);

        SPX.spx.putLetter(-1, 9 + py, 255, "Top 10 players");

        SPX.spx.putLetter(8, 24 + py, 255, "Place");
        SPX.spx.putLetter(90, 24 + py, 255, "Name");
        SPX.spx.putLetter(199, 24 + py, 255, "Score");
        SPX.spx.putLetter(271, 24 + py, 255, "Level");

        SPX.spx.rectangle(2, 2, 318, 198, edgeColor);
        SPX.spx.rectangle(3, 3, 317, 197, middleColor);
        SPX.spx.rectangle(4, 4, 316, 196, edgeColor);

        SPX.spx.line(4, 18, 316, 18, edgeColor);
        SPX.spx.line(3, 19, 317, 19, middleColor);
        SPX.spx.line(4, 20, 316, 20, edgeColor);

        SPX.spx.line(4, 32, 316, 32, edgeColor);
        SPX.spx.line(3, 33, 317, 33, middleColor);
        SPX.spx.line(4, 34, 316, 34, edgeColor);

        SPX.spx.line(172, 34, 172, 196, edgeColor);
        SPX.spx.line(173, 33, 173, 197, middleColor);
        SPX.spx.line(174, 34, 174, 196, edgeColor);

        SPX.spx.line(172, 20, 172, 32, edgeColor);
        SPX.spx.line(173, 20, 173, 33, middleColor);
        SPX.spx.line(174, 20, 174, 32, edgeColor);

        SPX.spx.line(242, 34, 242, 196, edgeColor);
        SPX.spx.line(243, 33, 243, 197, middleColor);
        SPX.spx.line(244, 34, 244, 196, edgeColor);

        SPX.spx.line(242, 20, 242, 32, edgeColor);
        SPX.spx.line(243, 20, 243, 33, middleColor);
        SPX.spx.line(244, 20, 244, 32, edgeColor);

        SPX.spx.line(36, 20, 36, 32, edgeColor);
        SPX.spx.line(37, 20, 37, 33, middleColor);
        SPX.spx.line(38, 20, 38, 32, edgeColor);

        SPX.spx.line(36, 34, 36, 196, edgeColor);
        SPX.spx.line(37, 33, 37, 197, middleColor);
        SPX.spx.line(38, 34, 38, 196, edgeColor);

        py = 50;

        for (i = 0; i < entry.length; i++) {
            THighscoreEntry d = entry[i];

            if (d.name != null) {
                drawLetter(12, py + i * 14,
                        255, 5,
                        Integer.toString(i + 1));

                drawLetter(45, py + i * 14,
                        255, 5, d.name);

                st = Integer.toString(d.score);

                // the narrow digit '1' is shifted one pixel to the right
                for (j = 0; j < st.length(); j++) {
                    ch = st.toUpperCase().charAt(j);
                    if (ch != '1') {
                        // Digit j is placed at 200 + (j - 1) * 6, so the first digit of a score
                        // lands at x 194 and each following digit 6 pixels further right.
                        drawLetter(200 + (j - 1) * 6, py + i * 14,
                                255, 5, String.valueOf(ch));
                    } else {
                        drawLetter(201 + (j - 1) * 6, py + i * 14,
                                255, 5, String.valueOf(ch));
                    }
                }

                for (j = 0; j < st.length(); j++) {
                    st = Integer.toString(d.level);
                    ch = st.toUpperCase().charAt(j);
                    if (ch != '1') {
                        // The level column uses the same 6-pixel digit spacing, with the first
                        // digit at x 269.
                        drawLetter(275 + (j - 1) * 6, py + i * 14,
                                255, 5, String.valueOf(ch));
                    } else {
                        drawLetter(276 + (j - 1) * 6, py + i * 14,
                                255, 5, String.valueOf(ch));
                    }
                }
            }
        }
    }

    public void drawLetter(int x, int y, int color, int w, String s) {
        SPX.spx.putLetter(x, y, color, s);
    }

    /**
     * Clears the active page and plots each star whose drawIt is set, at a tenth of its
     * coordinates. Stars within 1200..2000 by 700..1300 (screen 120..200 by 70..130) are not
     * drawn, which leaves the respawn centre empty. Stars slower than 15 on both axes get colour
     * 144; all others get 255.
     */
    public void drawStars() {

        int i;

        SPX.spx.cls();

        for (i = 0; i < stars.length; i++) {
            THighscoreStar s = stars[i];

            if (s.sx > 2000 ||
                    s.sx < 1200 ||
                    s.sy > 1300 ||
                    s.sy < 700) {

                if (s.drawIt)
                    if ((Math.abs(s.sdx) < 15) && (Math.abs(s.sdy) < 15)) {
                        SPX.spx.pSet(s.sx / 10, s.sy / 10, 144);
                    } else {
                        SPX.spx.pSet(s.sx / 10, s.sy / 10, 255);
                    }
            }
        }

    }

    /**
     * Moves each star by its velocity. A star outside 0..3200 by 0..2000 is put back at the centre
     * 1600,1000 with a new velocity and made visible. Example: sx 3190 with sdx 20 becomes 3210,
     * and the next call respawns it. A zero velocity is bumped to 1, so each star keeps drifting
     * and eventually leaves.
     */
    public void calculateStars() {
        int i;

        for (i = 0; i < stars.length; i++) {
            THighscoreStar s = stars[i];

            if (s.sx > 3200 || s.sx < 0 || s.sy > 2000 || s.sy < 0) {
                s.sx = 1600;
                s.sy = 1000;
                s.sdx = SPX.spx.random(60) - 30;
                if (s.sdx == 0) s.sdx++;
                s.sdy = SPX.spx.random(60) - 30;
                if (s.sdy == 0) s.sdy++;

                s.drawIt = true;
            } else {
                s.sx += s.sdx;
                s.sy += s.sdy;
            }
        }
    }

    /**
     * Shows the table over the star field until any key is pressed, then fades out. If loading
     * fails, it returns early, after getHighscore has shown its error message.
     */
    public void showHighScore() {

        int i;

        SPX.spx.centerMessage("Loading highscore, please wait ...", "");
        if (!getHighscore()) return;

        stars = new THighscoreStar[100];
        for (i = 0; i < stars.length; i++) {
            THighscoreStar s = new THighscoreStar();
            stars[i] = s;

            // New stars stay invisible until their first respawn at the centre.
            s.drawIt = false;

            s.sx = SPX.spx.random(3200);
            s.sy = SPX.spx.random(2000);
            s.sdx = SPX.spx.random(60) - 30;

            if (s.sdx == 0) s.sdx++;
            s.sdy = SPX.spx.random(60) - 30;
            if (s.sdy == 0) s.sdy++;
        }

        // The table is drawn once onto page 3. Each frame, stars are drawn on page 2, page 3 is
        // copied to 2 and page 2 to 1, and page 1's image is painted onto the screen graphics.
        SPX.spx.setPageActive(3);
        postMap();
        SPX.spx.fpCopy(3, 2);
        SPX.spx.fpCopy(2, 1);

        SPX.spx.fadeIn(200);

        x = -70;
        y = 0;

        towards = true;
        SPX.spx.setPageActive(2);

        SPX_Key.s.clearBuffer();

        do {
            if (towards) {
                if (x < 0) {
                    x++;
                } else if (x < 320 || y < 200) {
                    if (x < 320) x += 8;
                    if (y < 200) y += 5;
                }
            } else {
                if (x > 0 || y > 0) {
                    if (x > 0) x -= 8;
                    if (y > 0) y -= 5;
                }
            }

            calculateStars();
            drawStars();

            SPX.spx.fpCopy(3, 2);
            SPX.spx.fpCopy(2, 1);

            SPX.spx.onGraphics.drawImage(((TPage) SPX.spx.pages.elementAt(1)).image, 0, 0,
                    null);

            SPX.spx.checkFocus();
        } while (!SPX_Key.s.anyKeys);

        SPX.spx.fadeOut(200);

    }

    /**
     * Replaces entry with ten records from the script's ?get reply, each made of three lines:
     * name, score, level. Numbers go through Integer.decode, so a 0x or # prefix is read as hex
     * and a leading 0 as octal. Any exception, including a missing or non-numeric line, shows an
     * error and returns false, and entry may then be only partly filled.
     */
    public boolean getHighscore() {
        int i;

        try {
            SPX.spx.showScreen();

            URL url = new URL(CGI + "?get");
            BufferedReader r = new BufferedReader(
                    new InputStreamReader(url.openStream()));

            entry = new THighscoreEntry[10];

            for (i = 0; i < entry.length; i++) {
                THighscoreEntry d = new THighscoreEntry();
                entry[i] = d;

                d.name = r.readLine();
                d.score = Integer.decode(r.readLine()).intValue();
                d.level = Integer.decode(r.readLine()).intValue();
            }
            r.close();

        } catch (Exception e) {
            SPX.spx.centerMessage("Error, could not load highscore!",
                    "Play from original site");
            return false;
        }

        return true;
    }

    public void setHighscore() {

        int i;

        try {
            // The query is "?set" followed by "&name&score&level" for each of the ten entries.
            // Only names are URL-encoded. Opening the stream sends the request; the reply is not
            // read, and the stream is closed.
            String s = CGI + "?set";
            for (i = 0; i < entry.length; i++) {
                THighscoreEntry d = entry[i];

                s = s + "&" + URLEncoder.encode(d.name, "UTF-8") + "&" + d.score + "&" + d.level;
            }

            new URL(s).openStream().close();

        } catch (Exception e) {
            SPX.spx.centerMessage("Error, could not save highscore!",
                    "Play from original site");
        }

    }

    /**
     * Fetches the current table, finds where the player's score belongs, shifts the lower entries
     * down, asks for a name, then sends the whole table back.
     */
    public void checkIfInHighscore() {
        int i;

        SPX.spx.centerMessage("Checking highscore position, please wait ...",
                "");

        if (!getHighscore()) return;

        for (i = 0; i < 10; i++) {
            THighscoreEntry d = entry[i];

            // The comparison is strictly greater, so a tie ranks below the existing entry.
            // Example: with scores 500, 400, 400, 300 and a player score of 400, i = 3. If i
            // reaches 10, the score does not place.
            if (SuperBob.pAkt.score > d.score) {
                break;
            }
        }


        if (i < 10) {
            int j;

            // Copies each slot from the one above, working from the bottom up, so the tenth entry
            // is dropped and slot i becomes free.
            for (j = 9; j > i; j--) {

                entry[j].name = entry[j - 1].name;
                entry[j].score = entry[j - 1].score;
                entry[j].level = entry[j - 1].level;
            }

            THighscoreEntry d = entry[i];
            d.score = SuperBob.pAkt.score;
            // Stores pAkt.level plus one.
            d.level = SuperBob.pAkt.level + 1;

            SPX.spx.setPageActive(1);
            SPX.spx.cls();
            SPX.spx.setDefaultColors();

            SPX.spx.setPageActive(1);
            SPX.spx.cls();

            SPX_Key.s.clearBuffer();

            d.name = "";

            // Starts as a space so the loop runs at least once. It then holds the last key read,
            // and Enter (10) or Escape (27) ends input.
            char ch = ' ';

            do {
                SPX.spx.cls();

                SuperBob.s.writeText(-1, 75 - 5, "PLEASE ENTER YOUR NAME");

                SuperBob.s.writeText(50, 170,
                        "SCORE " + SuperBob.pAkt.score);

                SuperBob.s.writeText(200, 170,
                        "PLACE " + (i + 1));

                if (SPX_Key.s.keyPressed) {
                    ch = String.valueOf(SPX_Key.s.pressedKey).toUpperCase()
                            .charAt(0);

                    SPX_Key.s.clearBuffer();

                    // Only letters A to Z are accepted, after upper-casing, up to 16 characters.
                    // Code 8 (backspace) removes the last character.
                    if (ch >= 'A' && ch <= 'Z' && d.name.length() < 16)
                        d.name += ch;
                    if (ch == 8 && d.name.length() > 0)
                        d.name = d.name.substring(0, d.name.length() - 1);
                }

                // Blanks the name strip before the name is redrawn, so deleted letters disappear.
                SPX.spx.bar(1, 90, 319, 110, 16);
                SuperBob.s.writeText(100, 100, d.name);

                SPX.spx.showScreen();
            } while (ch != 10 && ch != 27);

            // Escape or an empty name stores Unknown, but the place is still kept and saved.
            if (d.name.length() == 0 || ch == 27)
                d.name = "Unknown";

            SPX.spx.setPageActive(1);
            SPX.spx.cls(0);

            SPX.spx.centerMessage("Saving highscore, please wait ...", "");

            setHighscore();

        }
    }
}
