/*
 * Decides whether a type may be used by asking the LicenseProvider named in its
 * LicenseProviderAttribute, then walking up its base types. Providers are resolved once per type
 * and shared per provider class through two static Hashtables guarded by selfLock. A static
 * current context is passed to each provider. LockContext and UnlockContext pin one holder object
 * so the context cannot be swapped while it is locked. CreateWithContext sets the context, locks
 * it, creates the instance and unlocks, in that order.
 */
package system.ComponentModel;

import java.util.Hashtable;

import system.ArgumentException;
import system.ComponentModel.Design.RuntimeLicenseContext;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Reflection.TargetInvocationException;
import system.SR;
import system.Type;
import system.activator;

import utils.ByrefPtr;

public final class LicenseManager
    extends Objectpeer
{
    public static final String AN_iNET = "system";

    /**
     * Stays null until set_CurrentContext stores a value. Until then, get_CurrentContext hands out
     * a fresh RuntimeLicenseContext instead of a stored one.
     */
    private static LicenseContext context;
    /**
     * Non-null while a caller holds the context lock. While it is set, set_CurrentContext throws
     * instead of replacing the context.
     */
    private static Object contextLockHolder;
    /**
     * Maps a Type to its LicenseProvider, filled from the type's [LicenseProvider] on first check.
     */
    private static Hashtable providers;

    /**
     * Maps a provider Type to the single LicenseProvider created for it. Two licensed types that
     * name the same provider class therefore share one object.
     */
    private static Hashtable  providerInstances;
    /**
     * Guards the creation and filling of both provider tables. CreateWithContext also uses it as
     * its lock-holder identity.
     */
    private static Object selfLock = new Object();

    /**
     * A null context is not cached here, so two calls with no context set return two distinct
     * RuntimeLicenseContext objects.
     */
    public static LicenseContext get_CurrentContext()
    {
        if (context == null)
            return new RuntimeLicenseContext();
        else
            return context;
    }

    public static void set_CurrentContext(LicenseContext value)
    {
        if (contextLockHolder != null)
            throw new InvalidOperationException(SR.GetString("LicMgrContextCannotBeChanged"));
        else
            context = value;
    }

    /**
     * With no context set, this does not fall back to RuntimeLicenseContext. It returns a new mode
     * carrying 0, the value Runtime holds.
     */
    public static LicenseUsageMode get_UsageMode()
    {
        if (context != null)
            return context.get_UsageMode();
        else
            return new LicenseUsageMode(0L);
    }

    public static Object CreateWithContext(Type type, LicenseContext creationContext)
    {
        return CreateWithContext(type, creationContext, new Object[0]);
    }

    /**
     * The lock is taken only after the context is set, because set_CurrentContext throws once a
     * holder exists. The finally block releases the lock with the same selfLock identity that
     * LockContext stored.
     */
    public static Object CreateWithContext(Type type, LicenseContext creationContext, Object args[])
    {
        Object obj = null;
        try
        {
            set_CurrentContext(creationContext);
            LockContext(selfLock);
            try
            {
                // If the constructor throws TargetInvocationException, it is caught here and the
                // method returns null instead of an instance.
                obj = activator.CreateInstance(type, args);
            }
            catch (TargetInvocationException e) { }
            
        }
        finally
        {
            UnlockContext(selfLock);
            set_CurrentContext(get_CurrentContext());
        }
        return obj;
    }

    /**
     * Checks without an instance and with allowExceptions false, so a failed check returns false
     * instead of throwing.
     */
    public static boolean IsLicensed(Type type)
    {
        return ValidateInternalRecursive(get_CurrentContext(), type, null, false, null);
    }

    public static boolean IsValid(Type type)
    {
        return ValidateInternalRecursive(get_CurrentContext(), type, null, false, null);
    }

    public static boolean IsValid(Type type, Object instance, License license,ByrefPtr ptr)
    {
        return ValidateInternalRecursive(get_CurrentContext(), type, instance, false, license);
    }

    /**
     * Only one holder is allowed at a time. A second LockContext throws InvalidOperationException,
     * even when it passes the same object.
     */
    public static void LockContext(Object contextUser)
    {
        Type.GetType("System.ComponentModel.LicenseManager,system",null);
        
            if (contextLockHolder != null)
                throw new InvalidOperationException(SR.GetString("LicMgrAlreadyLocked"));
            else
                contextLockHolder = contextUser;
    }

    /**
     * The holder is compared by reference, so only the exact object passed to LockContext can
     * release the lock.
     */
    public static void UnlockContext(Object contextUser)
    {
        Type.GetType("System.ComponentModel.LicenseManager,system",null);
        
            if (contextLockHolder != contextUser)
                throw new ArgumentException(SR.GetString("LicMgrDifferentUser"));
            else
                contextLockHolder = null;
    }

    private static boolean ValidateInternalRecursive(LicenseContext context, Type type, Object instance,
            boolean allowExceptions, License license)
    {
        LicenseProvider provider;
        // Types without a LicenseProviderAttribute never get a table entry, so the attribute
        // lookup repeats on every check for them.
        if (providers != null)
            provider = (LicenseProvider)providers.get(type);
        else
            provider = null;
        if (provider == null)
        {
            // A type with no entry yet has its [LicenseProvider] read; one provider instance serves
            // every type that names its class.
            LicenseProviderAttribute attr = (LicenseProviderAttribute)system.Attribute.GetCustomAttribute(type,
                    Type.GetType(LicenseProviderAttribute.class), false);
            Type providerType = attr == null ? null : attr.get_LicenseProvider();
            if (providerType != null)
            {
                synchronized (selfLock)
                {
                    if (providerInstances == null)
                        providerInstances = new Hashtable();
                    provider = (LicenseProvider)providerInstances.get(providerType);
                    if (provider == null)
                        providerInstances.put(providerType, provider = (LicenseProvider)activator.CreateInstance(providerType));
                    if (providers == null)
                        providers = new Hashtable();
                    providers.put(type, provider);
                }
            }
        }
        // A type with no provider counts as valid, while one whose provider returns null fails.
        license = null;
        boolean valid = true;
        if (provider != null)
        {
            license = provider.GetLicense(context, type, instance, allowExceptions);
            if (license == null)
                valid = false;
        }
        // The base-type walk runs only for checks without an instance. Example: for C extending B
        // extending Object, C's license is disposed and B is checked next. The walk stops after B
        // because B's base is System.Object.
        if (valid && instance == null)
        {
            Type typeVal = type.get_BaseType();
            if (typeVal != Type.GetType("System.Object,mscorlib",null) && typeVal != null)
            {
                // The license for the current level is disposed before recursing, since only the
                // true or false answer is returned.
                if (license != null)
                {
                    license.Dispose();
                    license = null;
                }
                valid = ValidateInternalRecursive(context, typeVal, null, allowExceptions, license);
            }
        }
        return valid;
    }

    /**
     * Throws LicenseException(type) when the type or any of its base types fails. allowExceptions
     * is true here and is passed on to each provider.
     */
    public static void Validate(Type type)
    {
        if (!ValidateInternalRecursive(get_CurrentContext(), type, null, true, null))
            throw new LicenseException(type);
        else
            return;
    }

    public static License Validate(Type type, Object instance)
    {
        if (!ValidateInternalRecursive(get_CurrentContext(), type, instance, true, null))
            throw new LicenseException(type, instance);
        else
            return null;
    }

    public String ToString()
    {
        return "System.ComponentModel.LicenseManager";
    }
}
