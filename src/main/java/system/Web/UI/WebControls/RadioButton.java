/*
 * Renders one radio input and updates its checked state from posted form data. GroupName is kept
 * in view state, and GetIdenticalGroupName adds the naming-container part of UniqueID to it. That
 * same name is written as the input's name and used as the key when reading the posted value.
 * OnPreRender must run before rendering so that an empty group name is replaced by UniqueID.
 */
package system.Web.UI.WebControls;

import system.Collections.Specialized.NameValueCollection;
import system.EventArgs;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.UI.IPostBackDataHandler;
import system.string;

public class RadioButton extends CheckBox implements IPostBackDataHandler{

  public static final String AN_iNET = "system.web";

  public RadioButton() {
  }
  
  /**
   * Keeps UniqueID up to and including its last ':' and appends the group name. For example,
   * UniqueID "f:p:rb" with GroupName "g" gives "f:p:g". Without a ':' the group name is returned
   * unchanged.
   */
  private String GetIdenticalGroupName() {
    String groupName = "";
    String uniqueId = "";
    int index = 0;
    groupName = get_GroupName();
    uniqueId = get_UniqueID();
    index = string.LastIndexOf(uniqueId, ':');
    if (index >= 0) {
      groupName = string.Concat(string.Substring(uniqueId, 0, index + 1), groupName);
    }
    return groupName;
  }

  /**
   * Uses the explicit "value" attribute first, then the ID, then the UniqueID. Rendering and
   * LoadPostData both call this, so the value written to the page is the value that is matched
   * when the form is posted.
   */
  public String GetValueAttribute() {
    String value = "";
    value = super.get_Attributes().get_Item("value");
    if (value == null) {
      if (get_ID() != null) {
        value = get_ID();
        return value;
      }
      value = get_UniqueID();
    }
    return value;
  }

  /**
   * The lookup uses the group name instead of postDataKey, because every button in a group posts
   * under that one name. The method returns true only when the posted value matches this button's
   * value and the button was not checked yet. A button that is no longer posted is unchecked
   * without reporting a change.
   */
  public boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection) {
    String postValue = postCollection.get_Item(GetIdenticalGroupName());
    boolean isChecked = false;
    if (postValue != null && postValue.equals(GetValueAttribute())) {
      if (!super.get_Checked()) {
        super.set_Checked(true);
        isChecked = true;
      }
      return isChecked;
    }
    if (super.get_Checked()) {
      super.set_Checked(false);
    }
    return isChecked;
  }

  /**
   * LoadPostData only reports a change when this button turns from unchecked to checked, so this
   * event follows only that transition.
   */
  public void RaisePostDataChangedEvent_IPostBackDataHandler() {
    super.OnCheckedChanged(EventArgs.Empty);
  }

  public void OnPreRender(EventArgs eArgs) {
    super.OnPreRender(eArgs);
    // Only unchecked, enabled buttons are registered. The browser posts under the group name
    // rather than this button's own key, so registration is what asks the page to hand this button
    // the posted data.
    if (super.get_Page() != null && !super.get_Checked() && super.get_Enabled()) {
      super.get_Page().RegisterRequiresPostBack(this);
    }
    // An ungrouped button becomes its own group. For example, UniqueID "a:b" sets GroupName to
    // "a:b", so the rendered name is "a:a:b".
    if (get_GroupName().length() == 0) {
      set_GroupName(get_UniqueID());
    }
  }

  public void RenderInputTag(HtmlTextWriter wr, String clientID) {
    String accessKey = "";
    wr.AddAttribute(new HtmlTextWriterAttribute(17L), clientID);
    wr.AddAttribute(new HtmlTextWriterAttribute(35L), "radio");
    // Writes the same name that LoadPostData looks up.
    wr.AddAttribute(new HtmlTextWriterAttribute(20L), GetIdenticalGroupName());
    wr.AddAttribute(new HtmlTextWriterAttribute(37L), GetValueAttribute());
    if (super.get_Checked()) {
      wr.AddAttribute(new HtmlTextWriterAttribute(9L), "checked");
    }
    if (super.get_AutoPostBack()) {
      // Calls get_Page(), so AutoPostBack needs the button to have a page.
      wr.AddAttribute(new HtmlTextWriterAttribute(23L), super.get_Page().GetPostBackClientEvent(this, ""));
      wr.AddAttribute("language", "javascript");
    }
    accessKey = super.get_AccessKey();
    if (accessKey.length() > 0) {
      wr.AddAttribute(new HtmlTextWriterAttribute(0L), accessKey);
    }
    int tabIndex = super.get_TabIndex();
    // A tab index of zero is left out, and other values are formatted with invariant culture.
    if (tabIndex != 0) {
      wr.AddAttribute(new HtmlTextWriterAttribute(32L),
          Int32.ToString(tabIndex, NumberFormatInfo.get_InvariantInfo()));
    }
    wr.RenderBeginTag(new HtmlTextWriterTag(47L));
    wr.RenderEndTag();
  }

  /**
   * Returns an empty string rather than null when unset, so the length test in OnPreRender is safe
   * to call.
   */
  public String get_GroupName() {
    String groupName = "";
    groupName = (String)super.get_ViewState().get_Item("GroupName");
    if (groupName != null) {
      return groupName;
    }
    return "";
  }

  public void set_GroupName(String val) {
    super.get_ViewState().set_Item("GroupName", val);
  }

}
