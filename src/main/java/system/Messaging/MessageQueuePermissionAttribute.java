package system.Messaging;

import system.Security.IPermission;
import system.Security.Permissions.CodeAccessSecurityAttribute;
import system.Security.Permissions.SecurityAction;

// MessageQueuePermissionAttribute is an attribute that allows declarative security
// for MessageQueuePermission.
public class MessageQueuePermissionAttribute extends CodeAccessSecurityAttribute {
    public static final String AN_iNET = "system.messaging";

    /**
     * The fields are public, so direct writes bypass the setters. Every value stays null until it
     * is assigned.
     */
    public String _Category;
    public String _Label;
    public String _MachineName;
    public String _Path;
    public MessageQueuePermissionAccess _PermissionAccess;

    public MessageQueuePermissionAttribute() {
    }

    /**
     * The security action goes to the base attribute. The queue fields start null with either
     * constructor.
     */
    public MessageQueuePermissionAttribute(SecurityAction action) {
        super(action);
    }

    // Gets or sets the category of the queue for which this permission grants access.
    // 评论：*已实现。
    public String get_Category() {
        return _Category;
    }

    public void set_Category(String value) {
        _Category = value;
    }

    // Gets or sets the queue label for which this permission grants access.
    // 评论：*已实现。
    public String get_Label() {
        return _Label;
    }

    public void set_Label(String value) {
        _Label = value;
    }

    // Gets or sets the computer name that identifies the computer for which this permission grants access.
    // 评论：*已实现。
    public String get_MachineName() {
        return _MachineName;
    }

    public void set_MachineName(String value) {
        _MachineName = value;
    }

    // Gets or sets the Message Queuing path for the queue for which this permission grants access.
    // 评论：*已实现。
    public String get_Path() {
        return _Path;
    }

    public void set_Path(String value) {
        _Path = value;
    }

    // Gets or sets a value that describes the type of access permitted for the queue.
    // 评论：*已实现。
    public MessageQueuePermissionAccess get_PermissionAccess() {
        return _PermissionAccess;
    }

    /**
     * No check is made, so null or any access value is stored as given.
     */
    public void set_PermissionAccess(MessageQueuePermissionAccess mqpa) {
        _PermissionAccess = mqpa;
    }

    public IPermission CreatePermission() {
        return null;
    }
}
