/*
 * Holds a fixed snapshot of cache policy values. The long constructor assigns every field, and
 * most getters return a field unchanged. The array getters hand out clones, so changing a returned
 * array does not alter the stored one. A few getters derive their answer. Cacheability maps one
 * internal value to Private. Sliding expiration and valid-until-expires store ints where only 1
 * counts as on. HasValidationPolicy combines the validation-related settings into one answer.
 */
package system.Web;

import system.DateTime;
import system.Objectpeer;
import system.TimeSpan;

/**
 * Contains the settings for an HttpCachePolicy instance.
 */
public class HttpCachePolicySettings extends Objectpeer {
   public boolean _isModified;
   public ValidationCallbackInfo[] _validationCallbackInfo;
   public HttpResponseHeader _headerCacheControl;
   public HttpResponseHeader _headerPragma;
   public HttpResponseHeader _headerExpires;
   public HttpResponseHeader _headerLastModified;
   public HttpResponseHeader _headerEtag;
   public HttpResponseHeader _headerVaryBy;
   public boolean _noServerCaching;
   public String _cacheExtension;
   public boolean _noTransforms;
   public String[] _varyByHeaderValues;
   public String[] _varyByParamValues;
   public String _varyByCustom;
   public HttpCacheability _cacheability;
   public boolean _noStore;
   public String[] _privateFields;
   public String[] _noCacheFields;
   public DateTime _utcExpires;
   public boolean _isExpiresSet;
   public TimeSpan _maxAge;
   public boolean _isMaxAgeSet;
   public TimeSpan _proxyMaxAge;
   public boolean _isProxyMaxAgeSet;
   /**
    * Stored as an int; get_SlidingExpiration treats only 1 as true, and the raw value is available
    * through get_SlidingExpirationInternal.
    */
   public int _slidingExpiration;
   public TimeSpan _slidingDelta;
   public DateTime _utcTimestampCreated;
   /**
    * Stored as an int; only 1 can make get_ValidUntilExpires true, and even then only when the
    * other validation settings are off.
    */
   public int _validUntilExpires;
   public int _allowInHistory;
   public HttpCacheRevalidation _revalidation;
   public DateTime _utcLastModified;
   public boolean _isLastModifiedSet;
   public String _etag;
   public boolean _generateLastModifiedFromFiles;
   public boolean _generateEtagFromFiles;

   /**
    * Leaves every field at its Java default: false, 0 or null.
    */
   public HttpCachePolicySettings() { }

   // *** Accessor properties for settings ***

   public boolean get_IsModified() {
      return _isModified;
   }

   public ValidationCallbackInfo[] get_ValidationCallbackInfo() {
      return _validationCallbackInfo;
   }

   public HttpResponseHeader get_HeaderCacheControl() {
      return _headerCacheControl;
   }

   public HttpResponseHeader get_HeaderPragma() {
      return _headerPragma;
   }

   public HttpResponseHeader get_HeaderExpires() {
      return _headerExpires;
   }

   public HttpResponseHeader get_HeaderLastModified() {
      return _headerLastModified;
   }

   public HttpResponseHeader get_HeaderEtag() {
      return _headerEtag;
   }

   public HttpResponseHeader get_HeaderVaryBy() {
      return _headerVaryBy;
   }

   public boolean get_NoServerCaching() {
      return _noServerCaching;
   }

   public String get_CacheExtension() {
      return _cacheExtension;
   }

   public boolean get_NoTransforms() {
      return _noTransforms;
   }

   public String[] get_VaryByHeaders() {
      // Returns null when no headers were set, otherwise a shallow copy of the array.
      return (_varyByHeaderValues == null) ? null :
         _varyByHeaderValues.clone();
   }

   public String[] get_VaryByParams() {
      return (_varyByParamValues == null) ? null :
         _varyByParamValues.clone();
   }

   /**
    * True only when param values exist and the first entry is the empty string, so {""} gives true
    * and {"id"} gives false. This assumes a non-null array has at least one element.
    */
   public boolean get_IgnoreParams() {
      return ( (_varyByParamValues != null) &&
              _varyByParamValues[0].length() == 0);
   }

   public HttpCacheability get_CacheabilityInternal() {
      return _cacheability;
   }

   /**
    * The value 6 is reported to callers as Private, while get_CacheabilityInternal still returns
    * the raw value. This method reads value__ without a null check, so _cacheability must be set.
    */
   public HttpCacheability get_Cacheability() {
      // Internal cacheability value 6 is reported as Private.
      if ( _cacheability.value__ == 6)
         return HttpCacheability.Private;

      return _cacheability;
   }

   public boolean get_NoStore() {
      return _noStore;
   }

   public String[] get_PrivateFields() {
      // Like the other array getters, this clones so callers get their own copy.
      return (_privateFields == null) ? null :
         _privateFields.clone();
   }

   public String[] get_NoCacheFields() {
      return (_noCacheFields == null) ? null :
         _noCacheFields.clone();
   }

   public DateTime get_UtcExpires() {
      return _utcExpires;
   }

   public boolean get_IsExpiresSet() {
      return _isExpiresSet;
   }

   public TimeSpan get_MaxAge() {
      return _maxAge;
   }

   public boolean get_IsMaxAgeSet() {
      return _isMaxAgeSet;
   }

   public TimeSpan get_ProxyMaxAge() {
      return _proxyMaxAge;
   }

   public boolean get_IsProxyMaxAgeSet() {
      return _isProxyMaxAgeSet;
   }

   public int get_SlidingExpirationInternal() {
      return _slidingExpiration;
   }

   public boolean get_SlidingExpiration() {
      // For example, _slidingExpiration of 1 gives true, while 0 or any other int gives false.
      return _slidingExpiration == 1;
   }

   public TimeSpan get_SlidingDelta() {
      return _slidingDelta;
   }

   public DateTime get_UtcTimestampCreated() {
      return _utcTimestampCreated;
   }

   public int get_ValidUntilExpiresInternal() {
      return _validUntilExpires;
   }

   public boolean get_ValidUntilExpires() {
      // Every condition must hold. For example, _validUntilExpires = 1 with _generateEtagFromFiles
      // = true yields false, because file-based ETag generation overrides it.
      return (_validUntilExpires == 1 &&
              get_SlidingExpiration() == false &&
              get_GenerateLastModifiedFromFiles() == false &&
              get_GenerateEtagFromFiles() == false &&
              get_ValidationCallbackInfo() == null);
   }

   public int get_AllowInHistoryInternal() {
      // There is no boolean form of this setting; callers get the raw int.
      return _allowInHistory;
   }

   public HttpCacheRevalidation get_Revalidation() {
      return _revalidation;
   }

   public DateTime get_UtcLastModified() {
      return _utcLastModified;
   }

   public boolean get_IsLastModifiedSet() {
      return _isLastModifiedSet;
   }

   public String get_ETag() {
      return _etag;
   }

   public boolean get_GenerateLastModifiedFromFiles() {
      return _generateLastModifiedFromFiles;
   }

   public boolean get_GenerateEtagFromFiles() {
      return _generateEtagFromFiles;
   }

   public String get_VaryByCustom() {
      return _varyByCustom;
   }

   ///////////////////////////////////////////////////
   //
   // Determine if the cache applied any validation
   // policy (expiration, file-based generation or
   // validation callbacks)
   //

   public boolean HasValidationPolicy() {
      // Because get_ValidUntilExpires is false whenever one of the other three settings is on,
      // those other checks still catch that case. For example, _validUntilExpires = 1 with
      // _generateEtagFromFiles = true returns true through the ETag check.
      return (get_ValidUntilExpires() == true ||
              get_GenerateLastModifiedFromFiles() == true ||
              get_GenerateEtagFromFiles() == true ||
              get_ValidationCallbackInfo() != null);
   }

   /**
    * Creates a settings object from the given values.
    */
   public HttpCachePolicySettings(boolean isModified,
                                  ValidationCallbackInfo[] validationCallbackInfo,
                                  boolean noServerCaching,
                                  String cacheExtension,
                                  boolean noTransforms,
                                  String[] varyByHeaderValues,
                                  String[] varyByParamValues,
                                  String varyByCustom,
                                  HttpCacheability cacheability,
                                  boolean noStore,
                                  String[] privateFields,
                                  String[] noCacheFields,
                                  DateTime utcExpires,
                                  boolean isExpiresSet,
                                  TimeSpan maxAge,
                                  boolean isMaxAgeSet,
                                  TimeSpan proxyMaxAge,
                                  boolean isProxyMaxAgeSet,
                                  int slidingExpiration,
                                  TimeSpan slidingDelta,
                                  DateTime utcTimestampCreated,
                                  int validUntilExpires,
                                  int allowInHistory,
                                  HttpCacheRevalidation revalidation,
                                  DateTime utcLastModified,
                                  boolean isLastModifiedSet,
                                  String etag,
                                  boolean generateLastModifiedFromFiles,
                                  boolean generateEtagFromFiles,
                                  HttpResponseHeader headerCacheControl,
                                  HttpResponseHeader headerPragma,
                                  HttpResponseHeader headerExpires,
                                  HttpResponseHeader headerLastModified,
                                  HttpResponseHeader headerEtag,
                                  HttpResponseHeader headerVaryBy) {
      // Arrays and other references are stored as given without copying; only the array getters
      // make copies.
      _isModified = isModified;
      _validationCallbackInfo = validationCallbackInfo;

      _noServerCaching = noServerCaching;
      _cacheExtension = cacheExtension;
      _noTransforms = noTransforms;
      _varyByHeaderValues = varyByHeaderValues;
      _varyByParamValues = varyByParamValues;
      _varyByCustom = varyByCustom;
      _cacheability = cacheability;
      _noStore = noStore;
      _privateFields = privateFields;
      _noCacheFields = noCacheFields;

      _utcExpires = utcExpires;
      _isExpiresSet = isExpiresSet;
      _maxAge = maxAge;
      _isMaxAgeSet = isMaxAgeSet;
      _proxyMaxAge = proxyMaxAge;
      _isProxyMaxAgeSet = isProxyMaxAgeSet;

      // The int settings are kept raw here; the getters above decide that only 1 means enabled.
      _slidingExpiration = slidingExpiration;
      _slidingDelta = slidingDelta;
      _utcTimestampCreated = utcTimestampCreated;
      _validUntilExpires = validUntilExpires;
      _allowInHistory = allowInHistory;
      _revalidation = revalidation;

      _utcLastModified = utcLastModified;
      _isLastModifiedSet = isLastModifiedSet;
      _etag = etag;
      _generateLastModifiedFromFiles = generateLastModifiedFromFiles;
      _generateEtagFromFiles = generateEtagFromFiles;

      // The prepared response headers come last; none of the logic in this class reads them.
      _headerCacheControl = headerCacheControl;
      _headerPragma = headerPragma;
      _headerExpires = headerExpires;
      _headerLastModified = headerLastModified;
      _headerEtag = headerEtag;
      _headerVaryBy = headerVaryBy;
   }

   // Reference to AssemblyInfo.
   public static final String AN_iNET="system.web";
}
