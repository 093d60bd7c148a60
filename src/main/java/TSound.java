import java.applet.Applet;
import java.applet.AudioClip;

/**
 * One sound effect, loaded from the JAR through JARStream.url.
 */
public class TSound {

    AudioClip clip;

    TSound(String filename) {

        clip = Applet.newAudioClip(new JARStream().url(filename));
    }

    public void play() {

        clip.play();
    }

    public void loop() {

        clip.loop();
    }

    public void stop() {

        clip.stop();
    }
}
