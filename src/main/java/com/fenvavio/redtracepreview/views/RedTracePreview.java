package com.fenvavio.redtracepreview.views;

import com.fenvavio.redtracepreview.Activator;
import com.fenvavio.utils.config.ProductConfiguration;
import com.fenvavio.utils.general.Utils;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * RedTracePreview View
 * 
 * This view shows the message that the product does not support Red Trace, together with a short description
 * of each Red Trace feature.
 */
public class RedTracePreview extends ViewPart
{
	/**
	 * The ID of the view as specified by the extension.
	 */
	public static final String ID = "com.fenvavio.redtracepreview.views.RedTracePreview"; //$NON-NLS-1$
	/**
	 * Text viewer field
	 */
	private TextViewer viewer;
	/**
	 * 'interrupt trace' action
	 */
	private Action interruptTraceAction;
	/**
	 * 'profile trace' action
	 */
	private Action profileTraceAction;
	/**
	 * 'datawatch trace' action
	 */
	private Action expTraceAction;
	/**
	 * Upgrade message (including standard text and product name/branding where necessary)
	 */
	private String upgradeMsg;

	/**
	 * Constructor
	 */
	public RedTracePreview()
	{
		// Built once when the view is created, so the product name and upgrade text are fixed for
		// the view's lifetime and reused by every feature description.
		upgradeMsg = String.format("%s does not support Red Trace.\n%s", ProductConfiguration.getProductName(true), ProductConfiguration.getUpgradeCheck().getUpgradeMessage(true));
	}
	
	/**
	 * callback for viewer control creation
	 * 
	 * @param parent - the parent for this viewer
	 */
	public void createPartControl(Composite parent)
	{
		// Set the layout
		parent.setLayout(new FillLayout());

		// Get the text font
		FontRegistry fontRegistry = JFaceResources.getFontRegistry();
		Font font = fontRegistry.get(JFaceResources.TEXT_FONT);

		// Create the viewer
		viewer = new TextViewer(parent, SWT.MULTI | SWT.V_SCROLL
				| SWT.READ_ONLY);
		viewer.getControl().setFont(font);

		// Set the contents of the viewer
		Document doc = new Document(upgradeMsg);
		viewer.setDocument(doc);

		// Set the help context ID so F1 shows the right help
		PlatformUI.getWorkbench()
				.getHelpSystem()
				.setHelp(viewer.getControl(),
						"com.fenvavio.redtracepreview.viewer"); //$NON-NLS-1$

		// Create toolbar, menu and context menu actions
		makeActions();
		hookContextMenu();
		contributeToActionBars();
	}
	
	/**
	 * hook menu
	 */
	private void hookContextMenu()
	{
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		// The menu is emptied each time it is shown, so fillContextMenu adds the three actions
		// again on every opening.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener()
		{
			public void menuAboutToShow(IMenuManager manager)
			{
				fillContextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		// Registering with the viewer as selection provider lets other plug-ins contribute to the
		// "additions" group.
		getSite().registerContextMenu(menuMgr, viewer);
	}

	/**
	 * contribute actions to the action bar
	 */
	private void contributeToActionBars()
	{
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}

	/**
	 * fill pull-down menu
	 * @param manager
	 */
	private void fillLocalPullDown(IMenuManager manager)
	{
		manager.add(profileTraceAction);
		manager.add(interruptTraceAction);
		manager.add(expTraceAction);
	}

	/**
	 * fill context menu
	 * @param manager
	 */
	private void fillContextMenu(IMenuManager manager)
	{
		manager.add(profileTraceAction);
		manager.add(interruptTraceAction);
		manager.add(expTraceAction);
		manager.add(new Separator("additions")); //$NON-NLS-1$
	}

	/**
	 * fill local tool bar
	 * @param manager
	 */
	private void fillLocalToolBar(IToolBarManager manager)
	{
		manager.add(profileTraceAction);
		manager.add(interruptTraceAction);
		manager.add(expTraceAction);
	}

	/**
	 * make actions
	 */
	private void makeActions()
	{
		// profile trace
		profileTraceAction = new Action()
		{
			public void run()
			{
				// Passes itself so handleAction can tell by identity which of the three actions
				// fired.
				handleAction(this);
			}
		};
		profileTraceAction.setText("Profile Trace"); //$NON-NLS-1$
		profileTraceAction.setToolTipText("Profile Trace"); //$NON-NLS-1$
		profileTraceAction.setImageDescriptor(Activator.getDefault()
				.getImageDescriptor("profile")); //$NON-NLS-1$

		// interrupt trace
		interruptTraceAction = new Action()
		{
			public void run()
			{
				handleAction(this);
			}
		};
		interruptTraceAction.setText("Interrupt Trace"); //$NON-NLS-1$
		interruptTraceAction.setToolTipText("Interrupt Trace"); //$NON-NLS-1$
		interruptTraceAction.setImageDescriptor(Activator.getDefault()
				.getImageDescriptor("interrupt")); //$NON-NLS-1$

		// exp trace
		expTraceAction = new Action()
		{
			public void run()
			{
				handleAction(this);
			}
		};
		expTraceAction.setText("Datawatch Trace"); //$NON-NLS-1$
		expTraceAction.setToolTipText("Datawatch Trace"); //$NON-NLS-1$
		expTraceAction.setImageDescriptor(Activator.getDefault()
				.getImageDescriptor("exptrace")); //$NON-NLS-1$
	}

	/**
	 * handle menu action
	 * @param action
	 */
	void handleAction(Action action)
	{
		String features;
		// Actions are matched by identity, so only the three instances created in makeActions
		// produce a description. Any other action gets an empty description under the upgrade
		// message.
		if (action == profileTraceAction)
		{
			features = "Profile trace provides a statistical execution profile by sampling the PC at a given rate. "
					+ "It is non-intrusive and can be used to profile code hotspots. ";
		}
		else if (action == interruptTraceAction)
		{
			features = "Interrupt trace captures when interrupts occur on the target. It captures the address together with the entry and exit times of the handler. "
					+ "It is non-intrusive and can be used to optimize interrupt handlers.";
		}
		else if (action == expTraceAction)
		{
			features = "Datawatch trace traces all accesses to selected memory locations. It captures the address, value and PC of the access and can be filtered on Read, Write or Both. Up to 4 addresses can be watched simultaneously."
					+ " It is non-intrusive and can be used to trace how a variable value changes over time, or to track rogue accesses.";
		}
		else
		{
			features = new String();
		}

		// Wrapped at 80 characters because the viewer has neither word wrap nor a horizontal
		// scroll bar, so longer lines would be cut off.
		features = Utils.wrapText(features, 80);
		// The argument indexes put the upgrade message first, then a full stop and a blank line,
		// then the wrapped feature text.
		String docText = String.format("%2$s.\n\n%1$s", features, upgradeMsg);
		Document doc = new Document(docText);
		// Replacing the document discards the previous text, so only the most recently chosen
		// feature's description is shown.
		viewer.setDocument(doc);
	}

	/** 
	 * set the focus to this control
	 */
	public void setFocus()
	{
		viewer.getControl().setFocus();
	}
}
