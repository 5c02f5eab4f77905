/*
 * Prints and parses one fixed character. print always appends it and reports success. parse
 * returns offset+1 on a match; at end of input or on a mismatch it returns ~offset, so offset 4
 * gives -5. Whether two characters match is decided by parseContext.
 */
package unnamed;

public final class CharLiteralPrinter implements PrinterParser {
	public final char value;

	public CharLiteralPrinter(char value) {
		this.value = value;
	}

	@Override
	public boolean print(PrintContext printContext, StringBuilder stringBuilder) {
		stringBuilder.append(this.value);

		return true;
	}

	@Override
	public int parse(ParseContext parseContext, CharSequence string, int offset) {
		if (offset == string.length()) {
			return ~offset;
		} else {
			char charAt = string.charAt(offset);

			if (!parseContext.charEquals(value, charAt)) {
				return ~offset;
			}

			return offset + 1;
		}
	}

	@Override
	public final String toString() {
		char c = this.value;

		// 39 is the apostrophe, which is rendered as two apostrophes instead of being wrapped in
		// quotes.
		if (c == 39) {
			return "''";
		}
		return "'" + c + "'";
	}
}
