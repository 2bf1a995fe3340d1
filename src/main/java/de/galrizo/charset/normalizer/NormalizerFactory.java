package de.galrizo.charset.normalizer;

import de.galrizo.charset.normalizer.impl.JavaTextNormalizer;
import de.galrizo.charset.normalizer.impl.SunTextNormalizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Normalization of strings.
 * This class provides the instantiation of an instance of interface "Normalizer".
 * This class tries to instantiate in the order given by normalizers, and delivers
 * the first one that can be successfully instantiated. 
 * 
 *
 */
public class NormalizerFactory {

	/**
	 * Logger.
	 */
	private static Log logger = LogFactory.getLog(NormalizerFactory.class); //$NON-NLS-1$

	/**
	 * Valid normalizer (null means not currently available).
	 * Declared "static" to have just one global instance of the normalizer.
	 */
	private static Normalizer normalizer = null;
	
	/**
	 * Array of normalizer-implementations to try in given order.
	 */
	private static Class[] normalizers = {JavaTextNormalizer.class, SunTextNormalizer.class};
	
	/**
	 * Creates (if not already existing) and returns the default {@link Normalizer normalizer}.
	 * @return Normalizer to be used as default.
	 * @throws ClassNotFoundException none of the normalizer-implementations could be instantiated.
	 */
	public static Normalizer getInstance() throws ClassNotFoundException {
		// The first successful instance is cached in a static field, so later calls return it
		// without trying the implementations again.
		if(normalizer == null) {
			// The loop stops at the first implementation whose constructor succeeds, so the array
			// order sets the preference.
			for(int i=0; (i<normalizers.length) && (normalizer == null); i++) {
				try {
					// A failing constructor, for example one whose platform class is absent,
					// throws here; the error is only logged at debug level and the next
					// implementation is tried.
					normalizer = (Normalizer) normalizers[i].newInstance();
					if(logger.isInfoEnabled()) {
						logger.info("Normalizer initialized: "+normalizers[i]); //$NON-NLS-1$
					}
				} catch (Exception e) {
					if(logger.isDebugEnabled()) {
						logger.debug("Could not initialize "+normalizers[i]); //$NON-NLS-1$
					}
				}
			}
			// This is reached only when every implementation failed. The method never returns
			// null.
			if(normalizer == null) {
				throw new ClassNotFoundException("Could not find any normalizer."); //$NON-NLS-1$
			}
		}
		return normalizer;
	}
	
}
