/*
 * Tests the state left by mainSetup, and the applet's thread handling. It checks that each sprite
 * set holds at least as many frames as its callers draw, and that the font glyphs are 8 by 9. It
 * checks that a stop followed by a start runs run only once, and that every sound loads its clip.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class MainSetupTest {

	@Test
	public void everySpriteSetHasTheFramesItsCallersDraw() throws Exception {
		TestGame.start();
		// Each entry is a field name and a minimum frame count. The field is read by reflection
		// with get(null), so it must be a public static Vector on SuperBob.
		String[] sets = { "superbobp 17", "alphap 49", "bird1p 6", "fledermp 6", "gobirdp 6", "adlerp 5",
				"icezwergp 9", "soldatp 9", "alien4p 9", "alien2p 10", "alien3p 7", "alien1p 6", "spiderp 6",
				"explop 8", "bonusletp 7", "shootl2p 5", "flashallp 5", "bguyshotp 5", "rocketp 4", "dogp 4",
				"bigguyp 4", "shootlevelp 4", "bonus1p 4", "tornadop 4", "headp 3", "spacegep 3", "dino1p 3",
				"trophyp 2", "bulletp 2", "sharkp 2", "angelp 2", "shotp 1", "soldshotp 1", "misslep 1",
				"elevatorp 1", "escolatp 1", "beamp 1", "bigbonusp 1", "liferp 1", "facep 1", "toprokp 1",
				"flashp 1" };
		for (String set : sets) {
			String[] nameAndFrames = set.split(" ");
			Vector frames = (Vector) SuperBob.class.getField(nameAndFrames[0]).get(null);
			assertTrue(set, frames.size() >= Integer.parseInt(nameAndFrames[1]));
		}
		// the font's glyph cells are 8 by 9
		VSP glyph = (VSP) SuperBob.alphap.elementAt(0);
		assertTrue(glyph.width == 8 && glyph.height == 9);
	}

	@Test
	public void aStopAndStartGoesOnWithTheOneGameThread() throws Exception {
		AtomicInteger runs = new AtomicInteger();
		CountDownLatch end = new CountDownLatch(1);
		// run counts its calls and then blocks on the latch, so the first game thread stays alive
		// through stop and the second start.
		SuperBob game = new SuperBob() {
			public void run() {
				runs.incrementAndGet();
				try {
					end.await();
				} catch (InterruptedException e) {
				}
			}
		};
		game.start();
		game.stop();
		game.start();
		Thread.sleep(300);
		end.countDown();
		// Exactly one run means the second start went on with the existing thread instead of
		// starting another.
		assertEquals(1, runs.get());
	}

	@Test
	public void everySoundLoads() {
		TestGame.start();
		// Checks each clip in the sound vector and the five named sounds.
		for (Object sound : SuperBob.sound) assertNotNull(((TSound) sound).clip);
		for (TSound sound : new TSound[] { SuperBob.laser, SuperBob.ded, SuperBob.load, SuperBob.ahhh, SuperBob.execute })
			assertNotNull(sound.clip);
	}
}
