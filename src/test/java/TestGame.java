import java.applet.AppletStub;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;

/**
 * Starts SuperBob once for all tests the way init and run join it: init, then mainSetup on an
 * off-screen graphics.
 */
class TestGame {

	static SuperBob game;

	static SuperBob start() {
		if (game == null) {
			game = new SuperBob();
			game.setStub((AppletStub) Proxy.newProxyInstance(TestGame.class.getClassLoader(),
					new Class[] { AppletStub.class }, (proxy, method, args) -> null));
			game.init();
			game.mainSetup(new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB).getGraphics());
		}
		return game;
	}

	/** Loads level n as playALevel does, for a fresh player. */
	static SuperBob level(int n) {
		start();
		SuperBob.pAkt = new TPlayer();
		SuperBob.pAkt.level = n;
		SuperBob.pAkt.lives = 9;
		SuperBob.objects.removeAllElements();
		game.loadLevel();
		SuperBob.levelSolved = false;
		SuperBob.downBreak = false;
		SuperBob.superX = SuperBob.x;
		SuperBob.superY = SuperBob.y;
		return game;
	}
}
