/*
 * Tests how levels are read from LEVEL.DAT and a few game rules on loaded levels. Each test starts
 * with the static Speed set to 2. One test reads all 32 records and checks their ranges. Another
 * reads one record through a stream that hands back at most 7 bytes per call. The rest load a
 * level through TestGame.level, place the player with at, and check walls, the exit, spikes,
 * background wrapping and bonus tiles.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.FilterInputStream;
import org.junit.Before;
import org.junit.Test;

public class LevelTest {

	@Before
	public void atSpeed2() {
		// Speed is static and shared by every test in the run, so it is reset before each one.
		SuperBob.Speed = 2;
	}

	@Test
	public void everyRecordReadsToSaneValues() {
		int[] kinds = { TName.Bird1, TName.Trophy, TName.Adler, TName.Flederm, TName.IceZwerg, TName.GoBird,
				TName.Soldat, TName.Rocket, TName.Rocket2, TName.Shark, TName.Dog, TName.Bigguy, TName.Shootlevel,
				TName.Shootlevel2, TName.Missle, TName.G1, TName.G2, TName.G3, TName.Elevator, TName.Bonuslet1,
				TName.BigBonus, TName.Helper, TName.Alien1, TName.Dino1, TName.Escolat, TName.Alien2, TName.Bonus1,
				TName.Alien3, TName.Alien4, TName.Spider, TName.FlashAll, TName.Beam, TName.Tornado };
		// Arrays.toString gives "[3, 13]", which turns into ", 3, 13,". Each value is then framed
		// by ", " and ",", so looking for ", 3," cannot match 13.
		String known = java.util.Arrays.toString(kinds).replace("[", ", ").replace("]", ",");
		for (int l = 0; l < 32; l++) {
			TLevelData data = new TLevelData();
			data.read(l);
			String level = "level " + (l + 1);
			// The start point (x,y) and the second point (x2,y2) must lie strictly inside the
			// playfield bounds Smx and Smy.
			assertTrue(level, data.x > 0 && data.x < SuperBob.Smx && data.y > 0 && data.y < SuperBob.Smy);
			assertTrue(level, data.x2 > 0 && data.x2 < SuperBob.Smx && data.y2 > 0 && data.y2 < SuperBob.Smy);
			assertFalse(level, data.levelname.isEmpty());
			assertTrue(level, data.numVSP > 0 && data.numVSP <= 100 && data.time > 0);
			// Each of the numVSP objects must be one of the listed kinds.
			for (int i = 0; i < data.numVSP; i++)
				assertTrue(level, known.contains(", " + ((TVSP) data.vsp.elementAt(i)).name.value + ","));
			// The background file named by the record must exist under /PNG/ on the classpath.
			assertNotNull(level, getClass().getResource("/PNG/" + data.background.filename));
			assertTrue(level, data.fadeInKind.value <= 8 && data.gravitation.value <= 1);
			assertEquals(level, 101, data.geo.size());
			for (Object g : data.geo) {
				TGeo geo = (TGeo) g;
				// A geo entry with flip 1 to 3 must have a positive aSpeed.
				assertTrue(level, geo.flip == 0 || geo.flip > 3 || geo.aSpeed > 0);
			}
		}
	}

	@Test
	public void aRecordReadsTheSameFromAStreamThatDeliversFewBytesAtATime() {
		TLevelData whole = new TLevelData();
		whole.read(2);
		TLevelData pieces = new TLevelData();
		// Each read hands back at most 7 bytes, so the reading code has to loop over short reads
		// to fill a field.
		pieces.in = new FilterInputStream(getClass().getResourceAsStream("/LEVEL.DAT")) {
			public int read(byte[] b, int off, int len) throws java.io.IOException {
				return super.read(b, off, Math.min(len, 7));
			}
		};
		// Two records of 1598 bytes are skipped, reaching record 2, the one whole.read(2) loaded.
		pieces.skip(2 * 1598);
		assertEquals(whole.x, pieces.readInteger());
		assertEquals(whole.y, pieces.readInteger());
		// Four bytes lie between y and the level name and are skipped to keep the offsets in line.
		pieces.skip(4);
		assertEquals(whole.levelname, pieces.readString(255));
		assertEquals(((TVSP) whole.vsp.elementAt(0)).name.value, pieces.readByte());
	}

	@Test
	public void loadLevelCreatesTheObjectsOfTheRecord() {
		TestGame.level(1);
		assertEquals(TestGame.game.levelData.numVSP, SuperBob.objects.size());
		assertTrue(SuperBob.objects.elementAt(0) instanceof TTrophy);
		assertTrue(SuperBob.objects.elementAt(2) instanceof TAdler);
		// The baller flag is off in level 1 and on in level 7.
		assertFalse(SuperBob.info.baller);

		TestGame.level(7);
		assertTrue(SuperBob.info.baller);
		assertEquals(TestGame.game.levelData.numVSP, SuperBob.objects.size());
		assertTrue(SuperBob.objects.elementAt(0) instanceof TShootLevel2);
		assertEquals(1, ((TG1) SuperBob.objects.elementAt(1)).kind);
		assertTrue(SuperBob.objects.elementAt(3) instanceof TMissle);
	}

	void at(int x, int y) {
		SuperBob.x = x;
		SuperBob.y = y;
	}

	@Test
	public void aWallStopsTheExitSolvesAndSpikesBlow() {
		TestGame.level(1);
		// At (314,272) a step in direction 1 is refused and a step in direction 0 is allowed, and
		// neither solves the level nor blows the player.
		at(314, 272);
		assertFalse(SuperBob.stepOk(1));
		assertTrue(SuperBob.stepOk(0));
		assertFalse(SuperBob.levelSolved || SuperBob.pAkt.blown);

		at(2330, 272);
		SuperBob.stepOk(1);
		assertTrue(SuperBob.levelSolved);

		at(936, 271);
		SuperBob.stepOk(3);
		assertTrue(SuperBob.pAkt.blown);
	}

	@Test
	public void theBackgroundWrapsWhenTheViewScrollsUp() {
		TestGame.level(1);
		TMyCycle cycle = SuperBob.myMorph.myCycle;
		// cScreenUp is set for one cycle only. The wrap should leave cycleY at 199.
		SuperBob.cScreenUp = true;
		cycle.doCycle(3, 2, 2);
		SuperBob.cScreenUp = false;
		assertEquals(199, cycle.cycleY);

		// With the background standing still, doCycle copies page 3 into page 2 offset by cycleX,
		// so a sample at cycleX+5 shows up at column 5.
		SuperBob.info.background.scroll.value = TBackgroundDir.SStandstill;
		((TPage) SPX.spx.pages.elementAt(3)).raster.setSample(cycle.cycleX + 5, 3, 0, 77);
		cycle.doCycle(3, 2, 2);
		assertEquals(77, ((TPage) SPX.spx.pages.elementAt(2)).raster.getSample(5, 3, 0));
	}

	@Test
	public void walkingOverABonusTileScoresTenAndReplacesIt() {
		// Each row holds a level, a 16-pixel tile column and the tile expected afterwards. Column
		// 8 puts the player at x 136, the middle of that column.
		int[][] levelColumnAndTile = { { 1, 8, 0 }, { 9, 8, 15 }, { 18, 10, 3 } };
		for (int[] c : levelColumnAndTile) {
			TestGame.level(c[0]);
			at(c[1] * 16 + 8, 272);
			TestGame.game.changeXY();
			assertEquals(10, SuperBob.pAkt.score);
			// The tile just above the feet at y 267 has been replaced by the expected one.
			assertEquals(c[2], SuperBob.myMorph.getTile(c[1] * 16 + 8, 267));
		}
	}

	@Test
	public void aRocketCornerOnABonusTileScoresTwentyOnceAndClearsIt() {
		TestGame.level(6);
		TShootLevel rocket = (TShootLevel) SuperBob.objects.elementAt(0);
		// The rocket and the player share (345,80). The corner at (357,69) starts on tile 4.
		rocket.nx = SuperBob.x = 345;
		rocket.ny = SuperBob.y = 80;
		assertEquals(4, SuperBob.myMorph.getTile(357, 69));
		// Five checks on the same corner still score only 20, because the first one clears the
		// tile to 0.
		for (int i = 0; i < 5; i++)
			rocket.checkBonus(357, 69);
		assertEquals(20, SuperBob.pAkt.score);
		assertEquals(0, SuperBob.myMorph.getTile(357, 69));
	}
}
