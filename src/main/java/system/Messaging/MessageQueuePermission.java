/*
 * Permission type for message queues that plugs into CodeAccessPermission and
 * IUnrestrictedPermission. Every constructor passes the same name, "MessageQueuePermission", to
 * the base class and keeps none of its other arguments. The query methods return fixed answers:
 * false for implies, IsUnrestricted and IsSubsetOf, and null for Copy, ToXml, Intersect and
 * getActions. Equality is by identity.
 */
package system.Messaging;

import java.security.Permission;

import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.Permissions.IUnrestrictedPermission;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;

public class MessageQueuePermission extends CodeAccessPermission implements IUnrestrictedPermission {
    public static final String AN_iNET = "system.messaging";

    private MessageQueuePermissionEntry msgQuePermEntries[];

    private MessageQueuePermissionAccess msgQueAccess;

    private MessageQueuePermissionEntryCollection _PermissionEntries;

    public MessageQueuePermission() {
        super("MessageQueuePermission");
    }

    public MessageQueuePermission(MessageQueuePermissionEntry permissionAccessEntries[]) {
        super("MessageQueuePermission");
    }


    public MessageQueuePermission(PermissionState state) {
        super("MessageQueuePermission");
        if ((state.value__ == PermissionState.None.value__) ||
                (state.value__ == PermissionState.Unrestricted.value__)) {
        }
    }

    public MessageQueuePermission(MessageQueuePermissionAccess permissionAccess, String path) {
        super("MessageQueuePermission");
    }

    public MessageQueuePermission(MessageQueuePermissionAccess permissionAccess, String machineName,
                                  String label, String category) {
        super("MessageQueuePermission");
    }

    public MessageQueuePermissionEntryCollection get_PermissionEntries() {
        return _PermissionEntries;
    }

    /**
     * Answers false for every argument, including null and this same object.
     */
    public boolean implies(Permission permission) {
        return false;
    }

    public boolean IsUnrestricted() {
        return false;
    }

    /**
     * Delegates to IsUnrestricted, so both interface entry points always give the same answer.
     */
    public boolean IsUnrestricted_IUnrestrictedPermission() {
        return IsUnrestricted();
    }

    public SecurityElement ToXml() {
        return null;
    }

    public IPermission Copy() {
        return null;
    }

    public void FromXml(SecurityElement elem) {

    }

    /**
     * A constant hash fits the identity-based equals, because equal objects always share a hash
     * code. Hashed collections still work, but every instance lands in the same bucket.
     */
    public int hashCode() {
        return -1;
    }

    public boolean equals(Object obj) {
        // Two distinct instances are never equal, even when built with the same arguments.
        return this == obj;
    }

    public boolean IsSubsetOf(IPermission target) {
        return false;

    }

    public IPermission Intersect(IPermission target) {
        return null;

    }

    public String getActions() {
        return null;
    }
}
