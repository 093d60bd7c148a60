/*
 * Checks two things at Speed 2: shooters near the player step and draw 200 times without throwing,
 * and the rocket level's time-up wait ends when Enter is pressed.
 */
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import org.junit.Test;

public class SpeedTest {

	@Test
	public void shootersNearThePlayerDrawAtSpeed2() {
		TestGame.level(1);
		SuperBob.Speed = 2;
		// The shooters stand 20 pixels right of the player and 2 up, with BigGuy 8 further up.
		int x = SuperBob.x + 20, y = SuperBob.y - 2;
		TObjs[] shooters = { new TDog(x, y, SuperBob.myMorph), new TIceZwerg(x, y, SuperBob.myMorph),
				new TSoldat(x, y, SuperBob.myMorph), new TAlien4(x, y, SuperBob.myMorph),
				new TBigGuy(x, y - 8, SuperBob.myMorph) };
		// There is no assertion, so any exception during calc or draw fails the test.
		for (TObjs shooter : shooters)
			for (int i = 0; i < 200; i++) {
				shooter.calcItemObject();
				shooter.drawItemObject();
			}
	}

	@Test(timeout = 30000)
	public void theTimeUpWaitEndsOnReturn() throws Exception {
		TestGame.level(6);
		// Time 0 makes the rocket's calcItemObject block, and a helper thread presses Enter after
		// 1500 ms. The 30-second timeout fails the test if the wait never ends.
		SuperBob.info.time = 0;
		TShootLevel rocket = (TShootLevel) SuperBob.objects.elementAt(0);
		KeyEvent enter = new KeyEvent(TestGame.game, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
		new Thread(() -> {
			TestGame.game.spx.sleep(1500);
			SPX_Key.s.keyPressed(enter);
		}).start();
		rocket.calcItemObject();
		// Releasing Enter keeps the shared key state from leaking into later tests.
		SPX_Key.s.keyReleased(enter);
		assertTrue(SuperBob.pAkt.blown);
	}
}
