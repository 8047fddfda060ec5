package system.Drawing.Printing;

/**
 * Class QueryPageSettingsEventArgs
 */
public class QueryPageSettingsEventArgs extends PrintEventArgs {
    public static final String AN_iNET = "system.drawing";
    //
    // Fields
    //

    private PageSettings pageSettings;

    //
    // Constructors
    //

    public QueryPageSettingsEventArgs(PageSettings _pageSettings) {
        // Stored as given, including null; only the setter substitutes default page settings.
        this.pageSettings = _pageSettings;
    }

    //
    // Property Definitions
    //

    /**
     * Gets or sets the page settings to use for the current page of this
     * print document.
     */
    public PageSettings get_PageSettings() {
        return this.pageSettings;
    }

    // A null value is replaced by new default page settings
    public void set_PageSettings(PageSettings value) {
        if (value == null) {
            value = new PageSettings();
        }
        this.pageSettings = value;
    }
}
