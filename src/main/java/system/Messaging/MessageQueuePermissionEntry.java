package system.Messaging;

// Provides a single permission entry that will be mapped into the ACL granting
// access to a Message Queuing resource for a set of users.
public class MessageQueuePermissionEntry {
    public static final String AN_iNET = "system.messaging";
    /**
     * The fields are public and there are no setters, so values change after construction only
     * through direct field writes.
     */
    public String _Category;
    public String _Label;
    public String _MachineName;
    public String _Path;
    public MessageQueuePermissionAccess _PermissionAccess;

    public MessageQueuePermissionEntry() {
    }


    /**
     * Path form: machine name, label and category stay null.
     */
    public MessageQueuePermissionEntry(MessageQueuePermissionAccess permissionAccess, String path) {
        _PermissionAccess = permissionAccess;
        _Path = path;
    }

    /**
     * Machine-name form: path stays null. An entry names its queue either by path or by these
     * three values.
     */
    public MessageQueuePermissionEntry(MessageQueuePermissionAccess permissionAccess, String machineName, String label, String category) {
        _PermissionAccess = permissionAccess;
        _MachineName = machineName;
        _Label = label;
        _Category = category;
    }


    // Gets the category of the queue associated with this permission entry.
    public String get_Category() {
        return _Category;
    }


    // Gets the label of the queue associated with this permission entry.
    public String get_Label() {
        return _Label;
    }

    // Gets the computer name associated with this permission entry.
    public String get_MachineName() {
        return _MachineName;
    }


    // Gets the Message Queuing path associated with this permission entry.
    public String get_Path() {
        return _Path;
    }


    // Gets a MessageQueuePermissionAccess indicating the type of access permitted
    // for the resource associated with this permission entry.
    public MessageQueuePermissionAccess get_PermissionAccess() {
        return _PermissionAccess;
    }
}
