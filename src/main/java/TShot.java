/**
 * Bullet drawn with shotp image 0. After its parent's update, it sets pAkt.blown when the player
 * is closer than 10 pixels on both axes.
 */
public class TShot extends TBullet {

    TShot(int nx, int ny, TMyMorph morph, boolean direction) {

        super(nx, ny, morph, direction);
    }

    public void drawItemObject() {

        put(SuperBob.shotp, 0);
    }

    public void calcItemObject() {

        super.calcItemObject();
        checkPlayerTouch();
    }

    public void checkPlayerTouch() {

        if (close(10, 10)) SuperBob.pAkt.blown = true;
    }
}
