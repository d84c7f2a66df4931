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
		String wrapped = Utils.wrapText(text, 13);
		for (String line : wrapped.split("\n"))
		{
			assertTrue(line, line.length() <= 13);
		}
		assertEquals("one two three\nfour five six\nseven eight\nnine ten\neleven twelve\nthirteen", wrapped);
		assertEquals("", Utils.wrapText("", 80));
	}
}
