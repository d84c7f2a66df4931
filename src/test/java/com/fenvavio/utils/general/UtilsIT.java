/*
 * Checks wrapText's line breaks at a narrow width, on text with a trailing space and on empty
 * input.
 */
package com.fenvavio.utils.general;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The wrapping rules that the feature descriptions rest on.
 */
public class UtilsIT
{
	@Test
	public void wrapTextKeepsWordsWithinWidth()
	{
		String text = "one two three four five six seven eight nine ten eleven twelve thirteen ";
		// "one two three" exactly fills width 13, and the trailing space adds nothing at the end.
		assertEquals("one two three\nfour five six\nseven eight\nnine ten\neleven twelve\nthirteen", Utils.wrapText(text, 13));
		assertEquals("", Utils.wrapText("", 80));
	}
}
