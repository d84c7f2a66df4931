/*
 * Base for plug-in activators that runs a subclass's own set-up once the UI plug-in has started.
 * It also finds PNG icons in the running bundle's icons folder by name.
 */
package com.fenvavio.utils.general;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Common base of the plug-in activators: starts the plug-in, then hands on to post_start.
 */
public abstract class AbstractCommonActivator extends AbstractUIPlugin
{
	/**
	 * start the plug-in, then call post_start
	 * 
	 * @param context
	 *            - the OSGI bundle context
	 */
	public void start(BundleContext context) throws Exception
	{
		// super.start must come first so that the plug-in is started before post_start runs. If it
		// throws, post_start is never called.
		super.start(context);
		post_start(context);
	}

	/**
	 * handler for plug-in post start
	 * 
	 * @param context
	 *            - the OSGI bundle context
	 */
	public abstract void post_start(BundleContext context);

	/**
	 * get the descriptor of one of this plug-in's icons
	 * 
	 * @param name
	 *            - the icon's name, without folder or extension
	 * @return the descriptor of icons/&lt;name&gt;.png, or null if there is no such icon
	 */
	public ImageDescriptor getImageDescriptor(String name)
	{
		// The symbolic name is that of the running subclass's bundle, so for the name "run" the
		// icon is looked up at icons/run.png in that bundle.
		return imageDescriptorFromPlugin(getBundle().getSymbolicName(), "icons/" + name + ".png"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
