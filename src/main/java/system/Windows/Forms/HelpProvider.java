/*
 * Keeps per-control help settings in hashtables keyed by Control. Enabling help binds F1, while
 * the control's Swing component has focus, to one shared HelpAction. On F1 that action finds the
 * Control whose peer raised the event and checks its ShowHelp flag. It then raises OnHelpRequested
 * and either opens helpNamespace through Help.ShowHelp or shows the control's help string in a
 * popup just below the component.
 */
package system.Windows.Forms;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import system.ComponentModel.IExtenderProvider;
import system.ComponentModel.InvalidEnumArgumentException;
import system.ComponentModel.component;
import system.Drawing.point;
import system.Runtime.Remoting.Proxies.TransparentProxy;

/**
 * Provides the HelpString, HelpKeyword, HelpNavigator, and ShowHelp values for
 * the controls supplied to it.
 */
public class HelpProvider extends component implements IExtenderProvider {
    public final static String AN_iNET = "system.windows.forms";

    /**
     * When non-blank, F1 opens this target through Help.ShowHelp instead of showing the popup
     * text.
     */
    String helpNamespace = null;

    Hashtable helpStrings = null;
    Hashtable showHelp = null;
    Hashtable boundControls = null;
    Hashtable keywords = null;
    Hashtable navigators = null;

    /**
     * F1 with no modifier keys.
     */
    KeyStroke keyStroke = null;
    /**
     * One instance is shared by every registered component; it finds the target control from the
     * event source.
     */
    Action helpAction = null;

    public HelpProvider() {
        this.helpNamespace = null;
        helpStrings = new Hashtable();           //should be <control,helpstring>
        showHelp = new Hashtable();              //should be <control,boolean>
        boundControls = new Hashtable();
        keywords = new Hashtable();              //should be <control,keyword>
        navigators = new Hashtable();            //should be <control,helpnavigator>
        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
        helpAction = new HelpAction();
    }

    /**
     * This constructor leaves the tables, key stroke and action null. The property and F1 methods
     * need an instance built by the no-argument constructor.
     */
    public HelpProvider(TransparentProxy rp) {
        super(rp);
    }

    public void set_HelpNamespace(String helpNamespace) {
        this.helpNamespace = helpNamespace;
    }

    public String get_HelpNamespace() {
        return helpNamespace;
    }

    public boolean CanExtend(Object extobject) {
        // Only Control instances can receive these extender properties.
        return extobject instanceof Control;
    }

    @Override
    public boolean CanExtend_IExtenderProvider(Object extobject) {
        return this.CanExtend(extobject);
    }

    /**
     * Gets the value of the HelpKeyword property for the specified control.
     */
    public String GetHelpKeyword(Control control) {
        // An unset keyword reads as "" rather than null.
        Object obj = keywords.get(control);
        return (obj != null) ? (String) obj : "";
    }

    /**
     * Sets the value of the HelpKeyword property for the specified control.
     */
    public void SetHelpKeyword(Control control, String keyword) {
        // A null control or keyword is not stored, since Hashtable rejects null keys and values.
        // Any non-empty keyword also turns ShowHelp on and binds F1.
        if (control != null && keyword != null) {
            keywords.put(control, keyword);
        }
        if (keyword != null && keyword.length() > 0) {
            this.SetShowHelp(control, true);
        }
    }

    /**
     * Gets the value of the HelpNavigator property for the specified control.
     */
    public HelpNavigator GetHelpNavigator(Control control) {
        Object obj = navigators.get(control);
        // Controls with no stored navigator report AssociateIndex.
        return (obj != null) ? (HelpNavigator) obj : HelpNavigator.AssociateIndex;
    }

    /**
     * Sets the value of the HelpNavigator property for the specified control.
     */
    public void SetHelpNavigator(Control control, HelpNavigator helpNavigator) {
        // A null navigator raises InvalidEnumArgumentException. Any other navigator is stored and
        // also enables ShowHelp.
        if (helpNavigator != null && helpNavigator instanceof HelpNavigator) {
            navigators.put(control, helpNavigator);
            this.SetShowHelp(control, true);
        } else {
            throw new InvalidEnumArgumentException("Cannot convert to 'System.Windows.Forms.HelpNavigator'");
        }

    }

    /**
     * Gets the value of the HelpString property for the specified control.
     */
    public String GetHelpString(Control control) {
        Object obj = helpStrings.get(control);
        return (obj != null) ? (String) obj : "";
    }

    /**
     * Sets the value of the HelpString property for the specified control.
     */
    public void SetHelpString(Control control, String helpString) {
        // Stored even when empty; null clears it. Only a non-empty string enables help.
        if (helpString != null) {
            helpStrings.put(control, helpString);
        } else {
            helpStrings.remove(control);
        }
        if (helpString != null && helpString.length() > 0) {
            this.SetShowHelp(control, true);
            try {
                // SetShowHelp already registered the component, so this repeats the same bindings.
                // If the peer is not a JComponent, the cast throws and is swallowed, and the
                // string stays stored.
                RegisterHelpComponent((JComponent) control.getControl());
            } catch (Exception x) {
            }    //do nothing;
        }
    }

    /**
     * Indicates whether to display Help for the given control.
     */
    public boolean GetShowHelp(Control control) {
        // Controls never given a flag report false.
        Boolean b = null;
        Object obj = showHelp.get(control);
        if (obj != null) {
            b = (Boolean) obj;
            return b.booleanValue();
        }
        return false;
    }

    /**
     * Sets a value indicating whether to display Help for the specified control.
     */
    public void SetShowHelp(Control control, boolean isshowhelp) {
        // Even a false flag binds F1; HelpAction then returns early when it reads false.
        showHelp.put(control, new Boolean(isshowhelp));
        try {
            RegisterHelpComponent((JComponent) control.getControl());
        } catch (Exception x) {
        }    //do nothing;
    }

    /**
     * Removes the ShowHelp property value for the specified control.
     */
    public void ResetShowHelp(Control control) {
        // Unbinds F1 for this control even if a help string is still stored.
        showHelp.remove(control);
        try {
            RemoveHelpComponent((JComponent) control.getControl());
        } catch (Exception x) {
        }    //do nothing;
    }

    public String ToString() {
        return "System.Windows.Forms.HelpProvider, HelpNamespace: " + this.helpNamespace;
    }

    private void RegisterHelpComponent(JComponent helpcomponent) {
        // The WHEN_FOCUSED map means F1 fires only while this component has focus.
        InputMap inputMap = helpcomponent.getInputMap(JComponent.WHEN_FOCUSED);
        ActionMap actionMap = helpcomponent.getActionMap();
        if (inputMap != null && actionMap != null) {
            // Every component uses the same "helpKey" name and the same action object.
            inputMap.put(keyStroke, "helpKey");
            actionMap.put("helpKey", helpAction);
        }
    }

    private void RemoveHelpComponent(JComponent helpcomponent) {
        InputMap inputMap = helpcomponent.getInputMap(JComponent.WHEN_FOCUSED);
        ActionMap actionMap = helpcomponent.getActionMap();
        if (inputMap != null && actionMap != null) {
            // Only this component's maps change; other registered components keep their bindings.
            inputMap.remove(keyStroke);
            actionMap.remove("helpKey");
        }
    }

    /**
     * Inner class, so it reads the outer provider's tables and helpNamespace at the time F1 is
     * pressed.
     */
    class HelpAction extends AbstractAction {
        /* (non-Javadoc)
         * @see javax.swing.Action#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent e) {
            Control control = null;
            JComponent helpcomponent = (JComponent) e.getSource();
            // Searches the showHelp keys for the Control whose peer is the event source, comparing
            // by identity. A component whose control has no flag ends the action.
            Enumeration eu = showHelp.keys();
            while (eu.hasMoreElements()) {
                Control controltemp = (Control) eu.nextElement();
                if (controltemp.getControl() == helpcomponent) {
                    control = controltemp;
                    break;
                }
            }
            if (control == null) {
                return;
            }
            // The key came from showHelp, so the lookup finds a Boolean.
            boolean isshow = ((Boolean) showHelp.get(control)).booleanValue();
            if (!isshow) {
                return;
            }
            // Handlers run through OnHelpRequested before either form of help is shown. A null or
            // blank namespace selects the popup.
            if (helpNamespace != null && !helpNamespace.trim().equals("")) {
                java.awt.Point p = getHelpPoupPoint(
                        helpcomponent);
                control.OnHelpRequested(new HelpEventArgs(new point(p.x, p.y)));
                Help.ShowHelp(control, helpNamespace);
            } else {
                java.awt.Point p = getHelpPoupPoint(
                        helpcomponent);
                control.OnHelpRequested(new HelpEventArgs(new point(p.x, p.y)));
                // Without a stored help string, only the event is raised.
                String helpstring = (String) helpStrings.get(control);
                if (helpstring != null)
                    Help.ShowPopup(control, helpstring, new point(p.x, p.y));
            }
        }

        /**
         * Computes a point 8 pixels below the component's bottom edge. It adds each location up to
         * the Frame, then the Frame's own location. Example: height 20 at (10,30) in a panel at
         * (5,40) in a frame at (100,200) gives x 10+5+100=115, y 28+30+40+200=298. The component
         * needs a Frame ancestor.
         */
        private java.awt.Point getHelpPoupPoint(java.awt.Component helpcomponent) {
            java.awt.Point point = new java.awt.Point(0, 0);
            point.x = 0;
            point.y = helpcomponent.getHeight() + 8;
            while (!(helpcomponent instanceof java.awt.Frame)) {
                point.x += helpcomponent.getLocation().x;
                point.y += helpcomponent.getLocation().y;
                helpcomponent = helpcomponent.getParent();
            }
            point.x += helpcomponent.getLocation().x;
            point.y += helpcomponent.getLocation().y;
            return point;
        }
    }
}
