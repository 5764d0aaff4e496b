package oracle.cloudlogic.javaservice.common.clibase.nls;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cloudlogic.javaservice.common.clibase.CommonConstants;

public class NLSUtil {

	// List of Properties for the localizer
	private static final List<ResourceBundle> nlsBundles;

	static {
		nlsBundles = new ArrayList<ResourceBundle>();

		// Loaded during class initialisation. If the shared bundle is missing, getBundle throws
		// and NLSUtil fails to initialise.
		addBundle(CommonConstants.SHARED_LOGMESSAGE_RESOURCE, NLSUtil.class.getClassLoader());

	}
	
	   public static synchronized void addBundle(String baseName, ClassLoader loader) {
	        addBundle(ResourceBundle.getBundle(baseName, Locale.getDefault(), loader));
	    }
	    
	    /**
	     * Adds a bundle to the list of bundles used for localization.
	     */
	    public static synchronized void addBundle(ResourceBundle bundle) {
	        if (bundle != null) {
	            // contains uses equals, so adding the same bundle twice is a no-op. The newest
	            // bundle goes to index 0, so it wins when two bundles share a key.
	            if (!nlsBundles.contains(bundle)) {
	                // The most recently added bundle is searched first
	                nlsBundles.add(0, bundle);
	            }
	        }
	    }	
	 
	/**
	 * Localize Messages
	 * 
	 * @param id
	 *            Message ID to be localized
	 * @return Localized Message
	 */
	public static String localizeMessage(final String id) {
		return localizeMessage(id, (Object[]) null);
	}
	
	/**
	 * Localize Messages. If id is missing in the properties file, the id will be returned instead
	 * 
	 * @param id
	 *            Message ID to be localized
	 * @return Localized Message
	 */
	public static String localizeMessageOrReturnId(final String id) {
		return localizeMessage(id, (Object[]) null,true);
	}


	public static String localizeMessage(final String id, final Object arg) {
		return localizeMessage(id, new Object[] { arg });
	}

	public static String localizeMessage(final String id, final Object argv,
			final Object args) {
		return localizeMessage(id, new Object[] { argv, args });
	}

	public static String localizeMessage(final String id, final Object[] dynamic) {

	    return localizeMessage(id, dynamic,false);
	}
	
	public static String localizeMessage(final String id, final Object[] dynamic,boolean returnid) {

		String val = null;
		// Null or blank ids yield an empty string, not the failure marker.
		if (id == null || "".equals(id.trim())) {
			return "";
		}

		for (final ResourceBundle bundle : nlsBundles) {
			try {
				val = bundle.getString(id);
			} catch (final MissingResourceException m) {
				// Ignore and try other boundles
				continue;
			}
	
			if (val != null) {
				// Message found
				break;
			}
		}

		if (val == null) {
		    if (returnid){
			//user requested this message to be non null. Return the id
			return id;
		    }
		    
			return "[Localization failed] " + id + ".";
		}

		// Null arguments are replaced in the caller's own array, so MessageFormat prints an empty
		// string instead of "null". The array passed in is therefore modified.
		if (dynamic != null) {
			for (int i = 0; i < dynamic.length; i++) {
				if (dynamic[i] == null) {
					dynamic[i] = "";
				}
			}
		}

		// Without arguments the text is returned unformatted, so quotes and braces in it are not
		// processed.
		if (dynamic == null) {
			return val;
		} else {
			return MessageFormat.format(val, dynamic);
		}
	}
}
