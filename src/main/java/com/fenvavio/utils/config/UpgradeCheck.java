/*
 * Holds the upgrade text and fills its {0} with the product name each time the message is asked
 * for, branded or not.
 */
package com.fenvavio.utils.config;

import java.text.MessageFormat;

/**
 * Tells the user how to upgrade the product.
 */
public class UpgradeCheck
{
	/**
	 * Upgrade text; {0} stands for the product name.
	 */
	private final String message;

	/**
	 * Constructor
	 * 
	 * @param message
	 *            - the upgrade text, {0} standing for the product name
	 */
	UpgradeCheck(String message)
	{
		this.message = message;
	}

	/**
	 * get the upgrade message
	 * 
	 * @param branded
	 *            - whether the product name in it carries the brand
	 * @return the upgrade message, without a closing full stop
	 */
	public String getUpgradeMessage(boolean branded)
	{
		// MessageFormat treats single quotes as escapes, so an apostrophe in the settings text
		// must be written as two.
		return MessageFormat.format(message, ProductConfiguration.getProductName(branded));
	}
}
