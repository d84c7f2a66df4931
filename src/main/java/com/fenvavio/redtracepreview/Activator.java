package com.fenvavio.redtracepreview;

import com.fenvavio.utils.general.AbstractCommonActivator;

import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class Activator extends AbstractCommonActivator
{
	// The shared instance.
	private static Activator instance = null;

	/**
	 * get plugin's instance
	 * 
	 * @return plugin's instance
	 */
	public static Activator getDefault()
	{
		// Holds null until the framework constructs the activator; the view reads image
		// descriptors through this instance when creating its actions.
		return instance;
	}

	/**
	 * The constructor.
	 */
	public Activator()
	{
		instance = this;
	}

	/**
	 * handler for plug-in post start
	 * 
	 * @param context
	 *            - the OSGI bundle context
	 */
	public void post_start(BundleContext context)
	{
	}
}
