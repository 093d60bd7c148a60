import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Check for availability of the correct JVM 
 */

public class CheckJavaVersion extends Applet implements ActionListener, WindowListener
{
	// true if web browser's JVM is at least the currently required JVM
	boolean javaVersionOK;
	/**
	 * Stays null when the version check passes.
	 */
	Frame mFrame; // frame used for error message alerts, if needed
	
	public void init()
	{
		// get required JVM parameters passed into the Java
		// program from HTML
		
		int majorJavaVersion = 
			Integer.parseInt(getParameter("majorJavaVersion"));
			
		// A missing parameter makes parseInt throw NumberFormatException, which init does not
		// catch.
		int minorJavaVersion = 
			Integer.parseInt(getParameter("minorJavaVersion"));
			
		int bugFixJavaVersion = 
			Integer.parseInt(getParameter("bugFixJavaVersion"));

		// Create a String to pass along to use in Alert Dialogs
		
		String javaVersionString = 
			new StringBuffer().
				append(majorJavaVersion).append(".").
				append(minorJavaVersion).append(".").
				append(bugFixJavaVersion).
			toString();
			
		
			
		// check current VM against these three values
		
		javaVersionOK = 
			checkJavaVersion(
					majorJavaVersion,
					minorJavaVersion,
					bugFixJavaVersion);  
		
		if(!javaVersionOK)
		{
			// offer download because current JVM is not recent
			String dlAlertMsg =
				"Click on the button to download " +
					"a recent Java version.";
			
			// Get and set up mFrame to display when alerting user
			mFrame = new Frame("Old Java version");
	    		// Set width based on length of the download message
	    		int mFrameWidth = 
	    			( getFontMetrics (getFont ()).stringWidth 
	    				(dlAlertMsg) + 20 ); 
	         // The width is the message's pixel width plus 20 pixels of margin.
	         int mFrameHeight = 200;
	         mFrame.setSize (mFrameWidth, mFrameHeight);
	         mFrame.setLayout(new FlowLayout ());
	         mFrame.setBackground(Color.white);
	         
	    		// what the user sees in this Applet
	    		Label label1 = new Label(
	    			"You need Java " + 
	    				javaVersionString +
	    				" or later to run this Applet.",Label.CENTER);
	    		mFrame.add(label1);
	    		label1 = new Label(
	    			"You are running under: " + 
	    				System.getProperty("java.version"));
	    		// Index 1 puts the running version directly below the required-version line.
	    		mFrame.add(label1, 1);
	    		label1 = new Label(dlAlertMsg,Label.CENTER);
	    		mFrame.add(label1);
	      Button button = new Button("Download");
	      mFrame.add(button);
	      
	      // Let this applet be a receiver for this button listener
	    		button.addActionListener(this);
	    		
	    		// Also let this Applet address closing of the window
	    		mFrame.addWindowListener(this);
	      
	      // Present UI to user.
	      mFrame.show();
		}
	} // end init() 
	
	
	public void actionPerformed(ActionEvent aEvent)
	{
		try 
		{
			URL downloadJavaURL = 
				new URL("http://java.sun.com/getjava/download.html");
           
           // "_blank" opens the page in a new browser window.
           getAppletContext().showDocument(downloadJavaURL,"_blank");
        } 
        catch (MalformedURLException aMURLException)
        {
            aMURLException.printStackTrace();
        }
	}
	
	/** Check the current Java VM version to see if it is
	 *  at least the target specified by the three
	 *  parameters.
	 *	@param majorVersion target major version
	 *	@param minorVersion target minor version
	 *	@param bugFixVersion target bugFix version
	 */
 
  	public static boolean checkJavaVersion(int majorVersion,
  		int minorVersion,
  		int bugFixVersion)
  	{
  		String javaVersion, vString, c;
  		int i, v;
  		
  		try
  		{
  			javaVersion = System.getProperty("java.version");

  			if(javaVersion == null)
  			{
  				return false;
  			}

  			// strip surrounding whitespace
  			vString = javaVersion.trim();
  			// Strings shorter than two characters are rejected before any index arithmetic.
  			if(vString.length() < 2)
  			{
  				return false;
  			}
  			
  			i = vString.indexOf('.');

  			if(i < 0)
  			{
  				// no dot: a dot is put after the first character
  				vString = new StringBuffer().
  					append(vString.charAt(0)).append('.').
  					append(vString.substring(1)).
  					toString();
  				i = 1;
  			}

  			// For "1.4.2" the major part is "1"; a lower major fails and a higher one passes
  			// without looking further.
  			v = Integer.parseInt(vString.substring(0,i));
  			if(v < majorVersion)
  			{
  				return false;
  			}
  			else if(v > majorVersion)
  			{
  				// later major version encountered
  				return true; 
  			}


  			// check minor version 
  			vString = vString.substring(i+1);
  			
  			// A trailing "beta" is dropped, so "5.0beta" compares as "5.0".
  			if(vString.endsWith("beta"))
  			{
  				// truncate trailing beta
  				vString = vString.substring(0,vString.length()-"beta".length());
  			}

  			// assume that input string ends with digit
  			// truncate input string
  			c = vString.substring(vString.length()-1);
  			// A single non-digit last character is dropped, and "x" or "X" counts as 9, so "4.x"
  			// becomes "4.9".
  			if(!Character.isDigit(c.charAt(0)))
  			{
  				vString = vString.substring(0,vString.length()-1);
  				// is it "x"
  				if(c.equals("x") || c.equals("X"))
  				{
  					// append 9
  					vString += "9";
  				}
  			}

  			i = vString.indexOf('.');

  			// With no bug-fix part, ".0" is appended so "4" is compared as 4.0.
  			if(i < 0)
  			{
  				// append ".0"  
  				vString += ".0";
  				i = vString.indexOf(".");
  			}

  			v = Integer.parseInt(vString.substring(0,i));
  			if(v < minorVersion)
  			{
  				return false;
  			}
  			else if(v > minorVersion)
  			{
  				// later minor version encountered
  				return true;
  			}


  			// check bugfix version
  			vString = vString.substring(i+1);

  			// A build suffix after '_' is dropped, so "2_05" compares as 2; the rest must parse
  			// entirely as a number; equal or higher passes.
  			v = Integer.parseInt(vString.split("_")[0]);
  			if(v < bugFixVersion)
  			{
  				return false;
  			}

  			return true;			
  		}
  		
  		// trap run-time errors
  		catch (NumberFormatException e)
  		{
  			return false;
  		}
  		
  		catch (StringIndexOutOfBoundsException e)
  		{
  			return false;
  		}
  		
  	} // end checkJavaVersion
  	
	public  void windowClosing( WindowEvent aWE ) 
	{
    		mFrame.setVisible(false);
      mFrame.dispose();
	}
	
	public  void windowOpened( WindowEvent aWE ) {} 
    
	public  void windowClosed( WindowEvent aWE ) {} 
    
	public  void windowIconified( WindowEvent aWE ) {} 
    
	public  void windowDeiconified( WindowEvent aWE ) {} 
    
	public  void windowActivated( WindowEvent aWE ) {} 
    
	public  void windowDeactivated( WindowEvent aWE ) {}
}
