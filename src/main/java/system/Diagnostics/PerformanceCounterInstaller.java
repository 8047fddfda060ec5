/*
 * Installer component that gathers counter definitions for one category. It creates that category
 * on Install, and on Uninstall deletes it only when the uninstall action is Remove. Counters are
 * added through get_Counters, or copied from PerformanceCounter components by CopyFromComponent,
 * which can also take the category name and help from an existing category. Rollback only logs a
 * message.
 */
package system.Diagnostics;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IDictionary;
import system.ComponentModel.IComponent;
import system.ComponentModel.InvalidEnumArgumentException;
import system.Configuration.Install.ComponentInstaller;
import system.Configuration.Install.UninstallAction;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;

public class PerformanceCounterInstaller extends ComponentInstaller {
    /**
     * The default constructor starts with an empty name, an empty help text, an empty counter list
     * and the NoAction uninstall action.
     */
    public  static final String AN_iNET = "system.configuration.install";    public String categoryName;
    public CounterCreationDataCollection counters;
    public String categoryHelp;
    public UninstallAction uninstallAction;

    public PerformanceCounterInstaller() {
        categoryName = "";
        counters = new CounterCreationDataCollection();
        categoryHelp = "";
        this.uninstallAction = UninstallAction.NoAction;
    }

    /**
     * No field is set here, so categoryName, counters, categoryHelp and uninstallAction stay null.
     */
    public PerformanceCounterInstaller(TransparentProxy rp) {
        super(rp);
    }

    public String get_CategoryName() {
        return this.categoryName;
    }

    public void set_CategoryName(String value) {
        if(value == null) {
            throw new ArgumentNullException("value");
        } else {
            this.categoryName = value;
        }
    }

    public String get_CategoryHelp() {
        return this.categoryHelp;
    }

    public void set_CategoryHelp(String value) {
        if(value == null) {
            throw new ArgumentNullException("value");
        } else {
            this.categoryHelp = value;
        }
    }

    public CounterCreationDataCollection get_Counters() {
        return this.counters;
    }

    public UninstallAction get_UninstallAction() {
        return this.uninstallAction;
    }

    public void set_UninstallAction(UninstallAction value) {
        // Rejects any value that Enum.IsDefined does not find in the UninstallAction type looked
        // up by name.
        if(!system.Enum.IsDefined(Type.GetType("System.Configuration.Install.UninstallAction,system.configuration.install", null), value)) {
            throw new InvalidEnumArgumentException("value", value.value__, Type.GetType("System.Configuration.Install.UninstallAction,system.configuration.install", null));
        } else {
            this.uninstallAction = value;
        }
    }
    /**
     * Accepts only a PerformanceCounter that has a category name. Once counters exist, every later
     * component must have the same category name (exact equals). The new entry gets type
     * NumberOfItems32 and empty help by default. Only when the installer had no category name yet,
     * the category exists and it holds this counter, does the entry take the counter's own type
     * and help. So only the first copied counter can pick up real values.
     */
    public void CopyFromComponent(IComponent component) {
        if(!(component instanceof PerformanceCounter)) {
            throw new ArgumentException("NotAPerformanceCounter");
        } else {
            PerformanceCounter counter = (PerformanceCounter)component;
            if(counter.get_CategoryName() != null && counter.get_CategoryName().length() != 0) {
                if(this.get_Counters().get_Count() > 0 && !this.get_CategoryName().equals(counter.get_CategoryName())) {
                    throw new ArgumentException("NewCategory");
                } else {
                    PerformanceCounterType type = PerformanceCounterType.NumberOfItems32;
                    String help = "";
                    if(this.get_CategoryName() == null || this.get_CategoryName().length() == 0) {
                        this.set_CategoryName(counter.get_CategoryName());
                        if(PerformanceCounterCategory.Exists(this.get_CategoryName(), counter.get_MachineName())) {
                            PerformanceCounterCategory cat = new PerformanceCounterCategory(this.get_CategoryName(), counter.get_MachineName());
                            this.set_CategoryHelp(cat.get_CategoryHelp());
                            if(cat.CounterExists(counter.get_CounterName())) {
                                type = counter.get_CounterType();
                                help = counter.get_CounterHelp();
                            }
                        }
                    }

                    CounterCreationData data = new CounterCreationData(counter.get_CounterName(), help, type);
                    this.get_Counters().Add(data);
                }
            } else {
                throw new ArgumentException("IncompletePerformanceCounter");
            }
        }
    }

    public void DoRollback(IDictionary state) {
        super.get_Context().LogMessage("RestoringPerformanceCounter:" + this.get_CategoryName());
    }

    /**
     * Runs the base install, logs, then creates the category on the local machine; Create throws
     * if the category already exists.
     */
    public void Install(IDictionary stateSaver) {
        super.Install(stateSaver);
        super.get_Context().LogMessage("CreatingPerformanceCounter:" + this.get_CategoryName());
        PerformanceCounterCategory.Create(this.get_CategoryName(), this.get_CategoryHelp(), this.get_Counters());
    }

    public void Rollback(IDictionary savedState) {
        super.Rollback(savedState);
        this.DoRollback(savedState);
    }

    /**
     * After the base uninstall, the category is deleted only when the action is Remove; NoAction
     * leaves it in the file.
     */
    public void Uninstall(IDictionary savedState) {
        super.Uninstall(savedState);
        if(this.get_UninstallAction().value__ == UninstallAction.Remove.value__) {
            super.get_Context().LogMessage("RemovingPerformanceCounter:" + this.get_CategoryName());
            PerformanceCounterCategory.Delete(this.get_CategoryName());
        }

    }
}
