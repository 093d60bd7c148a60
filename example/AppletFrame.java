/*
 * Runs one applet class outside a browser, with one object serving as both its stub and its
 * context. main fills the parameter map from the name=value arguments and builds the class named
 * by the first argument through its no-argument constructor. It then sets the stub, packs the
 * applet into a frame, and calls init, shows the frame and calls start. Closing the window calls
 * stop and destroy before the JVM exits. Most context methods answer with empty results, and the
 * printing ones write what they were asked to do to standard output.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the browser's applet host, for one applet: java -cp target/classes
 * example/AppletFrame.java AppletClass [name=value ...]. The applet sits in a 320x200 frame; its
 * parameters are the name=value arguments; showDocument prints the address it was asked to open.
 */
@SuppressWarnings("removal")
public class AppletFrame implements AppletStub, AppletContext {

	/**
	 * getParameter reads this map, and main fills it before setStub and init, so the applet sees
	 * every parameter from its first call.
	 */
	Map<String, String> parameters = new HashMap<>();

	public static void main(String[] args) throws Exception {
		AppletFrame host = new AppletFrame();
		// Starts at 1 because args[0] is the applet class name.
		for (int i = 1; i < args.length; i++) {
			// A limit of 2 keeps later '=' in the value, so "a=b=c" gives name a and value "b=c",
			// while a bare "flag" maps to "".
			String[] pair = args[i].split("=", 2);
			host.parameters.put(pair[0], pair.length > 1 ? pair[1] : "");
		}
		// The class needs a no-argument constructor reachable from here, and it must extend Applet
		// or the cast throws.
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		applet.setStub(host);
		// pack sizes the frame from this preferred size, so the applet area is 320 by 200 and the
		// frame adds its borders around it.
		applet.setPreferredSize(new Dimension(320, 200));

		Frame frame = new Frame(args[0]);
		frame.add(applet);
		frame.pack();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// stop comes before destroy, the same order a browser uses when it unloads an
				// applet.
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		// The order is init while hidden, then showing the frame, then start; requestFocus lets
		// key events reach the applet without a click.
		applet.init();
		frame.setVisible(true);
		applet.requestFocus();
		applet.start();
	}

	public boolean isActive() { return true; }
	/**
	 * The document base and the code base are both the current working directory, as a file URL.
	 */
	public URL getDocumentBase() { return getCodeBase(); }
	public URL getCodeBase() {
		// Returns null if the directory cannot be turned into a URL, so callers get no base at
		// all.
		try { return new File(".").toURI().toURL(); } catch (Exception e) { return null; }
	}
	public String getParameter(String name) { return parameters.get(name); }
	public AppletContext getAppletContext() { return this; }
	/**
	 * Resize requests are ignored, so the frame keeps the size pack gave it.
	 */
	public void appletResize(int width, int height) {}

	public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
	public Image getImage(URL url) { return java.awt.Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	/**
	 * Reports no other applets, so an enumeration by the applet finds none.
	 */
	public Enumeration<Applet> getApplets() { return new Vector<Applet>().elements(); }
	public void showDocument(URL url) { showDocument(url, "_self"); }
	public void showDocument(URL url, String target) {
		System.out.println("showDocument " + url + " " + target);
	}
	public void showStatus(String status) { System.out.println(status); }
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return null; }
}
