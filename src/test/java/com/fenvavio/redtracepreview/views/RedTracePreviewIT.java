/*
 * Integration tests that open the Red Trace preview in the active workbench page and check what
 * the user sees. They check the read-only upgrade message, the three actions in the toolbar, view
 * menu and context menu, the description each action shows, and the viewer's help context.
 * openView runs before each test to open the view and build the expected message from the same
 * product settings the code reads.
 */
package com.fenvavio.redtracepreview.views;

import static org.junit.Assert.*;

import com.fenvavio.redtracepreview.Activator;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.help.HelpSystem;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.Bundle;

/**
 * Opens the view in the running workbench and uses it as a user would.
 */
public class RedTracePreviewIT
{
	/**
	 * Expected action labels, in the order every toolbar and menu must list them.
	 */
	private static final String[] ACTIONS = { "Profile Trace", "Interrupt Trace", "Datawatch Trace" };
	private RedTracePreview view;
	private TextViewer viewer;
	private String upgradeMessage;

	@Before
	public void openView() throws Exception
	{
		view = (RedTracePreview) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(RedTracePreview.ID);
		// The viewer field is private, so it is read by reflection. Renaming it in RedTracePreview
		// makes this throw NoSuchFieldException.
		Field field = RedTracePreview.class.getDeclaredField("viewer");
		field.setAccessible(true);
		viewer = (TextViewer) field.get(view);
		ResourceBundle settings = ResourceBundle.getBundle("com.fenvavio.utils.config.product");
		// Builds the branded name straight from the settings rather than through
		// ProductConfiguration, so a fault there shows up as a mismatch.
		String name = settings.getString("product.brand") + " " + settings.getString("product.name");
		upgradeMessage = name + " does not support Red Trace.\n" + MessageFormat.format(settings.getString("upgrade.message"), name);
	}

	/**
	 * Keeps only the action items, in the manager's order, and skips separators and other
	 * contributions.
	 */
	private static List<IAction> actions(IContributionManager manager)
	{
		List<IAction> actions = new ArrayList<>();
		for (IContributionItem item : manager.getItems())
		{
			if (item instanceof ActionContributionItem)
			{
				actions.add(((ActionContributionItem) item).getAction());
			}
		}
		return actions;
	}

	@Test
	public void startsAndShowsUpgradeMessageWithActions()
	{
		assertEquals(Bundle.ACTIVE, Activator.getDefault().getBundle().getState());
		assertEquals(upgradeMessage, viewer.getDocument().get());
		assertFalse(viewer.isEditable());
		assertFalse(viewer.getControl().getParent().getLayoutData() instanceof Layout);
		IActionBars bars = view.getViewSite().getActionBars();
		for (IContributionManager manager : List.of(bars.getToolBarManager(), bars.getMenuManager()))
		{
			List<IAction> actions = actions(manager);
			assertEquals(ACTIONS.length, actions.size());
			for (int i = 0; i < ACTIONS.length; i++)
			{
				assertEquals(ACTIONS[i], actions.get(i).getText());
				// Asks for the icon at 100% zoom. Null here means the icon could not be loaded.
				assertNotNull(actions.get(i).getImageDescriptor().getImageData(100));
			}
		}
		Menu menu = viewer.getControl().getMenu();
		// The context menu may be filled only when shown, so a Show event is sent first to create
		// its items.
		menu.notifyListeners(SWT.Show, new Event());
		MenuItem[] items = menu.getItems();
		for (int i = 0; i < ACTIONS.length; i++)
		{
			assertEquals(ACTIONS[i], items[i].getText());
			assertNotNull(items[i].getImage());
		}
	}

	@Test
	public void eachActionShowsItsDescriptionUnderUpgradeMessage()
	{
		List<String> shown = new ArrayList<>();
		for (IAction action : actions(view.getViewSite().getActionBars().getToolBarManager()))
		{
			action.run();
			String text = viewer.getDocument().get();
			// The last occurrence being at index 0 means the text starts with the message, a full
			// stop and a blank line, and that prefix does not appear again later.
			assertEquals(0, text.lastIndexOf(upgradeMessage + ".\n\n"));
			// The 3 skips the full stop and the two newlines.
			String description = text.substring(upgradeMessage.length() + 3);
			assertFalse(description.isEmpty());
			for (String line : description.split("\n"))
			{
				// No description line may exceed 80 characters. The line is passed as the failure
				// message.
				assertTrue(line, line.length() <= 80);
			}
			// Each action must show a different description.
			assertFalse(shown.contains(description));
			shown.add(description);
		}
		assertEquals(ACTIONS.length, shown.size());
	}

	@Test
	public void viewerHelpContextExists()
	{
		// Passes only if the help system can resolve the viewer's context id.
		assertNotNull(HelpSystem.getContext("com.fenvavio.redtracepreview.viewer"));
	}
}
