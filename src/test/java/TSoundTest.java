/*
 * Loads LASER.WAV from the classpath through TSound, then plays, loops and stops it.
 */
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class TSoundTest {

	@Test
	public void playsLoopsAndStopsASoundFromTheJar() {
		TSound sound = new TSound("/SOUND/LASER.WAV");
		assertNotNull(sound.clip);
		sound.play();
		sound.loop();
		sound.stop();
	}
}
