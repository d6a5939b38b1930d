package cloud.talbeza.pos;

/**
 * What the clerk has keyed on the POS keypad.
 */
public class Input {
	public StringBuffer sb = new StringBuffer();

	public StringBuffer sb() {
		return sb;
	}

	public void append(String s) {
		sb.append(s);
	}

	public void clear() {
		sb.setLength(0);
	}

	/**
	 * Also drops a quantity keyed with the multiply key, which lives in the same buffer.
	 */
	public void clearAll() {
		clear();
	}

	public String getString() {
		return sb.toString();
	}

	/**
	 * The leading digits as a number, 0 when there are none.
	 */
	public int getInt() {
		int i = 0;
		while (i < sb.length() && i < 9 && Character.isDigit(sb.charAt(i))) i++;
		return i == 0 ? 0 : Integer.parseInt(sb.substring(0, i));
	}

	public int length() {
		return sb.length();
	}

	public boolean hasInput() {
		return sb.length() > 0;
	}
}
