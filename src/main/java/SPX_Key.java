/*
 * Turns AWT keyboard and mouse callbacks for the applet into public flags that game code polls.
 * keyPressed and keyReleased match key codes against KEYS so each key entry stays true while held;
 * anyKeys and keyPressed latch on a press until readKey or clearBuffer resets them, and keyTyped
 * stores the character. The constructor publishes the instance through s, and installKeyInt
 * registers it on SPX.applet, which openMode must already have set. The bottom strip from row 184
 * down shows a hand cursor and opens a page in a new window when pressed.
 */
import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.MalformedURLException;
import java.net.URL;

public class SPX_Key implements KeyListener,MouseMotionListener
							, MouseListener
{
	/**
	 * Used by SPX.pressAnyKey.
	 */
	static SPX_Key s;
	// 14 keys: 12 = RETURN, 13 = y
	final int NUM_KEYS = 14;
	// left, right, up, down, space, p, d, x, n, +, -, ESC, return, y
	int[] KEYS =
	{ KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_SPACE, 'P', 'D', 'X', 'N',
	  KeyEvent.VK_PLUS, '-', KeyEvent.VK_ESCAPE, KeyEvent.VK_ENTER, 'Y' };

	/**
	 * Index i is true while KEYS[i] is held; indices match the KEY_ constants.
	 */
	public boolean[] key = new boolean[NUM_KEYS]; 
	static final int KEY_LEFT = 0;
	static final int KEY_RIGHT = 1;
	static final int KEY_UP = 2;
	static final int KEY_DOWN = 3;
	static final int KEY_SPACE = 4;
	static final int KEY_P = 5;
	static final int KEY_D = 6;
	static final int KEY_X = 7;
	static final int KEY_N = 8;
	static final int KEY_PLUS = 9;
	static final int KEY_MINUS = 10;
	static final int KEY_ESCAPE = 11;
	static final int KEY_ENTER = 12;
	static final int KEY_Y = 13;
		
	boolean keyPressed = false;
	char pressedKey;
	boolean anyKeys;
	
	public void mousePressed(MouseEvent e)
	{
		// Clicks above row 184, the same boundary mouseMoved uses, are ignored.
		if (e.getY() < 184) return;
		try
		{
			URL myURL = new URL("http://www.studio.example");
			SPX.applet.getAppletContext().showDocument(myURL, "_blank");

		}
		catch (MalformedURLException e1)
		{
			e1.printStackTrace();
		}
	}
	
	public void mouseMoved(MouseEvent e){
		if (e.getY() < 184) SPX.applet.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		else SPX.applet.setCursor(new Cursor(Cursor.HAND_CURSOR));
		
	}
	
	public void mouseDragged(MouseEvent e){}
	public void mouseReleased(MouseEvent arg0) {}
	public void mouseEntered(MouseEvent arg0) {}
	public void mouseExited(MouseEvent arg0) {}
	public void mouseClicked(MouseEvent arg0) {}
	
	SPX_Key()
	{
		s = this; 
	}
	
	public char readKey()
	{
		// Returns the last typed character, or 0 if a press arrived after it; both latches are
		// cleared.
		keyPressed = false;
		anyKeys = false;
		return pressedKey;
	}

	public void keyTyped(KeyEvent ke)
	{
		keyPressed = true;
		pressedKey = ke.getKeyChar();
	}

	public void installKeyInt()
	{
		// Resets held flags and latches, then requestFocus lets keys arrive without a click.
		for (int i =0; i < NUM_KEYS;i++) key[i] = false;
		clearBuffer(); 
		SPX.applet.addKeyListener(this);
		SPX.applet.addMouseListener(this);
		SPX.applet.addMouseMotionListener(this);
		SPX.applet.requestFocus();
	}

	public void clearBuffer()
	{
		keyPressed = false;
		anyKeys = false;
	}

	public void keyPressed(KeyEvent ke)
	{
		int code = ke.getKeyCode();
		anyKeys = true;
		keyPressed = true;
		// The key's character comes with keyTyped, so none is pending until then.
		pressedKey = 0;
		// Letter codes equal uppercase characters, so 'P' matches VK_P.
		for (int i = 0; i < NUM_KEYS; i++)
			if (KEYS[i] == code) key[i] = true;
	}
	
	
	public void keyReleased(KeyEvent ke)
	{
		int code = ke.getKeyCode();
		for (int i = 0; i < NUM_KEYS; i++)
		{
			// Only clears the held flag; anyKeys stays latched.
			if (KEYS[i] == code) key[i] = false;
		}
	}
}
