package de.galrizo.charset.normalizer.impl;

import de.galrizo.charset.normalizer.Normalizer;

import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Unicode-normalization of strings with the JVM-classes
 * sun.text.Normalizer or sun.text.normalizer.NormalizerBase.
 * 
 *
 */
public class SunTextNormalizer implements Normalizer {

	/**
	 * Logger.
	 */
	private static Log logger = LogFactory.getLog(SunTextNormalizer.class);
	
	/**
	 * Normalization-classes and methods.
	 */
	private Class sun_text_Normalizer;
	private Method sun_text_Normalizer_compose;
	private Method sun_text_Normalizer_decompose;
	private Method sun_text_Normalizer_normalize;

	private static Object nfcForm;
	private static Object nfdForm;
	private static Object nfkdForm;	

	/**
	 * Constructor. 
	 * Preselects the methods of whichever sun-class is available.
	 * @throws ClassNotFoundException none of the supported sun-classes could be found.
	 * @throws SecurityException 
	 * @throws NoSuchMethodException sun-method could not be found.
	 */
	public SunTextNormalizer() 
				throws ClassNotFoundException, SecurityException, NoSuchMethodException {
		// sun.text.Normalizer with compose and decompose is tried first. If the class or either
		// method is missing, the catch falls back to NormalizerBase.
		try {
			sun_text_Normalizer = Class.forName("sun.text.Normalizer"); //$NON-NLS-1$
			sun_text_Normalizer_compose = sun_text_Normalizer.getMethod("compose", String.class, boolean.class, int.class); //$NON-NLS-1$
			sun_text_Normalizer_decompose = sun_text_Normalizer.getMethod("decompose", String.class, boolean.class, int.class); //$NON-NLS-1$
		} catch(Exception e) {
			
			// fall back to NormalizerBase
			sun_text_Normalizer = Class.forName("sun.text.normalizer.NormalizerBase"); //$NON-NLS-1$
			// If NormalizerBase or its Mode is missing as well, the ClassNotFoundException
			// propagates and the factory finds no usable normalizer from this class.
			Class sun_text_Normalizer_Mode = Class.forName("sun.text.normalizer.NormalizerBase$Mode"); //$NON-NLS-1$
			// These are Mode enum constant indices: 1 is used as NFC, 0 as NFD and 3 as NFKD.
			// Index 2 is skipped, so reordering the enum would select the wrong form.
			nfcForm = sun_text_Normalizer_Mode.getEnumConstants()[1];
			nfdForm = sun_text_Normalizer_Mode.getEnumConstants()[0];
			nfkdForm = sun_text_Normalizer_Mode.getEnumConstants()[3];
			sun_text_Normalizer_normalize = 
				sun_text_Normalizer.getMethod("normalize", 
						String.class, 
						sun_text_Normalizer_Mode, 
						int.class);
		}
	}
	
	/**
	 * Unicode-normalization using NFC.
	 * @param text String to normalize.
	 * @return normalized String.
	 */
	public synchronized String compose(String text) {
		String ret = text;
		try {
			// A null compose method means the fallback path was taken in the constructor, and
			// normalize with a Mode constant is used instead.
			if(sun_text_Normalizer_compose == null) {
				// The final int argument is passed as 0 on both paths.
				ret = (String) sun_text_Normalizer_normalize.invoke(null, text, nfcForm, 0);
			} else {
				// The boolean argument is false here. decomposeKD passes true to the same kind of
				// method to get the compatibility variant.
				ret = (String) sun_text_Normalizer_compose.invoke(null, text, false, 0);
			}
		} catch(Exception e) {
			// On failure the input is returned unchanged, so callers cannot distinguish a failure
			// from text that was already normalized.
			if(logger != null) {
				logger.warn("NFC-Normalization failed."); //$NON-NLS-1$
			}
		}
		return ret;
	}

	/**
	 * Unicode-normalization using NFD.
	 * @param text String to normalize.
	 * @return normalized String.
	 */
	public synchronized String decompose(String text) {
		String ret = text;
		try {			
			if(sun_text_Normalizer_decompose == null) {
				ret = (String) sun_text_Normalizer_normalize.invoke(null, text, nfdForm, 0);
			} else {
				// The false flag selects canonical decomposition (NFD), as opposed to the true
				// flag in decomposeKD.
				ret = (String) sun_text_Normalizer_decompose.invoke(null, text, false, 0);
			}
		} catch (Exception e) {
			if(logger != null) {
				logger.warn("NFD-Normalization failed", e); //$NON-NLS-1$
			}
		}
		return ret;
	}

	/**
	 * Unicode-normalization using NFKD.
	 * @param text String to normalize.
	 * @return normalized String.
	 */
	public synchronized String decomposeKD(String text) {
		String ret = text;
		try {					
			if(sun_text_Normalizer_decompose == null) {
				ret = (String) sun_text_Normalizer_normalize.invoke(null, text, nfkdForm, 0);
			} else {
				// The true flag selects compatibility decomposition, which gives NFKD.
				ret = (String) sun_text_Normalizer_decompose.invoke(null, text, true, 0);
			}
		} catch (Exception e) {
			if(logger != null) {
				logger.warn("NFKD-Normalization failed", e); //$NON-NLS-1$
			}
		}
		return ret;
	}

}
