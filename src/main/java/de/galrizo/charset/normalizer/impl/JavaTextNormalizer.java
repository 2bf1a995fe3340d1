package de.galrizo.charset.normalizer.impl;

import de.galrizo.charset.normalizer.Normalizer;

import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Unicode-normalization of strings with the JVM-class java.text.Normalizer.
 * 
 *
 */
public class JavaTextNormalizer implements Normalizer {

	/**
	 * Logger.
	 */
	private static Log logger = LogFactory.getLog(JavaTextNormalizer.class);
	
	/**
	 * Normalization-classes.
	 */
	private Class java_text_normalizer;
	private static Object nfcForm;
	private static Object nfdForm;
	private static Object nfkdForm;
	private static Object DECOMP_COMPAT;
	private static Object DECOMP;
	private static Method java_text_Normalizer_normalize;
	
	
	/**
	 * The constructor throws when java.text.Normalizer or its Form enum is absent, which lets the
	 * factory move on to the next implementation.
	 */
	public JavaTextNormalizer() 
		throws ClassNotFoundException, SecurityException, NoSuchMethodException {
		
		// java.text.Normalizer.Form constants in order: NFD, NFC, NFKD, NFKC
		Class java_text_Normalizer = Class.forName("java.text.Normalizer");
		Class java_text_Normalizer_Form =  Class.forName("java.text.Normalizer$Form");
		// The indices depend on the declaration order of the Form enum: 0 is NFD, 1 is NFC and 2
		// is NFKD.
		nfcForm = java_text_Normalizer_Form.getEnumConstants()[1]; 
		nfdForm = java_text_Normalizer_Form.getEnumConstants()[0]; 
		nfkdForm = java_text_Normalizer_Form.getEnumConstants()[2];
		// The lookup needs the exact parameter types (CharSequence, Form), or getMethod throws
		// NoSuchMethodException.
		java_text_Normalizer_normalize = 
			java_text_Normalizer.getMethod("normalize", CharSequence.class, java_text_Normalizer_Form);

	}
	
	/**
	 * Unicode-normalization using NFC.
	 * @param text String to normalize.
	 * @return normalized String.
	 */
	public synchronized String compose(String text) {
		String ret = text;
		try {
			// normalize is static, so the receiver is null. On any failure the input is returned
			// unchanged and the failure is only logged.
			ret = (String) java_text_Normalizer_normalize.invoke(null, text, nfcForm);
		} catch(Exception e) {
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
			// On failure the unnormalized input is returned.
			ret = (String) java_text_Normalizer_normalize.invoke(null, text, nfdForm);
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
			// On failure the unnormalized input is returned.
			ret = (String) java_text_Normalizer_normalize.invoke(null, text, nfkdForm);
		} catch (Exception e) {
			if(logger != null) {
				logger.warn("NFKD-Normalization failed", e); //$NON-NLS-1$
			}
		}
		return ret;
	}

}
