import java.io.BufferedInputStream;
import java.net.URL;

/** Open an InputStream on a file from within a JAR
 */

public class JARStream {
	/**
	 * Names without a leading '/' resolve relative to this class's package.
	 */
	BufferedInputStream stream(String filename){
		return new BufferedInputStream(getClass().getResourceAsStream(filename));
	}
	
	URL url(String filename){
		URL url = null;
		
		try {
			// Null when the resource is not found or the lookup throws.
			url=getClass().getResource(filename);
		}
		catch(Exception e){
			url = null;
		}
		
		return url;
	}
}
