/*
 * Tests THighscore against the local highscore server process. startServer writes a ten-row table,
 * runs the server from source with the running JDK on port 18088, and polls until it accepts a
 * connection. stopServer ends the process after each test. endGameWith runs checkIfInHighscore on
 * its own thread and feeds it AWT-style key events for the name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;

/** THighscore against the stand-in server of stubs/, which THighscore.CGI points at (pom.xml). */
public class THighscoreTest {

	File table = new File("target/highscore-test.txt");
	Process server;
	THighscore highscore = new THighscore();

	void startServer() throws Exception {
		StringBuilder rows = new StringBuilder();
		for (int i = 1; i <= 10; i++)
			rows.append("P").append((char) ('A' + i)).append('\n').append(1100 - 100 * i).append('\n').append(i).append('\n');
		Files.writeString(table.toPath(), rows);
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/HighscoreServer.java", "18088",
				table.getPath()).redirectErrorStream(true).redirectOutput(new File("target/highscore-server.log"))
				.start();
		// The loop tries up to 300 times at 100 ms intervals and returns on the first connection
		// that succeeds.
		for (int i = 0; i < 300; i++) {
			try (Socket s = new Socket("127.0.0.1", 18088)) {
				return;
			} catch (Exception notYet) {
				Thread.sleep(100);
			}
		}
	}

	@After
	public void stopServer() throws Exception {
		if (server != null) server.destroy();
		// waitFor makes sure the process has exited before the next test starts a server on the
		// same port.
		if (server != null) server.waitFor();
	}

	/** Plays a game that ends with this score, typing the given characters as the name. */
	void endGameWith(int score, String typed) throws Exception {
		TestGame.start();
		SuperBob.pAkt = new TPlayer();
		SuperBob.pAkt.score = score;
		SuperBob.pAkt.level = 4;
		// checkIfInHighscore blocks while the name is typed, so it needs a thread separate from
		// the test.
		Thread game = new Thread(highscore::checkIfInHighscore);
		game.start();
		// The loop waits until the table is loaded, no key is held and the new score appears in
		// it, or until the thread ends for a score that does not rank.
		while (game.isAlive() && (highscore.entry == null || SPX_Key.s.keyPressed || !nameEntryOpen(score)))
			Thread.sleep(50);
		Thread.sleep(300);
		// Each key comes as AWT sends it: pressed, then typed, then released; the game looks at the
		// keys between the press and the character.
		for (char c : typed.toCharArray()) {
			int code = Character.toUpperCase(c);
			// Uppercasing gives the letter key codes, and '\b' and '\n' already equal
			// VK_BACK_SPACE and VK_ENTER. Before sending the next event, the test waits for the
			// game to clear keyPressed.
			SPX_Key.s.keyPressed(new KeyEvent(TestGame.game, KeyEvent.KEY_PRESSED, 0, 0, code, c));
			while (game.isAlive() && SPX_Key.s.keyPressed) Thread.sleep(10);
			SPX_Key.s.keyTyped(new KeyEvent(TestGame.game, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
			while (game.isAlive() && SPX_Key.s.keyPressed) Thread.sleep(10);
			SPX_Key.s.keyReleased(new KeyEvent(TestGame.game, KeyEvent.KEY_RELEASED, 0, 0, code, c));
		}
		// Gives the game up to 20 seconds to save and finish.
		game.join(20000);
	}

	boolean nameEntryOpen(int score) {
		for (THighscoreEntry e : highscore.entry) if (e != null && e.score == score) return true;
		return false;
	}

	@Test
	public void readsTheTenEntries() throws Exception {
		startServer();
		assertTrue(highscore.getHighscore());
		assertEquals(10, highscore.entry.length);
		assertEquals("PB", highscore.entry[0].name);
		assertEquals(1000, highscore.entry[0].score);
		assertEquals(10, highscore.entry[9].level);
	}

	@Test
	public void aRankingScoreIsInsertedWithTheTypedName() throws Exception {
		startServer();
		// After B, O and X, the backspace erases X, and B then Enter gives "BOB". 650 falls below
		// PE's 700, so it takes index 4, the rows below shift down and the last score becomes 200.
		endGameWith(650, "BOX\bB\n");
		assertTrue(highscore.getHighscore());
		assertEquals("PE", highscore.entry[3].name);
		assertEquals("BOB", highscore.entry[4].name);
		assertEquals(650, highscore.entry[4].score);
		// The saved level reads 5 although pAkt.level was set to 4.
		assertEquals(5, highscore.entry[4].level);
		assertEquals("PF", highscore.entry[5].name);
		assertEquals(200, highscore.entry[9].score);
	}

	@Test
	public void anEmptyNameSavesAsUnknown() throws Exception {
		startServer();
		// 5000 beats every row. An empty name is saved as "Unknown".
		endGameWith(5000, "\n");
		assertTrue(highscore.getHighscore());
		assertEquals("Unknown", highscore.entry[0].name);
		assertEquals("PB", highscore.entry[1].name);
	}

	@Test
	public void aScoreThatDoesNotRankChangesNothing() throws Exception {
		startServer();
		String before = Files.readString(table.toPath());
		// 50 is below the lowest score of 100, so the file must stay byte for byte the same.
		endGameWith(50, "");
		assertEquals(before, Files.readString(table.toPath()));
	}

	@Test
	public void withNoServerTheLoadFails() {
		// No server is started here, so the load has nothing to reach.
		TestGame.start();
		assertFalse(highscore.getHighscore());
	}
}
