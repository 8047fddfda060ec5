/*
 * Description attribute whose first get_Description call copies the base description into the
 * description value and sets a flag; every later call returns the base description directly.
 */
package system.Messaging;

import system.ComponentModel.DescriptionAttribute;

//MessagingDescriptionAttribute 。继承 DescriptionAttribute
public class MessagingDescriptionAttribute extends DescriptionAttribute {
    public static final String AN_iNET = "system.messaging";
    private boolean replaced = false;

    public MessagingDescriptionAttribute(String description) {
        super(description);
    }

    public String get_Description() {
        if (replaced) {
            return super.get_Description();
        }
        replaced = true;
        super.set_DescriptionValue(super.get_Description());
        return super.get_Description();
    }
}
