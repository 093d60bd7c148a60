/*
 * Runs a scrolling tile-map platform game as an applet. init reads the applet parameters, and
 * start launches one game thread. Its run method loads sounds and sprites, plays an intro, then
 * plays levels until the player declines another game, shows the high scores and scrolls a text
 * file. Each level frame in playALevel updates the shared static objects vector, moves the player
 * through changeXY and the stepOk tile probes, draws into page 2 and copies the playfield into
 * page 1, which update paints. The first four frames of every level measure frame time to set
 * Speed, which scales movement, timers and animation.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;


// SUPERBOB

public class SuperBob extends Applet implements Runnable {

	/**
	 * Level the game begins at: initPlayers stores startLevel-1 and playGame increments before
	 * each level, so 1 starts level 1 and 5 starts level 5.
	 */
	int startLevel = 1;
	/**
	 * Set from the cheat applet parameter; when true the intro and help box are skipped, the
	 * player gets one life, invulnerable starts on, the death animation is skipped and debug keys
	 * work in the frame loop.
	 */
	public static boolean cheat = false;

	/**
	 * Set in init to the running applet so static code can reach its instance.
	 */
	static SuperBob s;
	static String Copyright1 = "SuperBob 1.1 \u00A9 1996-2005 by Sam Example";
	static String Copyright2 = "http://www.game-site.example";
	boolean lastCopyright1;

	/**
	 * Makes the beginner help box appear once, after the first frame of the first non-cheat level.
	 */
	boolean firstTime = true;

	// some matrix
	public final static int Gmx = 150;
	/**
	 * Gmx and Gmy are passed to myMorph.init together with Gsx and Gsy.
	 */
	public final static int Gmy = 20;
	/**
	 * Gsx and Gsy also bound the playfield on screen, which spans x from Gsx+1 to 304 and y from
	 * Gsy to 184 in page1Stuff and the fades.
	 */
	public final static int Gsx = 16;
	public final static int Gsy = 16;

	/**
	 * World size in pixels, equal to Gmx*Gsx (150*16=2400) by Gmy*Gsy (20*16=320); stepOk refuses
	 * right steps past Smx and playALevel kills the player at Smy-2.
	 */
	public final static int Smx = 2400;
	public final static int Smy = 320;

	/**
	 * Count of numbered SOUND1..SOUND9 files loaded into sound; the code here plays indices 0 to
	 * 7.
	 */
	public final static int NumSound = 9;

	// speed parameter, recalculated from the timing of the first frames
	public static int Speed = 6;

	// variables
	static TPlayer pAkt;
	/**
	 * Set when lives reach 0, which ends playGame.
	 */
	boolean allDead;
	TLevelData levelData;
	THighscore highscore = new THighscore();

	/**
	 * Frame counters: thirdFlip advances every frame modulo 1000, while mainFlip (modulo 1000) and
	 * secondFlip (modulo 121) advance only on frames where thirdFlip is a multiple of
	 * convertSpeed, e.g. every 2nd frame at Speed 6 and every 4th at Speed 2.
	 */
	static int mainFlip, secondFlip, thirdFlip;

	/**
	 * Upward distance left in the current jump: 60 on Earth gravity, 120 in space, reduced by each
	 * upward step.
	 */
	int jumpCount;

	/**
	 * Cleared at the start of changeXY, then set for the directions the player moved this frame
	 * and whether the view scrolled with it.
	 */
	static boolean cRight, cLeft, cUp, cDown, cScreenLeft, cScreenRight, cScreenUp, cScreenDown;
	/**
	 * Latches a held up key, so one press starts only one jump; it clears when the key is
	 * released.
	 */
	boolean upKey;
	/**
	 * Set by stepOk when a probe touches tile 2, or by the cheat keys; ends the frame loop of
	 * playALevel.
	 */
	static boolean levelSolved;
	/**
	 * Facing direction: it picks the sprite frames and the side a shot leaves from.
	 */
	boolean lastMoveRight;

	/**
	 * Numbered effects: index 0 plays on scoring and the time bonus, 4 on a jump, 5 on a shot, 6
	 * when the death animation starts, 3 with the beam fades, and 7 loops under rocket animations.
	 */
	static Vector            sound = new Vector();
	static TSound         laser, ded, load, execute, ahhh;

	/**
	 * shoot lasts for one drawn frame so drawSuperBob shows a firing pose; shootThere blocks
	 * another shot and is cleared here only at level start.
	 */
	boolean shoot; static boolean shootThere;
	/**
	 * Used only with cheat; while true, blown is cleared every frame.
	 */
	boolean invulnerable;
	/**
	 * downBreak marks that the player hit the world bottom, so stepOk(3) reports no room below;
	 * noSuperBob hides the player and stops input during the death animation.
	 */
	static boolean downBreak, noSuperBob, shootLevelDead;
	static int kindShoot, numObjsSameTime;
	static boolean move;
	/**
	 * Per-level settings copied from levelData in loadLevel, read throughout the frame loop.
	 */
	static TInfo info;

	/**
	 * Sprite frame sets loaded in mainSetup; a frame index passed to fPut or ftPutClip picks one
	 * picture from a set.
	 */
	public static Vector superbobp=null,
			bird1p=null,
			trophyp=null,
			adlerp=null,
			fledermp=null,
			icezwergp=null,
			bulletp=null,
			shotp=null,
			alphap=null,
			soldatp=null,
			alien4p=null,
			rocketp=null,
			sharkp=null,
			dogp=null,
			gobirdp=null,
			bigguyp=null,
			bguyshotp=null,
			shootlevelp=null,
			explop=null,
			shootl2p=null,
			spacegep=null,
			angelp=null,
			bonusletp=null,
			alien1p=null,
			dino1p=null,
			alien2p=null,
			alien3p=null,
			bonus1p=null,
			spiderp=null,
			flashallp=null,
			tornadop=null,
			headp=null,
			beamp=null,
			bigbonusp=null,
			escolatp=null,
			elevatorp=null,
			liferp=null,
			misslep=null,
			soldshotp=null,
			facep=null,
			toprokp=null,
			flashp=null;

	/**
	 * superbobp frame for the player: 0-1 walking right, 2-3 walking left, 4 and 5 airborne right
	 * and left, 6-9 firing, 10 dead, 11-16 the beam animation.
	 */
	int picture;
	/**
	 * Player world position; stepOk probes from x-5 to x+4 and from y-10 to y-1, so x is near the
	 * sprite's middle and y just below its feet.
	 */
	static int x,y;
	/**
	 * Tile map of the current level, rebuilt in loadLevel and used for drawing and every collision
	 * probe.
	 */
	static TMyMorph myMorph;
	TMyCycle myCycle;

	/**
	 * Every live game object; calcItems updates each one per frame and cleanKillList removes those
	 * marked killed.
	 */
	static Vector objects  = new Vector();

	/**
	 * False during the No2 rocket descent in fadeScreenIn and true once it ends.
	 */
	static boolean rocketLanded;

	/**
	 * Grows by 4 on some frames of the death animation; once over 40 the level ends with blown
	 * set.
	 */
	int sequenzCounter;
	boolean endSequenz;

	// speed change
	long crate;
	/**
	 * crate is the frame budget handed to setTimer each frame; firstRun counts the calibration
	 * frames left, 4 at each level start.
	 */
	int firstRun;

	/**
	 * traegheit counts frames of delay before horizontal movement after turning on the ground;
	 * traegheitNum is its start value, 12/Speed.
	 */
	int convertSpeed, traegheit, traegheitNum;

	// screen position (towards superbob)
	static int superX,superY, superDifX, superDifY;

	// kaffe/spx
	Thread animator;
	/**
	 * Graphics engine with numbered pages: backgrounds load into page 3, frames are drawn in page
	 * 2 and copied to page 1, which update paints.
	 */
	SPX spx;
	SPX_Key spx_key;

	/**
	 * Integer.parseInt throws on a non-numeric startLevel; a missing cheat parameter gives false,
	 * as Boolean.valueOf(null) is false.
	 */
	public void init() {
		s = this;
		spx = new SPX();
		spx_key = new SPX_Key();
		if(getParameter("startLevel") != null) startLevel = Integer.parseInt(getParameter("startLevel"));
		cheat = Boolean.valueOf(getParameter("cheat")).booleanValue();
	}


	// applet starts; a game thread still running from before goes on, and no second one starts
	public void start() {
		if(animator != null && animator.isAlive()) return;
		animator = new Thread(this);
		animator.start();
	}


	// ************************************************************************
	// run applet
	// ************************************************************************
	public void run() {
		// The Graphics from getGraphics is handed to the engine once, before anything is drawn.
		mainSetup(getGraphics());

		if(!cheat) intro();
		// Each round resets the player and plays until lives run out; askAgain's answer decides
		// whether a new round starts.
		do {
			initPlayers();
			playGame();
		} while (askAgain() == true);

		highscore.showHighScore();

		spx.cls();
		spx.setPageActive(1);
		spx.setDefaultColors();

		// Scrolls the credits text at 160 ms per step after the game ends.
		scrollText("/SCROLL.TXT", 160);
	}


	// applet stops; the game thread is kept for the next start
	public void stop() {
	}


	/**
	 * Draws the shown page 1 image and hands g to the engine for its own use.
	 */
	public void update(Graphics g) {
		spx.onGraphics = g;
		g.drawImage(((TPage)spx.pages.elementAt(1)).image, 0, 0, null);
	}


	public void paint(Graphics g) {
	}


	// write game text characters
	public void writeText(int x, int y, String text) {

		// x below 0 centres the text on the 320-pixel screen: 5 characters at 8 pixels give x =
		// 160-20 = 140.
		if(x < 0) x = 160 - (text.length()*8)/2; //auto centered

		for(int i=0; i<text.length(); i++){
			// Letters map to frames 0-25 of alphap, digits to 26-35 ('0' is 48, minus 22), space
			// to 36, '=' to 37 and '*' to 38; any other character draws nothing but still takes
			// its 8-pixel cell.
			char c = text.toUpperCase().charAt(i);
			if (c >= 'A' && c <= 'Z') spx.fPut(x+i*8, y, alphap, c-65, true); else
			 if (c >= '0' && c <= '9') spx.fPut(x+i*8, y, alphap, c-22, true); else
			  if (c == ' ') spx.fPut(x+i*8, y, alphap, 36, true); else
			   if (c == '=') spx.fPut(x+i*8, y, alphap, 37, true); else
			    if (c == '*') spx.fPut(x+i*8, y, alphap, 38, true);
		}
	}


	// write intro text characters
	public void tippText(int x, int y, String s) {
		// Types the text one character at a time, showing each; every non-space plays the ded
		// click, a space instead pauses 100 ms.
		for(int i=0; i<s.length(); i++) {
			writeText(x+i*8, y, s.substring(i,i+1));
			spx.showScreen();
			if(s.charAt(i) != ' ') ded.play(); else spx.sleep(100);
		}
	}


	// game initialization
	public void mainSetup(Graphics g) {

		// SPX init
		spx.openMode(3, g, this);
		// Keyboard input must be installed before the intro, which polls keyPressed.
		spx_key.installKeyInt();
		spx.setDefaultColors();

		// variables
		info = new TInfo();

		// sounds
		for(int i=0; i<NumSound; i++) sound.addElement(
			new TSound("/SOUND/SOUND" + (i+1) + ".WAV") );

		// Single effects outside the numbered list, used by the intro and tippText.
		laser    = new TSound("/SOUND/LASER.WAV");
		ded      = new TSound("/SOUND/DED.WAV");
		load     = new TSound("/SOUND/LOAD.WAV");
		ahhh     = new TSound("/SOUND/AHHH.WAV");
		execute  = new TSound("/SOUND/EXECUTE.WAV");

		// VSP sprites
		superbobp = spx.loadVSP("/VSP/SUPERBOB.VSP");
		bird1p = spx.loadVSP("/VSP/BIRD1.VSP");
		trophyp = spx.loadVSP("/VSP/TROPHY.VSP");
		adlerp = spx.loadVSP("/VSP/ADLER.VSP");
		fledermp = spx.loadVSP("/VSP/FLEDERM.VSP");
		icezwergp = spx.loadVSP("/VSP/ICEZWERG.VSP");
		bulletp = spx.loadVSP("/VSP/BULLET.VSP");
		shotp = spx.loadVSP("/VSP/SHOT.VSP");
		alphap = spx.loadVSP("/VSP/ALPHA.VSP");
			// alphap is the font used by writeText, so it gets its own adjustment right after
			// loading.
			spx.alphaContrast(alphap);
		headp = spx.loadVSP("/VSP/HEAD.VSP");
			// headp and facep are drawn on the status bar and status screen without transparency.
			spx.noTransparent(headp);
		facep = spx.loadVSP("/VSP/FACE.VSP");
			spx.noTransparent(facep);
		soldatp = spx.loadVSP("/VSP/SOLDAT.VSP");
		alien4p = spx.loadVSP("/VSP/ALIEN4.VSP");
		rocketp = spx.loadVSP("/VSP/ROCKET.VSP");
		sharkp = spx.loadVSP("/VSP/SHARK.VSP");
		dogp = spx.loadVSP("/VSP/DOG.VSP");
		gobirdp = spx.loadVSP("/VSP/GOBIRD.VSP");
		bigguyp = spx.loadVSP("/VSP/BIGGUY.VSP");
		bguyshotp = spx.loadVSP("/VSP/BGUYSHOT.VSP");
		soldshotp = spx.loadVSP("/VSP/SOLDSHOT.VSP");
		shootlevelp = spx.loadVSP("/VSP/SHOOTL.VSP");
		explop = spx.loadVSP("/VSP/EXPLO.VSP");
		liferp = spx.loadVSP("/VSP/LIFER.VSP");
		shootl2p = spx.loadVSP("/VSP/SHOOTL2.VSP");
		misslep = spx.loadVSP("/VSP/MISSLE.VSP");
		spacegep = spx.loadVSP("/VSP/SPACEGE.VSP");
		elevatorp = spx.loadVSP("/VSP/ELEVATOR.VSP");
		toprokp = spx.loadVSP("/VSP/TOPROK.VSP");
		angelp = spx.loadVSP("/VSP/ANGEL.VSP");
		bonusletp = spx.loadVSP("/VSP/BONUSLET.VSP");
		alien1p = spx.loadVSP("/VSP/ALIEN1.VSP");
		dino1p = spx.loadVSP("/VSP/DINO1.VSP");
		flashp = spx.loadVSP("/VSP/FLASH.VSP");
		escolatp = spx.loadVSP("/VSP/ESCOLAT.VSP");
		alien2p = spx.loadVSP("/VSP/ALIEN2.VSP");
		bonus1p = spx.loadVSP("/VSP/BONUS1.VSP");
		alien3p = spx.loadVSP("/VSP/ALIEN3.VSP");
		spiderp = spx.loadVSP("/VSP/SPIDER.VSP");
		flashallp = spx.loadVSP("/VSP/FLASHALL.VSP");
		bigbonusp = spx.loadVSP("/VSP/BIGBONUS.VSP");
		beamp = spx.loadVSP("/VSP/BEAM.VSP");
		tornadop = spx.loadVSP("/VSP/TORNADO.VSP");
	}



	/***********************
	 * CREATES SCORE SYMBOL
	 */

	public static void addScore(int x,int y, int score){
		// The score sound plays only outside info.baller levels; the points always count and a
		// floating TScore shows the value.
		if (info.baller== false) {((TSound)sound.elementAt(0)).play();}
		pAkt.score+= score;

		objects.addElement(new TScore(x,y,myMorph,Integer.toString(score)));
	}


	/***********************
	 * CREATES DOUBLE SCORE SYMBOL
	 */

	public static void addScore2(int x,int y, int score){
		// Same as addScore but silent and shown with TScore2.
		pAkt.score+= score;

		objects.addElement(new TScore2(x,y,myMorph,Integer.toString(score)));
	}


	// ************************************************************************
	// Intro
	// ************************************************************************
	public void intro() {

		// Logo
		spx.cls();
		// Each intro scene after the logo runs only while no key has been pressed, so one key
		// skips all remaining scenes.
		spx.loadPNG("/PNG/LOGO.PNG");
		spx.fadeIn(200);
		ahhh.play();
		spx.sleep(4000);
		spx.fadeOut(200);

		if(!spx_key.keyPressed) {
			// planet androida II
			spx.loadPNG("/PNG/KRATER.PNG");
			spx.putLetter(1, 194, 0xff, "PRESS ANY KEY TO SKIP");
			spx.fadeIn(100);
			tippText(20,10,"PLANET ANDROIDA II IN THE YEAR 2385");
			spx.sleep(700);
			spx.fadeOut(100);
		}

		if(!spx_key.keyPressed) {
			// invade of aliens
			spx.setPageActive(1);
			spx.cls();
			spx.setDefaultColors();

			myMorph = new TMyMorph(21, null);
			// Builds a map for level 21 so the invasion scene can draw real tiles.
			myMorph.init(Gmx, Gmy, 21,12,  1,10, 4, Gsx, Gsy);
			spx.loadPNG("/PNG/LEVEL5.PNG");

			// Fixed view for the scene; the alien sprite offset 163+(640-x) is 203 at x=600, and
			// 99+(224-y) is 89 at y=234.
			x = 600; y = 234;
			myMorph.drawMap(x,y);

			spx.setPageActive(1);
			spx.rectangle(0, 0, 319, Gsy, 0);
			spx.ftPutClip(163 + (640 - x), 99 + (224 - y), alien1p, 3, true);
			spx.fadeIn(200);

			execute.play();
			spx.sleep(1000);
			load.play();
			spx.sleep(1000);

			for(int i=0; i<=20; i++) {
				// Flips tiles (13,38) and (13,39) between 10 and 25 for 21 frames, 100 ms each,
				// making them blink.
				if(myMorph.myMap(13, 38) == 10) {
						myMorph.myMap(13, 38, 25);
						myMorph.myMap(13, 39, 25);
				} else {
						myMorph.myMap(13, 38, 10);
						myMorph.myMap(13, 39, 10);
				}
				myMorph.drawMap(x,y);
				spx.ftPutClip(163 + (640 - x), 99 + (224 - y), alien1p, 3, true);
				spx.showScreen();
				spx.sleep(100);
			}

			// Draws the beam from tile row 13 up to row 0, each row in two halves 8 pixels apart
			// with 70 ms between them.
			for(int i=13; i >= 0; i--) {
				spx.sleep(70);
				spx.ftPutClip(161 + (608 - x), 100 + (i*16 - y) + 8, beamp, 0, false);
				spx.sleep(70);
				spx.ftPutClip(161 + (608 - x), 100 + (i*16 - y), beamp, 0, false);
				spx.showScreen();
			}

			spx.fadeOut(150);
		}

		if(!spx_key.keyPressed) {
			// landing on planet androida II
			spx.loadPNG("/PNG/KRATER.PNG");
			spx.fadeIn(100);
			// Draws a two-colour line leftward from x=140, dropping one pixel on each odd column,
			// refreshing the screen every fifth column.
			for(int i=140, ii = 110; i >= 0; i--) {
				if(spx.odd(i)) ii++;
				spx.pSet(i, ii, 255); spx.pSet(i, ii-1, 254);
				if(i%5 == 0) spx.showScreen();
				spx.sleep(10);
			}
			spx.fadeOut(100);
		}

		if(!spx_key.keyPressed) {
			// monolith
			spx.loadPNG("/PNG/LEVEL6.PNG");
			spx.fadeIn(50);
			// Same trail across the full width, dropping one pixel every 30 columns.
			for(int i=319, ii = 100; i >= 0; i--) {
				if(i%30 == 0) ii++;
				spx.pSet(i, ii, 255); spx.pSet(i, ii-1, 0x70);
				if(i%5 == 0) spx.showScreen();
				spx.sleep(10);
			}
			spx.fadeOut(50);
		}

		if(!spx_key.keyPressed) {
			spx.loadPNG("/PNG/EARTH.PNG");
			spx.fadeIn(50);
			for(int i=319, ii = 100; i >= 160; i--) {
				if(i%30 == 0) ii++;
				spx.pSet(i, ii, 255); spx.pSet(i, ii-1, 254);
				if(i%5 == 0) spx.showScreen();
				spx.sleep(10);
			}

			// Circles of growing radius march left from x=160; colour 255 on columns divisible by
			// 3, 254 on remainder 2, none on remainder 1.
			int circ = 1;
			for(int i=160; i >= 0; i--) {
				circ++;
				if(i % 3 == 0)	   spx.circle(i,105, circ, 255);
				else if(i % 3 == 2) spx.circle(i,105, circ, 254);
				if(i%5 == 0) spx.showScreen();
				spx.sleep(10);
			}

			spx.sleep(2000);
			spx.fadeOut(200);
		}

		if(!spx_key.keyPressed) {
			spx.fadeOut(1);
			spx.cls();
			spx.setDefaultColors();
			spx.putLetter(-1, 100, 0xff, "IT IS TIME FOR A NEW HERO ...");
			spx.sleep(700);
			spx.fadeIn(200);
			spx.sleep(2000);
			spx.fadeOut(200);

			spx.cls();
			spx.setDefaultColors();
		}

		// Consumes the skip key so it is not read as input later.
		if(spx_key.keyPressed) spx_key.readKey();

		spx.setPageActive(1);
		spx.cls();
	}


	// initialize player
	void initPlayers() {
		// A fresh TPlayer per round; level is one below the start because playGame increments
		// before each level.
		pAkt = new TPlayer();

		pAkt.level	= 0;
		if(startLevel > 1) pAkt.level = startLevel - 1;

		pAkt.number	= 1;
		pAkt.score	= 0;

		// Nine lives normally, one in cheat mode.
		if (cheat == false) pAkt.lives	= 9;			//		9 lives
		else pAkt.lives= 1;

		pAkt.blown	= false;
		pAkt.half	= false;
	}


	// main game loop
	void playGame() {
		// Inner loop: a solved level increments level and plays the next; a death leaves it and
		// decrements level, so the next pass replays the same level, e.g. dying on 4 gives 3, then
		// 4 again.
		allDead = false;

		do {
			pAkt.blown = false;
			do {
				pAkt.level++;
				playALevel();
			} while (pAkt.blown != true);

			pAkt.level--;
			pAkt.lives--;

			// Only when the last life is gone is the score checked against the high-score table
			// and the round ended.
			if(pAkt.lives == 0) {
				highscore.checkIfInHighscore();
				allDead = true;
			}
		} while(allDead == false);
	}


	/**
	 * Shows the level name, level number and lives, a rocket picture on info.baller levels or a
	 * face otherwise, then waits for a key.
	 */
	public void showStatus() {
		spx.setPageActive(1);
		spx.cls();
		spx.setDefaultColors();

		writeText(-1, 50,levelData.levelname);
		writeText(-1, 100, "Level " + pAkt.level + "        " + "Lives " + pAkt.lives);
		spx.putLetter(-1, 180, 0xff, "PRESS A KEY TO START");

		if (levelData.baller == true) {spx.fPut(160, 140, rocketp, 0, true);}
		else {spx.fPut(160, 140, facep,  0, true);}

		spx.fadeIn(20);
		spx.pressAnyKey();
	}


	// game engine starts
	public void playALevel() {

		// Uses traegheitNum from the previous level's calibration; this level's own values come
		// after its first four frames.
		traegheit = traegheitNum; //depends on speed
		crate = 2000L;
		firstRun = 4;

		loadLevel();

		showStatus();

		// A player who died past the checkpoint last time restarts at x2, y2, except on
		// info.baller levels.
		if (pAkt.half == true & info.baller== false) {
			x= info.x2;
			y= info.y2;
		}

		spx.setPageActive(2);

		// initialize variables
		mainFlip = 1;
		secondFlip = 1;
		thirdFlip = 1;
		levelSolved = false;
		jumpCount = 0;
		lastMoveRight = true;

		endSequenz = false;
		sequenzCounter = 0;
		picture = 0;

		shoot = false;
		noSuperBob = false;

		if (cheat == true) {  invulnerable = true; }
		shootThere = false;

		// Speed 6 gives 2, Speed 7 gives 1 (6/7 is 0), Speed 2 gives 4.
		convertSpeed = 6/Speed+1;

		// Drops objects marked killed before the level starts.
		cleanKillList();

		spx.setPageActive(1);
		spx.fadeOut(20);
		spx.setDefaultColors();

		spx.cls();
		spx.setPageActive(2);
		// Draws the status-bar digits and icons on page 1.
		setEdge();

		// game edge
		spx.setPageActive(1);
		spx.bar(Gsx+1, 184+2, 304, 184+2+13, 36);
		spx.rectangle(Gsx+2, 184+1, 			303, 184+2+12, 0x00a4);
		spx.rectangle(Gsx+1, 184+1-1, 		304, 184+2+12-1, 0x00a4);

		if (pAkt.level == 7) spx.putLetter(-1, 190, 0xff, "SHOOT WITH SPACE");
		else spx.putLetter(-1, 190, 0xff, Copyright1);

		spx.setPageActive(2);

		// The view starts centred on the player.
		superX = x; superY = y;
		superDifX= 0; superDifY= 0;

		fadeScreenIn(info.fadeInKind);

		do {
			// Starts the frame timer with the current budget; its remaining time is read after the
			// frame is drawn.
			spx.setTimer(crate);

			// Player offset from the view centre; the player draws at 153+superDifX, 93+superDifY,
			// and changeXY scrolls the view once the offset passes 60 sideways, 40 up or 20 down.
			superDifX= x- superX;
			superDifY= y- superY;

			// flip System
			if(thirdFlip%convertSpeed==0) mainFlip  = (mainFlip +1) % 1000;
			// secondFlip wraps from 120 to 0 and the bar text switches; at Speed 6 that is about
			// every 242 frames.
			if(thirdFlip%convertSpeed==0) secondFlip = (secondFlip+1) % 121;
			thirdFlip = (thirdFlip+1) % 1000;

			downBreak = false;

			// time count
			if(info.time > 0) {
				// One time unit passes every 60/Speed frames, 10 at Speed 6; at zero time the
				// player dies.
				if(thirdFlip%(60/Speed) == 0) info.time--;
			} else pAkt.blown = true;

			if(secondFlip == 0) {
				spx.setPageActive(1);

				spx.bar(Gsx+1, 184+2, 304, 184+2+13, 36);
				if(lastCopyright1) spx.putLetter(-1, 190, 0xff, Copyright2);
				else spx.putLetter(-1, 190, 0xff, Copyright1);

				spx.setPageActive(2);
				lastCopyright1 = !lastCopyright1;
			}

			// Objects update before the player moves, so they see last frame's position.
			calcItems();

			// Reaching the world bottom kills the player and pins y so stepOk(3) reports no room
			// below.
			if(y >= Smy-2) {
				pAkt.blown = true;
				y = Smy-2;
				downBreak = true;
			}

			// While noSuperBob is set (death animation) there is no input and no player drawing,
			// only the map.
			if(noSuperBob==false) changeXY();
			myMorph.drawMap(superX, superY);

			if(noSuperBob==false) drawSuperBob();

			// Death animation: on its first frame an angel object is added and sound 6 plays, then
			// the player stays hidden, all movement flags clear and the body falls while there is
			// room.
			if(!cheat && !info.baller && (pAkt.blown || endSequenz)) {

				if(endSequenz == false) {
					objects.addElement(new TAngel(x, y, myMorph));
					endSequenz = true;
					((TSound)sound.elementAt(6)).play();
				}

				if (thirdFlip%12/Speed == 0)
				sequenzCounter+=(4);

				noSuperBob = true;

				cDown = false;
				cUp = false;
				cRight = false;
				cLeft = false;
				cScreenDown = false;
				cScreenUp = false;
				cScreenRight = false;
				cScreenLeft = false;

				// The body falls Speed pixels per frame on Earth gravity, Speed/2 in space, with
				// the view following once it is 20 below centre.
				if(stepOk(3)) {
					if(info.gravitation.value == TGravitation.Earth) y += Speed;
					if(info.gravitation.value == TGravitation.InSpace) y += Speed/2;
					cDown = true;
					if(superDifY > 20) {
						cScreenDown = true;
						superY += Speed;
					}
				}

				// Holds blown false until the counter exceeds 40, so the loop keeps running the
				// animation; eleven increments of 4 give 44 and end it.
				if(sequenzCounter > 40) pAkt.blown = true;
				else pAkt.blown = false;

				// Frame 10 is the dead pose, drawn over the map each animation frame.
				spx.ftPutClip(153+superDifX, 93+superDifY, superbobp, 10, false);
			}

			// Copies the finished playfield from page 2 to page 1 and redraws score and time
			// there.
			page1Stuff();

			// Removes objects killed during this frame's update.
			cleanKillList();

			// cheatmode: immediately solve level aka fall to next level
			if(cheat) {
				// X warps to the checkpoint, N leaves cheat mode, plus solves the level, minus
				// solves it and goes back two so playGame's increment lands on the previous level
				// (from 5: 3, then 4).
				if(spx_key.key[SPX_Key.KEY_X]) { x= info.x2; superX = x; y= info.y2; superY = y;}
				if(spx_key.key[SPX_Key.KEY_N]) { cheat = false;}
				if(spx_key.key[SPX_Key.KEY_PLUS]) { levelSolved = true; }
				if(spx_key.key[SPX_Key.KEY_MINUS]) { levelSolved = true; pAkt.level-=2;}
					// Marks a death on screen, since invulnerability may clear blown just after.
					if(pAkt.blown) { spx.setPageActive(1); writeText(153+superDifX,93+superDifY,"Dead"); spx.setPageActive(2); }
				// D flips invulnerable on every frame it is held.
				if(spx_key.key[SPX_Key.KEY_D]) { invulnerable = !invulnerable; }
				// While invulnerable is set in cheat mode, blown is cleared every frame, so nothing
				// kills the player.
				if(invulnerable) pAkt.blown = false;
			}

			// quit: Game Over
			if(spx_key.key[SPX_Key.KEY_ESCAPE]) { pAkt.blown = true; pAkt.lives = 1; }

			// Focus is checked every frame before the frame is shown.
			spx.checkFocus();
			spx.showScreen();

			// get timing for next loop
			if(firstRun > 0) {
				// Calibration: crate shrinks by the time left over, and Speed is crate*5/90, e.g.
				// 90 left in the budget gives Speed 5.
				crate -= spx.getTimer();
				Speed = (int) ( crate * 5L / 90L ) ;

				firstRun--;

				// Speed is held to 2..7 and crate to at least 1, so later divisions by Speed and
				// the timer stay valid.
				if(Speed < 2) Speed = 2; if(Speed > 7) Speed = 7;
				if(crate  < 1) crate = 1;

				if(firstRun == 0 && info.background.scrollSpeed > 0) {
					// On the last calibration frame, scales the background scroll once by Speed/6, never
					// below 1 once positive: 4 at Speed 3 gives 2.
					info.background.scrollSpeed *= Speed;
					info.background.scrollSpeed /= 6;
					if(info.background.scrollSpeed == 0) info.background.scrollSpeed = 1;
				}

				// Recomputed from the new Speed: Speed 4 gives convertSpeed 2 and traegheitNum 3.
				convertSpeed = 6/Speed+1;
				traegheitNum = 12/Speed;
			}

			// main timing loop
			long timeLeft = spx.getTimer();
			// After calibration, each frame that ends early shrinks the budget by one (at 0 it
			// steps back to 1) and then waits out the remainder.
			if(firstRun <= 0 && timeLeft > 0) {
				if(crate > 0)
					crate--;
				else
					crate++;

				while(spx.getTimer() > 0) {}
			}

			// for beginners
			if(firstTime && !cheat) {
				// Drawn over page 1 and shown at once, outside the normal frame path.
				firstTime = false;
				spx.setPageActive(1);

				int space = 12, top = 120, boxWidth = 250, boxHeight = 58;
				spx.bar(160-boxWidth/2, top-8, 160+boxWidth/2, top+boxHeight, 80);
				spx.rectangle(160-boxWidth/2, top-8, 160+boxWidth/2, top+boxHeight, 3);

				spx.putLetter(-1,   top, 0xff, "Welcome to SuperBob. Use the arrow keys on ");
				spx.putLetter(-1,   top + space, 0xff, "your keyboard to move SuperBob. Use the ");
				spx.putLetter(-1,   top + space*2, 0xff, "space key to shoot. If the red bar at the ");
				spx.putLetter(-1,   top + space*3, 0xff, "bottom starts flashing it gives you a hint ");
				spx.putLetter(-1,   top + space*4, 0xff, "for the situation. Press the space key to start!");
				spx.setPageActive(2);
				spx.showScreen();

				// Clears input buffered before the box appeared.
				SPX_Key.s.clearBuffer();

				// wait until space is pressed
				while(!spx_key.key[SPX_Key.KEY_SPACE]) {
					spx.checkFocus();
					spx.showScreen();
				}

				// wait while space is pressed
				while(spx_key.key[SPX_Key.KEY_SPACE]) {
					spx.checkFocus();
					spx.showScreen();
				}

				SPX_Key.s.clearBuffer();
			}
		} while(pAkt.blown == false && levelSolved == false);

		// Runs the level's exit effect, which differs for solving and dying on the beam kinds.
		fadeScreenOut(info.fadeInKind);
		// Every object is discarded; loadLevel creates the next set.
		objects.removeAllElements();

		// Solving resets the checkpoint; dying past x2 sets it, so the next attempt starts at x2,
		// y2.
		if(levelSolved == true) { pAkt.half = false; }
		else {
			if(pAkt.half == false && x > info.x2) pAkt.half = true;
		}

		// The time bonus is shown only when the player did not die.
		if(pAkt.blown == false) showTimeBonus();

		// Plays the cutscene for the solved level number, if it has one.
		if(levelSolved == true) sequenz(pAkt.level);
	}



	// reading level data
	public void loadLevel() {

		// set background and levelData
		levelData = new TLevelData();
		// Level data is indexed from 0, so level 1 reads entry 0.
		levelData.read(pAkt.level-1);

		// level backgrounds
		spx.setPageActive(3);
		if(levelData.background.filename == "")
			spx.loadPNG("/PNG/LEVEL"+pAkt.level+".PNG");
		else spx.loadPNG("/PNG/"+levelData.background.filename.toUpperCase());

		spx.setPageActive(2);

		// levelData headers
		myCycle = new TMyCycle(levelData.background.frequency, levelData.background.amplitude);
		// The map takes the level number and the background wave settings of myCycle.
		myMorph = new TMyMorph(pAkt.level, myCycle);

		spx.setDefaultColors();

		// new levelData
		x = levelData.x;
		y = levelData.y;

		info.geo = levelData.geo;
		info.background = levelData.background;

		// Level 2 always has a still background, whatever its data says.
		if(pAkt.level == 2) {
			info.background.scroll.value = TBackgroundDir.SStandstill;
			info.background.frequency = 0;
			info.background.amplitude = 0;
			info.background.scrollSpeed = 0;
		}

		info.time = levelData.time;

	// speed compensation
		if (firstRun <= 0) {
		if(info.background.scrollSpeed > 0) {
			info.background.scrollSpeed  = levelData.background.scrollSpeed;
			info.background.scrollSpeed *= Speed;
			info.background.scrollSpeed /= 6;
			if(info.background.scrollSpeed == 0) info.background.scrollSpeed = 1;
			}
		}
		else {info.background.scrollSpeed = levelData.background.scrollSpeed; }

		// The rest of the settings are copied from the level data for the frame loop.
		info.fadeInKind = levelData.fadeInKind;
		info.baller = levelData.baller;
		info.gravitation = levelData.gravitation;

		// Checkpoint used by the half restart and the cheat X key.
		info.x2 = levelData.x2;
		info.y2 = levelData.y2;

		// add objects out of readList
		myMorph.init(Gmx, Gmy, 21,12,  1,10, 4, Gsx, Gsy);

		// Creates one object per entry whose name matches; G1, G2 and G3 all create TG1 with
		// variant 1, 2 or 3, and names with no branch create nothing.
		for(int i = 0; i < levelData.numVSP; i++) {
			TVSP ltvsp = (TVSP)levelData.vsp.elementAt(i);
			if(ltvsp.name.value == TName.Bird1)					objects.addElement(new TBird1(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Trophy)				objects.addElement(new TTrophy(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Adler) 				objects.addElement(new TAdler(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Flederm)				objects.addElement(new TFlederm(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.IceZwerg)				objects.addElement(new TIceZwerg(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.GoBird)				objects.addElement(new TGoBird(ltvsp.x, ltvsp.y, myMorph, myCycle));
			if(ltvsp.name.value == TName.Soldat)				objects.addElement(new TSoldat(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Rocket)				objects.addElement(new TRocket(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Rocket2)				objects.addElement(new TRocket2(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Shark)					objects.addElement(new TShark(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Dog)					objects.addElement(new TDog(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Bigguy)				objects.addElement(new TBigGuy(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Shootlevel)			objects.addElement(new TShootLevel(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Shootlevel2)			objects.addElement(new TShootLevel2(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Missle)				objects.addElement(new TMissle(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.G1)					objects.addElement(new TG1(ltvsp.x, ltvsp.y, myMorph,1));
			if(ltvsp.name.value == TName.G2)					objects.addElement(new TG1(ltvsp.x, ltvsp.y, myMorph,2));
			if(ltvsp.name.value == TName.G3)					objects.addElement(new TG1(ltvsp.x, ltvsp.y, myMorph,3));
			if(ltvsp.name.value == TName.Elevator)				objects.addElement(new TElevator(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Bonuslet1)				objects.addElement(new TBonuslet1(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.BigBonus)				objects.addElement(new TBigBonus(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Helper)				objects.addElement(new THelper(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Alien1)				objects.addElement(new TAlien1(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Dino1)					objects.addElement(new TDino1(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Escolat)				objects.addElement(new TEscolat(ltvsp.x, ltvsp.y, myMorph, true));
			if(ltvsp.name.value == TName.Alien2)				objects.addElement(new TAlien2(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Bonus1)				objects.addElement(new TBonus1(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Alien3)				objects.addElement(new TAlien3(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Alien4)				objects.addElement(new TAlien4(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Spider)				objects.addElement(new TSpider(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.FlashAll)				objects.addElement(new TFlashAll(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Beam)					objects.addElement(new TBeam(ltvsp.x, ltvsp.y, myMorph));
			if(ltvsp.name.value == TName.Tornado)				objects.addElement(new TTornado(ltvsp.x, ltvsp.y, myMorph));
		}
	}


	/**
	 * Draws the static status bar on page 1: time, score label and icons with lives, player number
	 * and level; page1Stuff later redraws only score and time.
	 */
	public void setEdge() {
		spx.setPageActive(1);

		writeText(160,8,str(info.time,3));
		writeText(200,8,"SCORE 0000000");
		writeText(120,8,"TIME ");

		// info.baller levels show the liferp icon in the second slot and draw one row lower.
		if (info.baller== true) {
			spx.fPut(14, 11, headp, 1, true);
			spx.fPut(47, 11, liferp,0, true);
		}
		else {
			spx.fPut(14, 8,  headp,  1, true);
			spx.fPut(47, 8,  headp,   0, true);
		}
		spx.fPut(80, 8,  headp,   2, true);

		// Lives follow a star, e.g. "*9"; player and level numbers follow '='.
		writeText(24,8,"*" + pAkt.lives);
		writeText(57,8,"="+ pAkt.number);
		writeText(90,8,"="+ pAkt.level);

		spx.setPageActive(2);
	}


	/**
	 * A shot shows for one frame: shoot is cleared here and the firing frame matching picture is
	 * drawn instead.
	 */
	public void drawSuperBob() {

		if(shoot == false) spx.ftPutClip(153+superDifX, 93+superDifY, superbobp, picture, false);
		else {
			shoot = false;
			switch(picture) {
				case 0: case 1: spx.ftPutClip(153+superDifX, 93+superDifY, superbobp, 6, false); break;
				case 2: case 3: spx.ftPutClip(153+superDifX, 93+superDifY, superbobp, 8, false); break;
				case 4: spx.ftPutClip(153+superDifX, 93+superDifY, superbobp, 7, false); break;
				case 5: spx.ftPutClip(153+superDifX, 93+superDifY, superbobp, 9, false); break;
			}
		}
	}


	// BONUS
	public void showTimeBonus() {

		// Each remaining time unit is worth 2 points.
		int  tBonus2 = 2;

		spx.setPageActive(1);

		spx.cls();
		spx.setDefaultColors();

		writeText(-1, 15,  "Finished Level " + pAkt.level);
		writeText(-1, 70,  "Time            Score");
		writeText(-1, 100, "       * " + tBonus2 + "   =       " );
		spx.putLetter(-1, 130, 0xff, "PRESS ANY KEY TO SKIP");

		// Clears keys held before the screen, so only a new press skips the tally.
		spx_key.clearBuffer();

		((TSound)sound.elementAt(0)).loop();

		// Counts time down to 0 adding 2 per step, so time 100 adds 202; a key press adds i*2 at
		// once plus this step's 2, giving the same 2*(time+1).
		for(int i=info.time; i >= 0; i--) {

			// check if any key is pressed
			if( spx_key.anyKeys ) {
				pAkt.score += i * tBonus2;
				i = 0;
			}

			pAkt.score +=   tBonus2;

			writeText(-1, 100, str(i,3) + "   * " + tBonus2 + "   = "  + str(pAkt.score,7));

			// Each step then sleeps 840/Speed ms, 140 ms at Speed 6.
			spx.showScreen();

			// timing
			spx.sleep(840 / Speed);
		}

		((TSound)sound.elementAt(0)).stop();

		// Covers the skip prompt before replacing it.
		spx.bar(1, 124, 319, 150, 16);
		spx.putLetter(-1, 130, 0xff, "PRESS ANY KEY TO CONTINUE");
		spx.showScreen();

		spx.pressAnyKey();

		spx.setPageActive(2);
	}


	// str() from int to string, padded with leading zeros
	public static String str(int tInt, int tLength) {
		// Pads with leading zeros to tLength, e.g. str(7,3) is "007"; longer values stay whole and
		// tLength 0 or less disables padding.
		String  tString = Integer.toString(tInt);

		if(tLength > 0)
			while(tString.length() < tLength) tString = "0" + tString;

		return tString;
	}

	// monitor level status
	public void page1Stuff() {
		// Copies the playfield rectangle from page 2 into page 1 and redraws score and time,
		// leaving the rest of the status bar untouched.
		spx.setPageActive(1);
		spx.copyRect(Gsx + 1, Gsy, 304, 184, 2, 1);

		writeText(248,8,str(pAkt.score,7));
		writeText(160,8,str(info.time,3));

		spx.setPageActive(2);
		}


	// Explosions
	public void addExplo(int x, int y) {
		// Adds an explosion object at a world position.
		objects.addElement(new TExplo2(x, y, myMorph));
	}


	public void cleanKillList() {
		// The index advances only when nothing was removed, so the element shifted into place is
		// checked too.
		int i = 0;
		while(i < objects.size())
			if(((TObjs)objects.elementAt(i)).killed)
				objects.removeElementAt(i);
			else
				i++;
	}


	public static void calcItems() {
		// size() is read on every pass, so objects added during an update are also updated in the
		// same frame.
		for(int i = 0; i < objects.size(); i++)
			((TObjs)objects.elementAt(i)).calcItemObject();
	}


	public static void drawItems(boolean overShow) {
		// Called once for each overShow value, so those objects draw in two layers; on info.baller
		// levels an object also draws only when the range test against a 230 by 124 box around it
		// passes, elsewhere it always draws.
		for(int i = 0; i < objects.size(); i++) {
			TObjs object = (TObjs)objects.elementAt(i);
			if(object.overShow == overShow)
				if(SPX.spx.range(x, y, object.nx-230, object.ny-124, object.nx+230, object.ny+124)
				|| info.baller== false) object.drawItemObject();
		}
	}


	// short commands
	public static int sDiv(int i) {
		// Speed divided by i, at least 1: at Speed 6, i=2 gives 3 and i=8 gives 1.
		i = Speed / i;
		if(i <= 0) i = 1;
		return i;
	}

	/**
	 * Steps by s, or by 1 when s is 0 or negative.
	 */
	public static int sInc(int i, int s) {
		if(s > 0)  i += s;
		else i++;
		return i;
	}

	/**
	 * Same as sInc, downward.
	 */
	public static int sDec(int i, int s) {
		if(s > 0)  i -= s;
		else i--;
		return i;
	}


	public void addShot() {
		// The bullet starts 3 pixels above the player's y and flies the way the player faces;
		// fromSuperBob marks it as the player's own.
		TObjs temp = new TBullet(x, y-3, myMorph, lastMoveRight);
		temp.fromSuperBob = true;

		objects.addElement(temp);
	}


	/**
	 * Reveals the playfield on page 1 column by column from row 16 to row 184 (16+168); tPage1
	 * holds the next row per x, sized 321 so x up to 304 fits.
	 */
	public void floodIn(boolean black) {

		boolean lastPixel=false;
		int[] tPage1 = new int[320+1];
		int i,ii;

		spx.setPageActive(1);
		for(i=Gsx+1; i <= 304; i++) tPage1[i] = 16;

		do {
			lastPixel = true;
			for(i = Gsx+1; i <= 304; i++) {
				// The loop ends only on a pass where every column has passed row 184.
				if(tPage1[i] <= 16+168) {
					lastPixel = false;
					// Each column advances a random number of rows per pass, scaled by 7*Speed, so
					// the edge looks ragged. black paints black; otherwise it copies the pixel from
					// page 2.
					ii = spx.random(7*Speed);
					for(int k=1; k <= ii; k++)
						if(tPage1[i] <= 16+168) {
							if(black) spx.pSet(i, tPage1[i], 0);
							else spx.pSet(i, tPage1[i], spx.point(i, tPage1[i], 2));
							tPage1[i]++;
						}
				}
			}
			// One screen refresh per pass over all columns.
			spx.showScreen();
		} while(lastPixel == false);

		spx.setPageActive(2);
	}


	/**
	 * Shows the new level with its entry effect; every case leaves page 2 active for drawing.
	 */
	public void fadeScreenIn(TFadeInKind tfik) {

		switch (tfik.value) {
			case TFadeInKind.Normal:
			case TFadeInKind.Cosine:
			case TFadeInKind.Beamout:

				myMorph.drawMap(x, y);
				noSuperBob = false;
				if(noSuperBob != false) drawSuperBob();

			// change page main
				spx.fadeOut(1);
				// The map is copied to page 1 while the palette is faded out, then fadeIn makes it
				// appear.
				page1Stuff();

				spx.setPageActive(1);
				spx.fadeIn(100);
				spx.setDefaultColors();

				spx.setPageActive(2);
				break;


			case TFadeInKind.Flood:
				myMorph.drawMap(x, y);
				noSuperBob = false;
				if(noSuperBob != false) drawSuperBob();

				spx.setPageActive(1);
				spx.setDefaultColors();
				// Flood reveals page 2 through page 1 with the ragged flood effect.
				floodIn(false);
				break;


			case TFadeInKind.No:
				spx.setDefaultColors();
				spx.setPageActive(2);
				break;

			// Rocket landing: the view tracks y while the rocket sprite stays at screen centre.
			case TFadeInKind.No2:
				rocketLanded = false;
				superX = x; superY = y;

				myMorph.drawMap(x, y);

				spx.setDefaultColors();
				spx.ftPutClip(160, 100, rocketp, 1, true);

				// Reveals odd rows from the top and even rows from the bottom, one row pair per 10
				// ms.
				for(int i=16; i <= 168+16; i++) {
					if(spx.odd(i    )) spx.copyRect(Gsx + 1, i, 304, i, 2, 1);
					if(!spx.odd(184-i+16)) spx.copyRect(Gsx + 1, 184-i+16, 304, 184-i+16, 2, 1);
					spx.showScreen();
					spx.sleep(10);
				}

				((TSound)sound.elementAt(7)).loop();
				// 40 steps of descent: 12 steps of 5 pixels, 14 of 2 and 14 of 1, 102 pixels in
				// all.
				for(int i=40; i >= 1; i--) {
					if(i <= 28 && i >= 15) y+=2;
					else if(i < 15) y++;
					else y += 5;

					superX = x; superY = y;

					myMorph.drawMap(x, y);

					spx.ftPutClip(160, 100, rocketp, 1, true);
					page1Stuff();
					spx.showScreen();
				}
				((TSound)sound.elementAt(7)).stop();

				rocketLanded = true;
				break;


			case TFadeInKind.Stripes:
				myMorph.drawMap(x, y);
				noSuperBob = false;
				if(noSuperBob != false) drawSuperBob();

				spx.setDefaultColors();
				for(int i=16; i <= 168+16; i++) {
					if(spx.odd(i)) spx.copyRect(Gsx + 1, i, 304, i, 2, 1);
					if(!spx.odd(184-i+16)) spx.copyRect(Gsx + 1, 184-i+16, 304, 184-i+16, 2, 1);
				}
				break;


			// Beam-in: after a fade-in the player materialises through frames 16 down to 11, each
			// held for a timer of 850.
			case TFadeInKind.Beamin:
			case TFadeInKind.Beaminandout:
				myMorph.drawMap(x, y);
				spx.fadeOut(1);
				page1Stuff();

				spx.setPageActive(1);
				spx.fadeIn(100);
				spx.setDefaultColors();

				spx.setPageActive(2);
				((TSound)sound.elementAt(3)).play();

				for(int i=16; i >= 11; i--) {
					spx.setTimer(850);

					spx.setPageActive(2);
					myMorph.drawMap(x, y);
					spx.ftPutClip(153+superDifX, 93+superDifY, superbobp, i, false);

					page1Stuff();
					// Keeps page 2 the same as page 1 after each beam frame.
					spx.fpCopy(1, 2);
					spx.showScreen();

					while(spx.getTimer()>0) {}
				}

				break;
		}
	}


	/**
	 * Leaves the level with its exit effect and leaves page 2 active.
	 */
	public void fadeScreenOut(TFadeInKind tfik) {

		switch (tfik.value) {
			case TFadeInKind.Normal:
			case TFadeInKind.Cosine:
			case TFadeInKind.Beamin:
				spx.setPageActive(1);
				spx.fadeOut(100);
				spx.cls();
				spx.setDefaultColors();
				spx.setPageActive(2);
				break;

			case TFadeInKind.Flood:
				// Flood exit paints the playfield black column by column.
				floodIn(true);
				break;

			case TFadeInKind.No:
				spx.setDefaultColors();
				spx.setPageActive(1);
				spx.fadeOut(1);
				spx.cls();
				spx.setDefaultColors();

				spx.setPageActive(2);
				break;


			case TFadeInKind.No2:
			case TFadeInKind.Stripes:

				// Clears page 2, then copies its rows in the same interleaved order before page 1
				// is blanked.
				spx.cls();
				for(int i=16; i <= 168+16; i++) {
					if(spx.odd(i)) spx.copyRect(Gsx + 1, i, 304, i, 2, 1);
					if(!spx.odd(184-i+16)) spx.copyRect(Gsx + 1, 184-i+16, 304, 184-i+16, 2, 1);
				}

				spx.setPageActive(1);
				spx.fadeOut(1);
				spx.cls();
				spx.setDefaultColors();
				spx.setPageActive(2);
				break;


			case TFadeInKind.Beamout:
			case TFadeInKind.Beaminandout:
				// Beam-out plays only when the level was solved; a death fades out instead.
				if(levelSolved == true ) {

					((TSound)sound.elementAt(3)).play();

					for(int i=11; i <= 16; i++) {
						spx.setTimer(850);

						spx.setPageActive(2);

						// Draws from the view centre superX, superY kept from the last frame.
						myMorph.drawMap(superX, superY);
						spx.ftPutClip(153+superDifX, 93+superDifY, superbobp, i, false);

						page1Stuff();
						spx.fpCopy(1, 2);
						spx.showScreen();

						while(spx.getTimer() > 0) {}
					}
				} else {
					spx.setPageActive(1);
					spx.fadeOut(100);
					spx.cls();
					spx.setDefaultColors();
					spx.setPageActive(2);
				}
				break;
		}
	}


	/**
	 * Each frame resets the movement flags, then handles in order: jump start, vertical motion,
	 * right, left, shooting and bonus tiles.
	 */
	public void changeXY() {
		cRight       = false;
		cLeft        = false;
		cDown        = false;
		cUp          = false;
		cScreenDown  = false;
		cScreenUp    = false;
		cScreenRight = false;
		cScreenLeft  = false;

		// up
		if(spx_key.key[SPX_Key.KEY_UP] && stepOk(3) == false && upKey == false) {

			// A jump starts only while standing, where stepOk(3) finds no room below, and only on
			// a fresh press of the up key.
			switch (info.gravitation.value) {
				case TGravitation.Earth:
					jumpCount = 60; //jump height
					break;

				case TGravitation.InSpace:
					jumpCount = 120;
					break;
			}

			upKey = true;
			((TSound)sound.elementAt(4)).play();
		}
		// Releasing up ends the jump at once, so a short press gives a lower jump.
		if(!spx_key.key[SPX_Key.KEY_UP]) { jumpCount =0; upKey = false; }

		// The player rises while jump height remains or the tile at the feet has the up flag, and
		// takes an airborne frame.
		if(jumpCount > 0 || ((TGeo)info.geo.elementAt(myMorph.getTile(x,y))).up) {

			// jump & fall superbob
			if (lastMoveRight == true) picture = 4; else picture = 5;

			// A blocked ceiling ends the jump.
			if(stepOk(2) != false) {
				cUp = true;
				switch (info.gravitation.value){
					case TGravitation.Earth:
						// At Speed 6 on Earth gravity a full jump rises 6 pixels for 10 frames; in
						// space the step is Speed/2 for 120, also about 40 frames.
						y -= Speed;	jumpCount -= Speed;
						if(superDifY < -40){ cScreenUp = true; superY -= Speed; }
						break;

					case TGravitation.InSpace:
						y -= Speed/2; jumpCount -= Speed/2;
						if(superDifY < -40){ cScreenUp = true; superY -= Speed/2; }
						break;
				}
			} else jumpCount =0;
		}
		else
		if(stepOk(3) == true) {

			// superbob
			switch (info.gravitation.value) {
				// Falling: Speed per frame on Earth gravity, Speed/2 in space.
				case TGravitation.Earth:
					y += Speed;
					if(superDifY > 20) { cScreenDown = true; superY += Speed; }
					break;

				case TGravitation.InSpace:
					y += Speed/2;
					if(superDifY > 20) { cScreenDown = true; superY += Speed/2; }
					break;
			}

			cDown = true;
			if(lastMoveRight != false) picture = 4;
			else picture = 5;
		} else {
			// On the ground the picture returns to a walking frame for the facing direction.
			if(lastMoveRight != false) {
				if(picture > 1) picture = 0;
			}
			else {
				if(picture != 2 && picture != 3) picture = 2;
			}
			// When a full step down is blocked but both foot points Speed/2 lower are free, the
			// player drops Speed/2, closing small gaps; at Speed 6 it drops 3.
			if(downBreak == false && gStepOk(x-5, y+Speed/2-1) && gStepOk(x+4, y+Speed/2-1)) {
				y += Speed/2;
				if(superDifY > 20) { superY += Speed/2; }
			}
		}

		// right
		if(spx_key.key[SPX_Key.KEY_RIGHT]&& stepOk(1) == true) {

			// Turning on the ground restarts the delay, so the player waits traegheitNum frames (2
			// at Speed 6) before moving the new way.
			if (lastMoveRight != true && stepOk(3) != true) traegheit= traegheitNum;

			// The view moves with the player only after the offset from centre passes 60 pixels.
			if (traegheit==0) { x += Speed; if(superDifX > 60) {superX += Speed; cScreenRight = true;} }
			else  traegheit--;

			cRight = true;
			// Walking frames alternate only on even mainFlip values and only when already facing
			// that way.
			if(mainFlip%2==0 && lastMoveRight != false) {
				switch(picture) {
					case 0: picture = 1; break;
					case 1: picture = 0; break;
					case 2: case 3: picture = 0; break;
					case 5: picture = 4; break;
				}
			}
			lastMoveRight = true;
		}

		// left
		if(spx_key.key[SPX_Key.KEY_LEFT]  && stepOk(0) == true) {

			if (lastMoveRight != false  && stepOk(3) != true) traegheit= traegheitNum;

			if (traegheit==0) { x -= Speed; if (superDifX  < -60)  {superX -= Speed; cScreenLeft  = true;}  }
			else  traegheit--;

			cLeft = true;
			if(mainFlip%2==0 && lastMoveRight == false) {
				switch(picture) {
					case 0:case 1: picture = 2; break;
					case 2:picture = 3; break;
					case 3:picture = 2; break;
					case 4:picture = 5; break;
				}
			}
			lastMoveRight = false;
		}
		// space
		if(spx_key.key[SPX_Key.KEY_SPACE] && shootThere == false &&
			((lastMoveRight == true && gStepOk(x+Speed+4, y-10)) ||
			(lastMoveRight == false && gStepOk(x-Speed-4, y-10))) ) {

			((TSound)sound.elementAt(5)).play();
			// Fires only when the point just in front of the player at y-10 is passable and no
			// shot is out.
			addShot();

			shoot = true;
			shootThere = true;
		}


		// A bonus tile at y-5 gives 10 points and is replaced by tile 15 on levels 9-13, tile 3 on
		// 16-20, and 0 on others.
		int tile = myMorph.getTile(x, y-5);
		if(tile != 0 && ((TGeo)info.geo.elementAt(tile)).bonus) {
			addScore(x, y, 10);
			switch(pAkt.level) {

				case  9:case 10:case 11:case 12:case 13: myMorph.setTile(x, y-5, 15); break;
				case 16:case 17:case 18:case 19:case 20: myMorph.setTile(x, y-5,  3); break;
				default:myMorph.setTile(x, y-5,  0); break;
			}
		}
	}


	// kind: 0 left, 1 right, 2 up, 3 down
	public static boolean stepOk(int kind) {
		// Probes two points one Speed step ahead on the given side, with the body margin; tile 0
		// or a passThrough tile is free.
		int tile2 = 0, tile3 = 0;
		boolean free;

		switch(kind) {
			case 0:
				tile2 = myMorph.getTile(x-Speed-5, y-1);
				tile3 = myMorph.getTile(x-Speed-5, y-10);
				break;

			case 1:
				tile2 = myMorph.getTile(x+Speed+4, y-1);
				tile3 = myMorph.getTile(x+Speed+4, y-10);
				break;

			case 2:
   			tile2 = myMorph.getTile(x-5, y-Speed-10);
   			tile3 = myMorph.getTile(x+4, y-Speed-10);
				break;

			case 3:
				tile2 = myMorph.getTile(x-5, y+Speed-1);
				tile3 = myMorph.getTile(x+4, y+Speed-1);
				break;
		}

		boolean free2, free3;
		if(tile2 > 0) free2 = ((TGeo)info.geo.elementAt(tile2)).passThrough; else free2 = true;
		if(tile3 > 0) free3 = ((TGeo)info.geo.elementAt(tile3)).passThrough; else free3 = true;

		if(free2 && free3) free = true;
		else free = false;

		// Side effects on every call, even a probe not followed by a move: a lethal tile sets
		// blown, and tile 2 sets levelSolved.
		if(((TGeo)info.geo.elementAt(tile2)).leathal
		|| (tile3 >= 0 && ((TGeo)info.geo.elementAt(tile3)).leathal)) {
			pAkt.blown = true;
		}

		if(tile2 == 2 || tile3 == 2) levelSolved = true;

		// World edges: left of 0, right of Smx and above 0 are blocked; down is blocked only by
		// downBreak.
		if(kind == 0)
			if(x-Speed-5 < 0) return false;
		if(kind == 1)
			if(x+Speed+4 > Smx) return false;
		if(kind == 2)
			if(y-Speed-10 < 0) return false;
		if(kind == 3) {
			if(downBreak) return false;
		}
		return free;
	}


	// Kollision
	public boolean gStepOk(int x,int y) {
		// Single-point test: tile 0 is free, other tiles follow passThrough.
		int my = myMorph.getTile(x, y);

		if(my > 0) return ((TGeo)info.geo.elementAt(my)).passThrough;

		return true;
	}


	// levels with end sequence
	public void sequenz(int i) {
		// Cutscenes after levels 5, 7, 14, 15, 21, 22 and 32; other levels return at once, and i
		// is reused for loops once the case is chosen.
		int xxx, yyy;

		switch (i) {
			case 5:
				spx.setPageActive(1);
				spx.cls();

				spx.setPageActive(3);
				spx.loadPNG("/PNG/EARTH.PNG");
				// The Earth scene from the intro is drawn into page 3 without delays, as the fixed
				// background.
				for(i=319, xxx = 100; i >= 160; i--) {
					if(i%30 == 0) xxx++;
					spx.pSet(i, xxx, 255); spx.pSet(i, xxx-1, 254);
				}

				xxx = 1;
				for(i=160; i >= 0; i--) {
					xxx++;
					if(i % 3 == 0)	   spx.circle(i,105, xxx, 255);
					else if(i % 3 == 2) spx.circle(i,105, xxx, 254);
				}

				spx.fpCopy(3, 1);
				spx.fadeIn(100);
				spx.sleep(3000 / Speed);

				xxx = 1; yyy = 1; i = 50;
				spx.setPageActive(2);
				spx_key.clearBuffer();
				((TSound)sound.elementAt(7)).loop();

				do {
					// A rocket scaled up in width to 40 and height to 32 moves right 2 pixels per
					// frame until past x=350 or a key is pressed.
					Vector xp = spx.scaleVSP(rocketp, 2, xxx, yyy/2+1);
					spx.fpCopy(3, 2);
					spx.ftPutClip(i, 100, xp, 0, true);
					spx.fpCopy(2, 1);

					if(xxx >=  0 && xxx <= 39) xxx++;
					if(yyy >=  0 && yyy <= 31) yyy++;
					i += 2;

					spx.showScreen();
				} while(!spx_key.anyKeys && i <= 350);
				((TSound)sound.elementAt(7)).stop();

				spx.fadeOut(200);

				spx.setPageActive(1);
				spx.cls();
				spx.setDefaultColors();
				spx.setPageActive(2);
				break;


			case 7:
				spx.setPageActive(1);
				spx.cls();
				spx.fadeOut(1);

				spx.setPageActive(3);
				spx.loadPNG("/PNG/TWIN.PNG");
				spx.fpCopy(3, 1);
				spx.fadeIn(100);
				spx.sleep(3000 / Speed);

				xxx = 140; yyy = 140;
				spx.setPageActive(1);
				tippText(20, 10,  "ROCKET OUT OF FUEL");
				tippText(20,190, "LANDING ON PLANET ANDROIDA I");
				spx.sleep(6000 / Speed);

				spx.setPageActive(2);
				spx_key.clearBuffer();
				((TSound)sound.elementAt(7)).loop();

				do {
					// The rocket shrinks from 140: 120, 100, 80, 60, then 40 becomes 19, then one
					// per frame to 0, 25 frames unless a key ends it.
					Vector xp = spx.scaleVSP(toprokp, 0, xxx, yyy);
					spx.fpCopy(3, 2);
					spx.ftPutClip(130, 100, xp, 0, true);
					spx.fpCopy(2, 1);
					spx.showScreen();

					if(xxx > 20) xxx -= 20;
					if(yyy > 20) yyy -= 20;
					if(xxx >= 0 && xxx <= 20) xxx--;
					if(yyy >= 0 && yyy <= 20) yyy--;
				} while(!spx_key.anyKeys && xxx != 0);
				((TSound)sound.elementAt(7)).stop();

				spx.fadeOut(100);

				spx.setPageActive(1);
				spx.cls();
				spx.setDefaultColors();
				spx.setPageActive(2);
				break;


			case 14:
				spx.fadeOut(1);
				spx.setPageActive(1);
				spx.cls();
				spx.fadeOut(1);

				spx.setPageActive(3);
				spx.cls();
				spx.loadPNG("/PNG/TWIN.PNG");
				spx.fadeOut(1);
				spx.fpCopy(3, 1);

				spx.fadeOut(1);
				spx.fadeIn(100);

				spx.sleep(3000 / Speed);

				xxx = 1; yyy = 1;
				spx.setPageActive(2);
				spx_key.clearBuffer();
				((TSound)sound.elementAt(7)).loop();

				// The rocket grows by 1 to 21, then by 20; from width 100 on it drifts right, and
				// the scene ends after width 400 or a key.
				do {
					Vector xp = spx.scaleVSP(toprokp, 0, xxx, yyy);
					spx.fpCopy(3, 2);
					if(xxx < 100) spx.ftPutClip(130, 100, xp, 0, true);
					else if(xxx >= 100 && xxx <= 204) spx.ftPutClip(130 + xxx-100, 100, xp, 0, true);

					spx.fpCopy(2, 1);
					spx.showScreen();

					if(xxx > 20) xxx += 20;
					if(yyy > 20) yyy += 20;
					if(xxx >= 0 && xxx <= 20) xxx++;
					if(yyy >= 0 && yyy <= 20 && yyy < 205) yyy++;

					if(xxx == 205) {spx.cls(0xff); }

				} while(!spx_key.anyKeys && xxx <= 400);
				((TSound)sound.elementAt(7)).stop();

				spx.fadeOut(100);

				spx.setPageActive(1);
				spx.cls();
				spx.setDefaultColors();
				spx.setPageActive(2);
				break;


			case 15:
				spx.setPageActive(1);
				spx.cls();
				spx.fadeOut(1);

				spx.setPageActive(3);
				spx.loadPNG("/PNG/KRATER.PNG");
				// The landing trail from the intro, drawn at once into the background page.
				for(i=140, xxx = 110; i >= 0; i--) {
					if(spx.odd(i)) xxx++;
					spx.pSet(i, xxx, 255); spx.pSet(i, xxx-1, 254);
				}

				spx.fpCopy(3, 1);
				spx.fadeIn(100);

				spx.setDefaultColors();

				spx.setPageActive(1);
				tippText(20, 10, "LANDING ON PLANET ANDROIDA II");
				spx.sleep(3000 / Speed);

				xxx = 140; yyy = 140;

				spx.setPageActive(2);
				spx_key.clearBuffer();
				((TSound)sound.elementAt(7)).loop();

				do {
					Vector xp = spx.scaleVSP(toprokp, 0, xxx, yyy);
					spx.fpCopy(3, 2);
					spx.ftPutClip(140, 110, xp, 0, true);
					spx.fpCopy(2, 1);
					spx.showScreen();

					if(xxx > 20) xxx -= 20;
					if(yyy > 20) yyy -= 20;
					if(xxx >= 0 && xxx <= 20) xxx--;
					if(yyy >= 0 && yyy <= 20) yyy--;
				} while(!spx_key.anyKeys && xxx != 0);
				((TSound)sound.elementAt(7)).stop();

				spx.fadeOut(100);

				spx.setPageActive(1);
				spx.cls();
				spx.setDefaultColors();
				spx.setPageActive(2);
				break;


			case 21:
				spx.setPageActive(1);
				spx.cls();
				spx.fadeOut(1);
				spx.setPageActive(3);
				spx.loadPNG("/PNG/KRATER.PNG");

				spx.fpCopy(3, 1);
				spx.setPageActive(1);
				spx.fadeIn(100);

				spx.setPageActive(1);
				tippText(20, 10, "MISSION SUCCESSFUL");
				spx.sleep(3000 / Speed);

				xxx = 1; yyy = 1;

				spx.setPageActive(2);
				((TSound)sound.elementAt(7)).loop();

				do {
					Vector xp = spx.scaleVSP(toprokp, 0, xxx, yyy);
					spx.fpCopy(3, 2);
					if(xxx < 100) spx.ftPutClip(130, 100, xp, 0, true);
					else if(xxx >= 100 & xxx <= 204) spx.ftPutClip(130 + xxx-100, 100, xp, 0, true);

					spx.fpCopy(2, 1);
					spx.showScreen();

					if(xxx > 20) xxx += 20;
					if(yyy > 20) yyy += 20;
					if(xxx >= 0 && xxx <= 20) xxx++;
					if(yyy >= 0 && yyy <= 20 && yyy < 205) yyy++;

					if(xxx == 205) {spx.cls(0xff); }

				} while(!spx_key.anyKeys && xxx <= 400);
				((TSound)sound.elementAt(7)).stop();

				spx.fadeOut(100);

				spx.setPageActive(1);
				spx.cls();
				spx.setDefaultColors();
				spx.setPageActive(2);
				break;

			case 22:
				spx.setPageActive(1);
				spx.cls();
				spx.fadeOut(1);

				spx.setPageActive(3);
				spx.loadPNG("/PNG/EARTH.PNG");

				spx.fpCopy(3, 1);
				spx.fadeIn(100);

				// The rocket flies left from x=350 by 2 per frame and is drawn only while x is
				// above 51.
				xxx = 40; yyy = 32; i = 350;

				spx.setPageActive(2);
				((TSound)sound.elementAt(7)).loop();

				do {
					Vector xp = spx.scaleVSP(rocketp, 3, xxx, yyy/2+1);
					spx.fpCopy(3, 2);

					spx.showScreen();
					if(i > 50+1) spx.ftPutClip(i, 100, xp, 0, true);

					spx.fpCopy(2, 1);

					if(xxx >= 0 && xxx <= 39) xxx--;
					if(yyy >= 0 && yyy <= 31) yyy--;
					i -= 2;

					// Size stays fixed until x reaches 116, when width counts down from 39; height
					// starts counting down from 31 at x=108.
					if(i-50 == 49+17) xxx = 39;
					if(i-50 == 49+9) yyy = 31;
				} while(!spx_key.anyKeys && i >= 50);
				((TSound)sound.elementAt(7)).stop();

				spx.fadeOut(200);

				spx.setPageActive(1);
				spx.cls();
				spx.setDefaultColors();
				spx.setPageActive(2);
				break;




			// end of the game
			case 32:
				// Final level: lives 1 with blown set makes playGame decrement lives to 0, record
				// the high score and end the round; the bonus is added first.
				levelSolved = false;
				pAkt.lives= 1;
				pAkt.blown = true;
				pAkt.score += 10000;

				spx.setPageActive(1);
				spx.cls();
				spx.fadeOut(1);

				spx.setPageActive(1);
				spx.setDefaultColors();

				tippText(10,10, "CONGRATULATIONS   ");
				tippText(10,20, "YOU FINISHED THE GAME");
				tippText(10,30, "YOU SAVED THE EARTH FROM THE ALIENS");
				tippText(10,40, "YOU GET A BONUS OF 10000");
				tippText(10,50, "FOR SOLVING THE GAME");
				spx.sleep(1000);

				spx.fadeOut(200);
				break;
		}
	}


	/**
	 * Reads the file into textLines after one blank entry, then shows a window of 38 lines per
	 * step at 5-pixel spacing, sleeping time ms per step.
	 */
	public void scrollText(String scroll, int time) {
		Vector textLines = new Vector();
		textLines.addElement("");

		Vector  shownLines = new Vector();
		int readCount = 0;

		try {
			// A read failure is printed and whatever lines were read are still shown.
			BufferedReader reader = new BufferedReader(new InputStreamReader(new JARStream().stream(scroll)));

			boolean more = true;
			do {
				// readCount counts read attempts including the final null, i.e. lines + 1.
				readCount++;
				String text = reader.readLine();
				if(text != null) textLines.addElement(text);
				else more = false;
			} while(more);
			reader.close();
		} catch(Exception e) {e.printStackTrace();}

		for(int iText = 1; iText <= readCount - 39; iText++) {
			shownLines.removeAllElements();

			shownLines.addElement("");
			shownLines.addElement("");
			for(int iLine = 2; iLine <= 39; iLine++)
				shownLines.addElement(textLines.elementAt(iLine + iText - 1));

			// Draws at five offsets 1 pixel apart before the screen is shown.
			for(int iZeile = 0; iZeile <= 4; iZeile++) {
				spx.cls();
				for(int i = 1; i <= 38; i++)
					spx.putLetter(-1, i * 5 - iZeile, 255, (String)shownLines.elementAt(i + 1));
			}

			spx.sleep(time);
			spx.showScreen();		// scroll text
		}

		spx.setPageActive(1);
		spx.fadeOut(200);
		spx.cls();
		spx.setDefaultColors();
	}


	/**
	 * Loops an animated prompt, 100 timer units per frame, until y, n or escape is held; y returns
	 * true and starts a new round.
	 */
	public boolean askAgain() {
		spx.setPageActive(2);
		spx.cls();
		spx.setDefaultColors();
		mainFlip = 1;

		do {
			spx.setTimer(100);
			mainFlip = (mainFlip+1) % 360;

			spx.cls();
			// Six angels on a radius-60 circle, 60 degrees apart, turning one degree per frame.
			for(secondFlip = 1; secondFlip <= 6; secondFlip++)
				spx.ftPutClip(160 + (int) (SPX.dCos(mainFlip + secondFlip * 60) * 60.0),
							100 + (int) (SPX.dSin(mainFlip + secondFlip * 60) * 60.0), angelp, mainFlip % 2, true);

			spx.putLetter(-1, 100, 0xff, "Play again? ( y / n )");

			spx.fpCopy(2, 1);
			spx.showScreen();

			while(spx.getTimer() > 0) {}

			spx.checkFocus();

			// y, n or the quit key (escape)
			if(spx_key.key[SPX_Key.KEY_Y]) { break; }
			// y returns true; n or escape returns false.
			if(spx_key.key[SPX_Key.KEY_N] || spx_key.key[SPX_Key.KEY_ESCAPE]) { break; }
		} while (true);

		if(spx_key.key[SPX_Key.KEY_Y]) {

			// On yes the ring is redrawn with the player sprite for a second before fading.
			spx.cls();
			for(secondFlip = 1; secondFlip <= 6; secondFlip++)
				spx.ftPutClip(160 + (int) (SPX.dCos(mainFlip + secondFlip * 60) * 60.0),
							100 + (int) (SPX.dSin(mainFlip + secondFlip * 60) * 60.0), superbobp, 0, true);

			((TSound)sound.elementAt(0)).play();
			spx.fpCopy(2, 1);
			spx.showScreen();
			spx.sleep(1000);
			spx.fadeOut(20);

			return true;
		} else {
			// On no or escape, three explosion rings offset by iRad play for a timer of 2000, with
			// the angels still drawn while more than 500 remains.
			int iRad = 4;

			((TSound)sound.elementAt(1)).play();
			spx.setTimer(2000);
			do {

				mainFlip = (mainFlip+1) % 360;
				if(spx.getTimer() > 500) {
					for(secondFlip = 1; secondFlip <= 6; secondFlip++)
						spx.ftPutClip(160 + (int) (SPX.dCos(mainFlip + secondFlip * 60) * 60.0),
							100 + (int) (SPX.dSin(mainFlip + secondFlip * 60) * 60.0), angelp, mainFlip % 2, true);
				}
				for(secondFlip = 1; secondFlip <= 6; secondFlip++)
					spx.ftPutClip(160 + (int) (SPX.dCos(mainFlip + secondFlip * 60) * 60.0),
							100 + (int) (SPX.dSin(mainFlip + secondFlip * 60) * 60.0), explop, mainFlip % 8, true);

				for(secondFlip = 1; secondFlip <= 6; secondFlip++)
					spx.ftPutClip(160 + iRad+ (int) (SPX.dCos(mainFlip + secondFlip * 60) * 60.0),
							100 + iRad + (int) (SPX.dSin(mainFlip + secondFlip * 60) * 60.0), explop, mainFlip % 8, true);

				for(secondFlip = 1; secondFlip <= 6; secondFlip++)
					spx.ftPutClip(160 - iRad + (int) (SPX.dCos(mainFlip + secondFlip * 60) * 60.0),
							100 - iRad + (int) (SPX.dSin(mainFlip + secondFlip * 60) * 60.0), explop, (mainFlip+4) % 8, true);

				spx.fpCopy(2, 1);

				spx.showScreen();
				spx.cls();
			} while(spx.getTimer() > 0);
			return false;
		}
	}

}
