/*
 * Wraps space-separated words greedily into lines no wider than a given width.
 */
package com.fenvavio.utils.general;

/**
 * General helpers.
 */
public class Utils
{
	/**
	 * wrap text at spaces into lines of at most width characters (a word longer than width stands
	 * on a line of its own)
	 * 
	 * @param text
	 *            - the text to wrap
	 * @param width
	 *            - the longest line
	 * @return the wrapped text, lines separated by '\n'
	 */
	public static String wrapText(String text, int width)
	{
		StringBuilder wrapped = new StringBuilder();
		int lineLength = 0;
		for (String word : text.split(" ")) //$NON-NLS-1$
		{
			// Splitting on single spaces gives empty strings for a leading space or a run of
			// spaces, so they are skipped and add no width.
			if (word.isEmpty())
			{
				continue;
			}
			if (lineLength > 0)
			{
				// The 1 is the separating space. At width 13 after "one two" (7), "three" needs
				// 7+1+5=13 and fits, while "four" next goes to a new line.
				boolean fits = lineLength + 1 + word.length() <= width;
				wrapped.append(fits ? ' ' : '\n');
				// Zero because the word appended next begins the new line.
				lineLength = fits ? lineLength + 1 : 0;
			}
			wrapped.append(word);
			lineLength += word.length();
		}
		return wrapped.toString();
	}
}
