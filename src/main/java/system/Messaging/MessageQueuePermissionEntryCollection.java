package system.Messaging;

import system.Collections.CollectionBase;
import system.object;

// Contains a strongly typed collection of MessageQueuePermissionEntry
// objects.
public class MessageQueuePermissionEntryCollection extends CollectionBase {
    public static final String AN_iNET = "system.messaging";
    public MessageQueuePermissionEntry _Item;

    public MessageQueuePermissionEntry get_Item(int index) {
        return _Item;
    }


    public int Add(MessageQueuePermissionEntry value) {
        return 0;
    }


    public void AddRange(MessageQueuePermissionEntry value[]) {

    }


    public void AddRange(MessageQueuePermissionEntryCollection value) {
    }


    public boolean Contains(MessageQueuePermissionEntry value) {
        return false;
    }


    public void CopyTo(MessageQueuePermissionEntry array[], int index) {

    }


    public int IndexOf(MessageQueuePermissionEntry value) {
        return 0;
    }


    public void Insert(int index, MessageQueuePermissionEntry value) {

    }


    public void Remove(MessageQueuePermissionEntry value) {

    }


    // A method controlling the behavior of the base Collection class's Clear
    // method.
    protected void OnClear() {
    }


    // A method controlling the behavior of the base Collection class's Insert
    // method.
    protected void OnInsert(int index, Object value) {
    }


    // A method controlling the behavior of the base Collection class's Remove
    // method.
    protected void OnRemove(int index, Object value) {
    }


    // A method controlling the behavior of the base Collection class's Set method.
    protected void OnSet(int index, object oldValue, object newValue) {
    }
}
