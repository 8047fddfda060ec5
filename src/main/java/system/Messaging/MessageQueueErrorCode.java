/*
 * Named error codes for message-queue operations, each a static instance of this system.Enum
 * subclass built from a negative value that fits in 32 bits. Every value lies between Base
 * (-1072824320) and Base+130, and no two constants share a value, so a code matches at most one
 * name. The constants are listed by name, not by value. MessageQueueException holds a plain int
 * and wraps it in a fresh instance of this class on request, which is never one of the objects
 * below, so any lookup has to go by the stored value.
 */
package system.Messaging;

//auto-local-reference:system.messaging
public  class MessageQueueErrorCode extends system.Enum 
{
  
	/**
	 * The no-argument form leaves the value to whatever the system.Enum default constructor sets;
	 * every named constant uses the long form below.
	 */
	public MessageQueueErrorCode()  {}	
	
	/**
	 * Takes a long even though every constant here fits in an int. An int passed in, as
	 * MessageQueueException does, widens with its sign kept, so -1072824283 arrives unchanged.
	 */
	public MessageQueueErrorCode(long val){super(val);}

	/**
	 * Base+37, between CannotImpersonateClient at Base+36 and PrivilegeNotHeld at Base+38.
	 */
	public static final system.Messaging.MessageQueueErrorCode AccessDenied = new system.Messaging.MessageQueueErrorCode(-1072824283);
	/**
	 * Base+53, between ComputerDoesNotSupportEncryption (Base+51) and CouldNotGetUserSid
	 * (Base+54).
	 */
	public static final system.Messaging.MessageQueueErrorCode BadSecurityContext = new system.Messaging.MessageQueueErrorCode(-1072824267);
	/**
	 * The lowest value in the set. Every other constant equals Base plus an offset from 1 to 130,
	 * so subtracting -1072824320 gives a small index: -1072824283 - (-1072824320) = 37 for
	 * AccessDenied.
	 */
	public static final system.Messaging.MessageQueueErrorCode Base = new system.Messaging.MessageQueueErrorCode(-1072824320);
	/**
	 * Base+26, directly after IllegalPropertyVt (Base+25) and before IOTimeout (Base+27).
	 */
	public static final system.Messaging.MessageQueueErrorCode BufferOverflow = new system.Messaging.MessageQueueErrorCode(-1072824294);
	/**
	 * The certificate-store entries sit at Base+111 (create) and Base+112 (open), inside the run
	 * from Base+100 to Base+130 that has no gaps.
	 */
	public static final system.Messaging.MessageQueueErrorCode CannotCreateCertificateStore = new system.Messaging.MessageQueueErrorCode(-1072824209);
	/**
	 * CannotHashDataEx, CannotSignDataEx, CannotCreateHashEx and FailVerifySignatureEx occupy
	 * Base+127, 128, 129 and 130, the four highest values. FailVerifySignatureEx is the largest of
	 * all.
	 */
	public static final system.Messaging.MessageQueueErrorCode CannotCreateHashEx = new system.Messaging.MessageQueueErrorCode(-1072824191);
	/**
	 * Base+119, next to CannotJoinDomain at Base+118 and GuidNotMatching at Base+120.
	 */
	public static final system.Messaging.MessageQueueErrorCode CannotCreateOnGlobalCatalog = new system.Messaging.MessageQueueErrorCode(-1072824201);
	public static final system.Messaging.MessageQueueErrorCode CannotGetDistinguishedName = new system.Messaging.MessageQueueErrorCode(-1072824194);
	public static final system.Messaging.MessageQueueErrorCode CannotGrantAddGuid = new system.Messaging.MessageQueueErrorCode(-1072824206);
	public static final system.Messaging.MessageQueueErrorCode CannotHashDataEx = new system.Messaging.MessageQueueErrorCode(-1072824193);
	public static final system.Messaging.MessageQueueErrorCode CannotImpersonateClient = new system.Messaging.MessageQueueErrorCode(-1072824284);
	public static final system.Messaging.MessageQueueErrorCode CannotJoinDomain = new system.Messaging.MessageQueueErrorCode(-1072824202);
	public static final system.Messaging.MessageQueueErrorCode CannotLoadMsmqOcm = new system.Messaging.MessageQueueErrorCode(-1072824205);
	public static final system.Messaging.MessageQueueErrorCode CannotOpenCertificateStore = new system.Messaging.MessageQueueErrorCode(-1072824208);
	public static final system.Messaging.MessageQueueErrorCode CannotSetCryptographicSecurityDescriptor = new system.Messaging.MessageQueueErrorCode(-1072824212);
	public static final system.Messaging.MessageQueueErrorCode CannotSignDataEx = new system.Messaging.MessageQueueErrorCode(-1072824192);
	/**
	 * Base+109. CannotSetCryptographicSecurityDescriptor above is Base+108 and
	 * EncryptionProviderNotSupported is Base+107.
	 */
	public static final system.Messaging.MessageQueueErrorCode CertificateNotProvided = new system.Messaging.MessageQueueErrorCode(-1072824211);
	public static final system.Messaging.MessageQueueErrorCode ComputerDoesNotSupportEncryption = new system.Messaging.MessageQueueErrorCode(-1072824269);
	/**
	 * The corrupted-data entries are not contiguous: internal certificate at Base+45, security
	 * data at Base+48, personal store at Base+49, and the deleted-queue case far above at
	 * Base+104.
	 */
	public static final system.Messaging.MessageQueueErrorCode CorruptedInternalCertificate = new system.Messaging.MessageQueueErrorCode(-1072824275);
	public static final system.Messaging.MessageQueueErrorCode CorruptedPersonalCertStore = new system.Messaging.MessageQueueErrorCode(-1072824271);
	public static final system.Messaging.MessageQueueErrorCode CorruptedQueueWasDeleted = new system.Messaging.MessageQueueErrorCode(-1072824216);
	public static final system.Messaging.MessageQueueErrorCode CorruptedSecurityData = new system.Messaging.MessageQueueErrorCode(-1072824272);
	public static final system.Messaging.MessageQueueErrorCode CouldNotGetAccountInfo = new system.Messaging.MessageQueueErrorCode(-1072824265);
	public static final system.Messaging.MessageQueueErrorCode CouldNotGetUserSid = new system.Messaging.MessageQueueErrorCode(-1072824266);
	/**
	 * Base+72. Base+71 is unused, so a code with that value has no name in this class.
	 */
	public static final system.Messaging.MessageQueueErrorCode DeleteConnectedNetworkInUse = new system.Messaging.MessageQueueErrorCode(-1072824248);
	public static final system.Messaging.MessageQueueErrorCode DependentClientLicenseOverflow = new system.Messaging.MessageQueueErrorCode(-1072824217);
	/**
	 * DsError (Base+67) is one above DsIsFull (Base+66).
	 */
	public static final system.Messaging.MessageQueueErrorCode DsError = new system.Messaging.MessageQueueErrorCode(-1072824253);
	public static final system.Messaging.MessageQueueErrorCode DsIsFull = new system.Messaging.MessageQueueErrorCode(-1072824254);
	/**
	 * Base+76, with Base+77 unassigned before TransactionImport.
	 */
	public static final system.Messaging.MessageQueueErrorCode DtcConnect = new system.Messaging.MessageQueueErrorCode(-1072824244);
	public static final system.Messaging.MessageQueueErrorCode EncryptionProviderNotSupported = new system.Messaging.MessageQueueErrorCode(-1072824213);
	public static final system.Messaging.MessageQueueErrorCode FailVerifySignatureEx = new system.Messaging.MessageQueueErrorCode(-1072824190);
	public static final system.Messaging.MessageQueueErrorCode FormatNameBufferTooSmall = new system.Messaging.MessageQueueErrorCode(-1072824289);
	/**
	 * Generic is Base+1, Property is Base+2 and QueueNotFound is Base+3; Base+4 has no constant.
	 */
	public static final system.Messaging.MessageQueueErrorCode Generic = new system.Messaging.MessageQueueErrorCode(-1072824319);
	public static final system.Messaging.MessageQueueErrorCode GuidNotMatching = new system.Messaging.MessageQueueErrorCode(-1072824200);
	public static final system.Messaging.MessageQueueErrorCode IllegalContext = new system.Messaging.MessageQueueErrorCode(-1072824229);
	public static final system.Messaging.MessageQueueErrorCode IllegalCriteriaColumns = new system.Messaging.MessageQueueErrorCode(-1072824264);
	public static final system.Messaging.MessageQueueErrorCode IllegalCursorAction = new system.Messaging.MessageQueueErrorCode(-1072824292);
	public static final system.Messaging.MessageQueueErrorCode IllegalEnterpriseOperation = new system.Messaging.MessageQueueErrorCode(-1072824207);
	public static final system.Messaging.MessageQueueErrorCode IllegalFormatName = new system.Messaging.MessageQueueErrorCode(-1072824290);
	public static final system.Messaging.MessageQueueErrorCode IllegalMessageProperties = new system.Messaging.MessageQueueErrorCode(-1072824255);
	public static final system.Messaging.MessageQueueErrorCode IllegalOperation = new system.Messaging.MessageQueueErrorCode(-1072824220);
	public static final system.Messaging.MessageQueueErrorCode IllegalPrivateProperties = new system.Messaging.MessageQueueErrorCode(-1072824197);
	public static final system.Messaging.MessageQueueErrorCode IllegalPropertyId = new system.Messaging.MessageQueueErrorCode(-1072824263);
	public static final system.Messaging.MessageQueueErrorCode IllegalPropertySize = new system.Messaging.MessageQueueErrorCode(-1072824261);
	/**
	 * IllegalPropertyValue (Base+24) starts the run that ends with BufferOverflow at Base+26.
	 * Base+21 to Base+23 hold no constant.
	 */
	public static final system.Messaging.MessageQueueErrorCode IllegalPropertyValue = new system.Messaging.MessageQueueErrorCode(-1072824296);
	public static final system.Messaging.MessageQueueErrorCode IllegalPropertyVt = new system.Messaging.MessageQueueErrorCode(-1072824295);
	public static final system.Messaging.MessageQueueErrorCode IllegalQueuePathName = new system.Messaging.MessageQueueErrorCode(-1072824300);
	public static final system.Messaging.MessageQueueErrorCode IllegalQueueProperties = new system.Messaging.MessageQueueErrorCode(-1072824259);
	public static final system.Messaging.MessageQueueErrorCode IllegalRelation = new system.Messaging.MessageQueueErrorCode(-1072824262);
	public static final system.Messaging.MessageQueueErrorCode IllegalRestrictionPropertyId = new system.Messaging.MessageQueueErrorCode(-1072824260);
	public static final system.Messaging.MessageQueueErrorCode IllegalSecurityDescriptor = new system.Messaging.MessageQueueErrorCode(-1072824287);
	/**
	 * IllegalSort (Base+16) and IllegalUser (Base+17) follow unassigned Base+14 and Base+15.
	 */
	public static final system.Messaging.MessageQueueErrorCode IllegalSort = new system.Messaging.MessageQueueErrorCode(-1072824304);
	/**
	 * Base+92, one above IllegalContext at Base+91 despite the distant listing.
	 */
	public static final system.Messaging.MessageQueueErrorCode IllegalSortPropertyId = new system.Messaging.MessageQueueErrorCode(-1072824228);
	public static final system.Messaging.MessageQueueErrorCode IllegalUser = new system.Messaging.MessageQueueErrorCode(-1072824303);
	public static final system.Messaging.MessageQueueErrorCode InsufficientProperties = new system.Messaging.MessageQueueErrorCode(-1072824257);
	public static final system.Messaging.MessageQueueErrorCode InsufficientResources = new system.Messaging.MessageQueueErrorCode(-1072824281);
	public static final system.Messaging.MessageQueueErrorCode InvalidCertificate = new system.Messaging.MessageQueueErrorCode(-1072824276);
	/**
	 * InvalidParameter (Base+6), InvalidHandle (Base+7), OperationCanceled (Base+8) and
	 * SharingViolation (Base+9) form one run. QueueExists sits just below at Base+5.
	 */
	public static final system.Messaging.MessageQueueErrorCode InvalidHandle = new system.Messaging.MessageQueueErrorCode(-1072824313);
	public static final system.Messaging.MessageQueueErrorCode InvalidOwner = new system.Messaging.MessageQueueErrorCode(-1072824252);
	public static final system.Messaging.MessageQueueErrorCode InvalidParameter = new system.Messaging.MessageQueueErrorCode(-1072824314);
	/**
	 * Base+27. It is placed here by name order ignoring case, not by value.
	 */
	public static final system.Messaging.MessageQueueErrorCode IOTimeout = new system.Messaging.MessageQueueErrorCode(-1072824293);
	public static final system.Messaging.MessageQueueErrorCode LabelBufferTooSmall = new system.Messaging.MessageQueueErrorCode(-1072824226);
	public static final system.Messaging.MessageQueueErrorCode MachineExists = new system.Messaging.MessageQueueErrorCode(-1072824256);
	/**
	 * Base+13. ServiceNotAvailable is Base+11, and Base+10 and Base+12 are unused.
	 */
	public static final system.Messaging.MessageQueueErrorCode MachineNotFound = new system.Messaging.MessageQueueErrorCode(-1072824307);
	public static final system.Messaging.MessageQueueErrorCode MessageAlreadyReceived = new system.Messaging.MessageQueueErrorCode(-1072824291);
	public static final system.Messaging.MessageQueueErrorCode MessageStorageFailed = new system.Messaging.MessageQueueErrorCode(-1072824278);
	public static final system.Messaging.MessageQueueErrorCode MissingConnectorType = new system.Messaging.MessageQueueErrorCode(-1072824235);
	/**
	 * MqisReadOnlyMode is Base+96 and MqisServerEmpty, listed after it, is one lower at Base+95.
	 */
	public static final system.Messaging.MessageQueueErrorCode MqisReadOnlyMode = new system.Messaging.MessageQueueErrorCode(-1072824224);
	public static final system.Messaging.MessageQueueErrorCode MqisServerEmpty = new system.Messaging.MessageQueueErrorCode(-1072824225);
	/**
	 * Base+19, just under IllegalQueuePathName at Base+20; Base+18 is unused.
	 */
	public static final system.Messaging.MessageQueueErrorCode NoDs = new system.Messaging.MessageQueueErrorCode(-1072824301);
	public static final system.Messaging.MessageQueueErrorCode NoEntryPointMsmqOcm = new system.Messaging.MessageQueueErrorCode(-1072824204);
	public static final system.Messaging.MessageQueueErrorCode NoGlobalCatalogInDomain = new system.Messaging.MessageQueueErrorCode(-1072824196);
	public static final system.Messaging.MessageQueueErrorCode NoInternalUserCertificate = new system.Messaging.MessageQueueErrorCode(-1072824273);
	public static final system.Messaging.MessageQueueErrorCode NoMsmqServersOnDc = new system.Messaging.MessageQueueErrorCode(-1072824203);
	public static final system.Messaging.MessageQueueErrorCode NoMsmqServersOnGlobalCatalog = new system.Messaging.MessageQueueErrorCode(-1072824195);
	/**
	 * NoResponseFromObjectServer, ObjectServerNotAvailable and QueueNotAvailable are Base+73, 74
	 * and 75.
	 */
	public static final system.Messaging.MessageQueueErrorCode NoResponseFromObjectServer = new system.Messaging.MessageQueueErrorCode(-1072824247);
	public static final system.Messaging.MessageQueueErrorCode ObjectServerNotAvailable = new system.Messaging.MessageQueueErrorCode(-1072824246);
	public static final system.Messaging.MessageQueueErrorCode OperationCanceled = new system.Messaging.MessageQueueErrorCode(-1072824312);
	public static final system.Messaging.MessageQueueErrorCode PrivilegeNotHeld = new system.Messaging.MessageQueueErrorCode(-1072824282);
	public static final system.Messaging.MessageQueueErrorCode Property = new system.Messaging.MessageQueueErrorCode(-1072824318);
	public static final system.Messaging.MessageQueueErrorCode PropertyNotAllowed = new system.Messaging.MessageQueueErrorCode(-1072824258);
	public static final system.Messaging.MessageQueueErrorCode ProviderNameBufferTooSmall = new system.Messaging.MessageQueueErrorCode(-1072824221);
	public static final system.Messaging.MessageQueueErrorCode PublicKeyDoesNotExist = new system.Messaging.MessageQueueErrorCode(-1072824198);
	/**
	 * PublicKeyNotFound (Base+121) is one below PublicKeyDoesNotExist (Base+122), the reverse of
	 * their listed order.
	 */
	public static final system.Messaging.MessageQueueErrorCode PublicKeyNotFound = new system.Messaging.MessageQueueErrorCode(-1072824199);
	public static final system.Messaging.MessageQueueErrorCode QDnsPropertyNotSupported = new system.Messaging.MessageQueueErrorCode(-1072824210);
	/**
	 * Base+90, directly below IllegalContext at Base+91.
	 */
	public static final system.Messaging.MessageQueueErrorCode QueueDeleted = new system.Messaging.MessageQueueErrorCode(-1072824230);
	public static final system.Messaging.MessageQueueErrorCode QueueExists = new system.Messaging.MessageQueueErrorCode(-1072824315);
	public static final system.Messaging.MessageQueueErrorCode QueueNotAvailable = new system.Messaging.MessageQueueErrorCode(-1072824245);
	public static final system.Messaging.MessageQueueErrorCode QueueNotFound = new system.Messaging.MessageQueueErrorCode(-1072824317);
	public static final system.Messaging.MessageQueueErrorCode RemoteMachineNotAvailable = new system.Messaging.MessageQueueErrorCode(-1072824215);
	public static final system.Messaging.MessageQueueErrorCode ResultBufferTooSmall = new system.Messaging.MessageQueueErrorCode(-1072824250);
	/**
	 * The buffer-too-small codes are spread out: FormatName at Base+31, SenderId at Base+34,
	 * SecurityDescriptor at Base+35, User at Base+40, SenderCertificate at Base+43, Result at
	 * Base+70, Label at Base+94, SymmetricKey at Base+97, Signature at Base+98 and ProviderName at
	 * Base+99.
	 */
	public static final system.Messaging.MessageQueueErrorCode SecurityDescriptorBufferTooSmall = new system.Messaging.MessageQueueErrorCode(-1072824285);
	public static final system.Messaging.MessageQueueErrorCode SenderCertificateBufferTooSmall = new system.Messaging.MessageQueueErrorCode(-1072824277);
	public static final system.Messaging.MessageQueueErrorCode SenderIdBufferTooSmall = new system.Messaging.MessageQueueErrorCode(-1072824286);
	public static final system.Messaging.MessageQueueErrorCode ServiceNotAvailable = new system.Messaging.MessageQueueErrorCode(-1072824309);
	public static final system.Messaging.MessageQueueErrorCode SharingViolation = new system.Messaging.MessageQueueErrorCode(-1072824311);
	public static final system.Messaging.MessageQueueErrorCode SignatureBufferTooSmall = new system.Messaging.MessageQueueErrorCode(-1072824222);
	/**
	 * Base+86, one above MissingConnectorType at Base+85.
	 */
	public static final system.Messaging.MessageQueueErrorCode StaleHandle = new system.Messaging.MessageQueueErrorCode(-1072824234);
	public static final system.Messaging.MessageQueueErrorCode SymmetricKeyBufferTooSmall = new system.Messaging.MessageQueueErrorCode(-1072824223);
	/**
	 * The transaction codes are Import at Base+78, Usage at Base+80, Sequence at Base+81 and
	 * Enlist at Base+88. Base+79 is unassigned between the first two.
	 */
	public static final system.Messaging.MessageQueueErrorCode TransactionEnlist = new system.Messaging.MessageQueueErrorCode(-1072824232);
	public static final system.Messaging.MessageQueueErrorCode TransactionImport = new system.Messaging.MessageQueueErrorCode(-1072824242);
	public static final system.Messaging.MessageQueueErrorCode TransactionSequence = new system.Messaging.MessageQueueErrorCode(-1072824239);
	public static final system.Messaging.MessageQueueErrorCode TransactionUsage = new system.Messaging.MessageQueueErrorCode(-1072824240);
	/**
	 * Base+69, one below ResultBufferTooSmall at Base+70.
	 */
	public static final system.Messaging.MessageQueueErrorCode UnsupportedAccessMode = new system.Messaging.MessageQueueErrorCode(-1072824251);
	public static final system.Messaging.MessageQueueErrorCode UnsupportedFormatNameOperation = new system.Messaging.MessageQueueErrorCode(-1072824288);
	/**
	 * Base+106. IllegalOperation at Base+100 opens the top run.
	 */
	public static final system.Messaging.MessageQueueErrorCode UnsupportedOperation = new system.Messaging.MessageQueueErrorCode(-1072824214);
	public static final system.Messaging.MessageQueueErrorCode UserBufferTooSmall = new system.Messaging.MessageQueueErrorCode(-1072824280);
	/**
	 * WksCantServeClient (Base+102) is one above WriteNotAllowed (Base+101), the reverse of their
	 * listed order.
	 */
	public static final system.Messaging.MessageQueueErrorCode WksCantServeClient = new system.Messaging.MessageQueueErrorCode(-1072824218);
	public static final system.Messaging.MessageQueueErrorCode WriteNotAllowed = new system.Messaging.MessageQueueErrorCode(-1072824219);

	/**
	 * The same string as the AN_iNET constant in every class of this package, matching the name in
	 * the auto-local-reference line.
	 */
	public static final String  AN_iNET = "system.messaging";
}
