/*
 * Tests CheckJavaVersion as a static version comparison and as an applet. check sets the
 * java.version system property before each comparison, and restore puts back the real value and
 * disposes any frame after every test. start builds the applet on two dynamic proxies. The stub
 * answers the three required-version parameters, and the context records each showDocument address
 * into shown. The tests can then read what the applet offered without a browser.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Frame;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class CheckJavaVersionTest {

	/**
	 * Read when JUnit creates the test instance, which it does before each test, so this holds the
	 * real version before check changes it.
	 */
	String running = System.getProperty("java.version");
	List<URL> shown = new ArrayList<>();
	Frame host;

	@After
	public void restore() {
		System.setProperty("java.version", running);
		if (host != null) host.dispose();
	}

	/**
	 * Returns whether the version string counts as at least major.minor.bugFix, going by the
	 * assertions below.
	 */
	boolean check(String version, int major, int minor, int bugFix) {
		System.setProperty("java.version", version);
		return CheckJavaVersion.checkJavaVersion(major, minor, bugFix);
	}

	@Test
	public void comparesMajorMinorAndBugFixParts() {
		// An equal version passes, and a higher required bug fix fails. A newer minor passes even
		// with a lower bug fix (1.5.0 against 1.4.9), and the multi-digit "17.0.15" beats 1.4.2.
		assertTrue(check("1.4.2", 1, 4, 2));
		assertFalse(check("1.4.2", 1, 4, 3));
		assertTrue(check("1.5.0", 1, 4, 9));
		assertFalse(check("1.4.2", 1, 5, 0));
		assertTrue(check("17.0.15", 1, 4, 2));
		assertFalse(check("17.0.15", 99, 0, 0));
	}

	@Test
	public void readsBetaXAndBuildSuffixVersions() {
		// "1.5beta" reads as 1.5.0, "1.4.x" passes 1.4.9 but not 1.4.10, and the "_05" build
		// suffix does not raise 1.4.2 to 1.4.3.
		assertTrue(check("1.5beta", 1, 5, 0));
		assertFalse(check("1.5beta", 1, 5, 1));
		assertTrue(check("1.4.x", 1, 4, 9));
		assertFalse(check("1.4.x", 1, 4, 10));
		assertTrue(check("1.4.2_05", 1, 4, 2));
		assertFalse(check("1.4.2_05", 1, 4, 3));
	}

	@Test
	public void rejectsUnparsableVersions() {
		// Neither a non-numeric string nor a lone major number satisfies even 1.0.0.
		assertFalse(check("abc", 1, 0, 0));
		assertFalse(check("9", 1, 0, 0));
	}

	CheckJavaVersion start(String major, String minor, String bugFix) {
		CheckJavaVersion applet = new CheckJavaVersion();
		AppletContext context = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { AppletContext.class }, (proxy, method, args) -> {
					// Every context call returns null, and only showDocument calls leave a record.
					if (method.getName().equals("showDocument")) shown.add((URL) args[0]);
					return null;
				});
		applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { AppletStub.class }, (proxy, method, args) -> {
					if (method.getName().equals("getAppletContext")) return context;
					// Every stub call other than getAppletContext is answered as a parameter
					// lookup: the two named parameters get major and minor, and any other name
					// gets bugFix.
					String name = (String) args[0];
					return name.equals("majorJavaVersion") ? major : name.equals("minorJavaVersion") ? minor : bugFix;
				}));
		// Kept in a field so restore can dispose it after the test.
		host = new Frame();
		host.add(applet);
		host.pack();
		// Only init is called, so the tests see what init alone decides.
		applet.init();
		return applet;
	}

	@Test
	public void offersTheDownloadWhenTheRequiredVersionIsNewer() {
		CheckJavaVersion applet = start("99", "0", "0");
		assertEquals("Old Java version", applet.mFrame.getTitle());
		// The fourth component of the dialog is expected to be the Download button.
		Button download = (Button) applet.mFrame.getComponent(3);
		assertEquals("Download", download.getLabel());
		// Any action event counts as pressing Download here, so a null event is enough.
		applet.actionPerformed(null);
		assertEquals("http://java.sun.com/getjava/download.html", shown.get(0).toString());
		applet.windowClosing(null);
		assertFalse(applet.mFrame.isDisplayable());
	}

	@Test
	public void showsNothingWhenTheRunningVersionIsNewer() {
		// mFrame stays null when the running version already meets 1.4.2.
		assertNull(start("1", "4", "2").mFrame);
	}
}
