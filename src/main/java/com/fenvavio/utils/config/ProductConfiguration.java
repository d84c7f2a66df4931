/*
 * Reads the product brand, name and upgrade text from one resource bundle, loaded once when the
 * class is first used. getProductName optionally puts the brand before the name, and
 * getUpgradeCheck wraps the upgrade text, which is later filled with that name.
 */
package com.fenvavio.utils.config;

import java.util.ResourceBundle;

/**
 * The product's name and upgrade check, read from the settings file product.properties beside this class.
 */
public class ProductConfiguration
{
	/**
	 * The settings.
	 */
	private static final ResourceBundle SETTINGS = ResourceBundle.getBundle("com.fenvavio.utils.config.product"); //$NON-NLS-1$

	/**
	 * get the product name
	 * 
	 * @param branded
	 *            - whether the brand goes before the name
	 * @return the product name
	 */
	public static String getProductName(boolean branded)
	{
		String name = SETTINGS.getString("product.name"); //$NON-NLS-1$
		// With branded true, a brand "X" and name "Y" give "X Y". A missing key makes getString
		// throw MissingResourceException.
		return branded ? SETTINGS.getString("product.brand") + " " + name : name; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * get the upgrade check
	 * 
	 * @return the upgrade check, with the upgrade text from the settings
	 */
	public static UpgradeCheck getUpgradeCheck()
	{
		return new UpgradeCheck(SETTINGS.getString("upgrade.message")); //$NON-NLS-1$
	}
}
