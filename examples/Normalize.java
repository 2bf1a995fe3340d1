import de.galrizo.charset.normalizer.Normalizer;
import de.galrizo.charset.normalizer.NormalizerFactory;

/**
 * Example: prints the NFC, NFD and NFKD forms of each command-line argument as code points.
 *
 */
public class Normalize {

	/**
	 * Normalizes each argument with the factory's default normalizer.
	 * @param args strings to normalize.
	 * @throws ClassNotFoundException no normalizer could be instantiated.
	 */
	public static void main(String[] args) throws ClassNotFoundException {
		// Throws ClassNotFoundException when no normalizer can be instantiated.
		Normalizer normalizer = NormalizerFactory.getInstance();
		for(int i=0; i<args.length; i++) {
			System.out.println(args[i] + ": " + codePoints(args[i])); //$NON-NLS-1$
			System.out.println("  NFC:  " + codePoints(normalizer.compose(args[i]))); //$NON-NLS-1$
			System.out.println("  NFD:  " + codePoints(normalizer.decompose(args[i]))); //$NON-NLS-1$
			System.out.println("  NFKD: " + codePoints(normalizer.decomposeKD(args[i]))); //$NON-NLS-1$
		}
	}

	/**
	 * Formats the code points of a string.
	 * @param text String to format.
	 * @return code points as "U+0041 U+030A".
	 */
	private static String codePoints(String text) {
		StringBuilder ret = new StringBuilder();
		// Advances by charCount so a surrogate pair prints as one code point, not two halves.
		for(int i=0; i<text.length(); ) {
			int codePoint = text.codePointAt(i);
			// %04X pads to at least four digits; supplementary points print longer, like U+1F600.
			ret.append(String.format("U+%04X ", codePoint)); //$NON-NLS-1$
			i += Character.charCount(codePoint);
		}
		// Drops the trailing separator; empty input gives "".
		return ret.toString().trim();
	}

}
