/*
 * Holds a mutable set of service settings, each a public field with a getter and setter that read
 * or write it directly with no checks, so null strings, null enum values and any int are accepted
 * as they are. Enum-typed settings start from fixed defaults, strings start as null, and
 * ServiceDomain.Enter takes an instance of this class. Because the fields are public, assigning
 * them directly has the same effect as calling the setters.
 */
package system.EnterpriseServices;

import system.Guid;
import system.Objectpeer;

public class ServiceConfig extends Objectpeer {
  public final static String AN_iNET = "system.enterpriseservices";

  public ServiceConfig() {
  }

  public void Init() {
  }

  /**
   * Starts at None, the value 0 of ThreadPoolOption.
   */
  public ThreadPoolOption _ThreadPool = ThreadPoolOption.None;

  public ThreadPoolOption get_ThreadPool() {
    return _ThreadPool;
  }

  public void set_ThreadPool(ThreadPoolOption value) {
    _ThreadPool = value;
  }

  /**
   * Inheritance starts at Inherit and Binding at NoBinding, so a fresh instance never holds null
   * for either.
   */
  public InheritanceOption _Inheritance = InheritanceOption.Inherit;

  public InheritanceOption get_Inheritance() {
    return _Inheritance;
  }

  public void set_Inheritance(InheritanceOption value) {
    _Inheritance = value;
  }

  public BindingOption _Binding = BindingOption.NoBinding;

  public BindingOption get_Binding() {
    return _Binding;
  }

  public void set_Binding(BindingOption value) {
    _Binding = value;
  }

  /**
   * Defaults to Disabled, value 0, whereas TransactionAttribute starts its own option at Required.
   */
  public TransactionOption _Transaction = TransactionOption.Disabled;

  public TransactionOption get_Transaction() {
    return _Transaction;
  }

  public void set_Transaction(TransactionOption value) {
    _Transaction = value;
  }

  /**
   * Starts at Any (0), whereas TransactionAttribute starts its isolation at Serializable.
   */
  public TransactionIsolationLevel _IsolationLevel = TransactionIsolationLevel.
                        Any;

  public TransactionIsolationLevel get_IsolationLevel() {
    return _IsolationLevel;
  }

  public void set_IsolationLevel(TransactionIsolationLevel value) {
    _IsolationLevel = value;
  }

  /**
   * Has no initializer, so Java gives it 0, unlike TransactionAttribute, whose timeout starts at
   * -1.
   */
  public int _TransactionTimeout;

  public int get_TransactionTimeout() {
    return _TransactionTimeout;
  }

  public void set_TransactionTimeout(int value) {
    _TransactionTimeout = value;
  }

  /**
   * The tip URL and the description stay null until a setter assigns them.
   */
  public String _TipUrl = null;

  public String get_TipUrl() {
    return _TipUrl;
  }

  public void set_TipUrl(String value) {
    _TipUrl = value;
  }

  public String _TransactionDescription = null;

  public String get_TransactionDescription() {
    return _TransactionDescription;
  }

  public void set_TransactionDescription(String value) {
    _TransactionDescription = value;
  }

  public void set_BringYourOwnTransaction(ITransaction value) {
  }

  /**
   * Starts at Disabled (0), while SynchronizationAttribute built with no argument uses Required.
   */
  public SynchronizationOption _Synchronization = SynchronizationOption.
      Disabled;

  public SynchronizationOption get_Synchronization() {
    return _Synchronization;
  }

  public void set_Synchronization(SynchronizationOption value) {
    _Synchronization = value;
  }

  /**
   * The IIS, COMTI and tracking flags all start false, and the tracking names below stay null
   * until set.
   */
  public boolean _IISIntrinsicsEnabled = false;

  public boolean get_IISIntrinsicsEnabled() {
    return _IISIntrinsicsEnabled;
  }

  public void set_IISIntrinsicsEnabled(boolean value) {
    _IISIntrinsicsEnabled = value;
  }

  public boolean _COMTIIntrinsicsEnabled = false;

  public boolean get_COMTIIntrinsicsEnabled() {
    return _COMTIIntrinsicsEnabled;
  }

  public void set_COMTIIntrinsicsEnabled(boolean value) {
    _COMTIIntrinsicsEnabled = value;
  }

  public boolean _TrackingEnabled = false;

  public boolean get_TrackingEnabled() {
    return _TrackingEnabled;
  }

  public void set_TrackingEnabled(boolean value) {
    _TrackingEnabled = value;
  }

  public String _TrackingAppName = null;

  public String get_TrackingAppName() {
    return _TrackingAppName;
  }

  public void set_TrackingAppName(String value) {
    _TrackingAppName = value;
  }

  public String _TrackingComponentName = null;

  public String get_TrackingComponentName() {
    return _TrackingComponentName;
  }

  public void set_TrackingComponentName(String value) {
    _TrackingComponentName = value;
  }

  /**
   * Starts at Ignore (0), and the Sxs directory and name stay null until assigned.
   */
  public SxsOption _SxsOption = SxsOption.Ignore;

  public SxsOption get_SxsOption() {
    return _SxsOption;
  }

  public void set_SxsOption(SxsOption value) {
    _SxsOption = value;
  }

  public String _SxsDirectory = null;

  public String get_SxsDirectory() {
    return _SxsDirectory;
  }

  public void set_SxsDirectory(String value) {
    _SxsDirectory = value;
  }

  public String _SxsName = null;

  public String get_SxsName() {
    return _SxsName;
  }

  public void set_SxsName(String value) {
    _SxsName = value;
  }

  /**
   * Starts at Ignore, just as SxsOption does.
   */
  public PartitionOption _PartitionOption = PartitionOption.Ignore;

  public PartitionOption get_PartitionOption() {
    return _PartitionOption;
  }

  public void set_PartitionOption(PartitionOption value) {
    _PartitionOption = value;
  }

  /**
   * Starts as Guid.Empty rather than null.
   */
  public Guid _PartitionId = Guid.Empty;

  public Guid get_PartitionId() {
    return _PartitionId;
  }

  public void set_PartitionId(Guid value) {
    _PartitionId = value;
  }
}
