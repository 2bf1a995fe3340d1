package sun.text.normalizer;

/**
 * Stand-in for the JVM-internal class sun.text.normalizer.NormalizerBase, which JDK 9 and
 * later lack. It holds only what SunTextNormalizer calls and hands the work on to
 * java.text.Normalizer. Test classpath only.
 *
 */
public final class NormalizerBase {

	/**
	 * Normalization modes, in the order whose indices SunTextNormalizer reads.
	 */
	public enum Mode {
		/** Canonical decomposition. */
		NFD,
		/** Canonical decomposition followed by canonical composition. */
		NFC,
		/** Compatibility decomposition followed by canonical composition. */
		NFKC,
		/** Compatibility decomposition. */
		NFKD
	}

	/**
	 * No instances.
	 */
	private NormalizerBase() {
	}

	/**
	 * Unicode-normalization of a string.
	 * @param text String to normalize.
	 * @param mode normalization mode.
	 * @param options option flags; the caller passes 0 (none), so they are not read.
	 * @return normalized String.
	 */
	public static String normalize(String text, Mode mode, int options) {
		// Ignores options, unlike the JDK class, which applies option flags.
		return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.valueOf(mode.name()));
	}

}
