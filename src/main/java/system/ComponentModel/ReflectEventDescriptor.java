package system.ComponentModel;

import system.Attribute;
import system.Delegate;
import system.Type;

/**
 * Implements {@link EventDescriptor}.
 */
public final class ReflectEventDescriptor extends EventDescriptor {
    /**
     * The namespace name for this Peer.
     */
    public static final String AN_iNET = "system";

    /**
     * Initializes a new instance of the {@link ReflectEventDescriptor} class.
     */
    public ReflectEventDescriptor() {

    }

    /**
     * Initializes a new instance of the {@link ReflectEventDescriptor} class
     * for the specified component with the specified name and attributes.
     * 
     * @param componentClass
     *            The {@link Type} of the component.
     * @param name
     *            The name of the event.
     * @param eventType
     *            The {@link Type} of the event.
     * @param attrs
     *            An array of attributes.
     */
    public ReflectEventDescriptor(Type componentClass, String name, Type eventType, Attribute[] attrs) {
        super(name, attrs);
        event = eventTypeOrDefault(eventType);
        componentType = componentClass;
    }

    /**
     * Initializes a new instance of the {@link ReflectEventDescriptor} class
     * for the specified component from an existing descriptor with the
     * specified attributes.
     * 
     * @param compType
     *            The {@link Type} of the component.
     * @param oldReflect
     *            The old {@link EventDescriptor} to reference reflect.
     * @param attrs
     *            An array of attributes.
     */
    public ReflectEventDescriptor(Type compType, EventDescriptor oldReflect, Attribute[] attrs) {
        // This constructor takes the event type from oldReflect, falling back to the
        // "system.eventHandler" type when oldReflect reports none.
        super(oldReflect, attrs);
        event = eventTypeOrDefault(oldReflect.get_EventType());
        componentType = compType;
    }

    /**
     * Returns eventType, or for a null event type the type of the class named
     * "system.eventHandler".
     */
    private static Type eventTypeOrDefault(Type eventType) {
        if (eventType != null) {
            return eventType;
        }
        // The class is loaded on first use and cached in a static field. The check and the
        // assignment are not synchronized, so concurrent first calls may each call loadClass
        // before one result is kept.
        Class c = ReflectEventDescriptor.cachedEventHandlerClass != null
                ? ReflectEventDescriptor.cachedEventHandlerClass
                : (ReflectEventDescriptor.cachedEventHandlerClass = ReflectEventDescriptor
                        .loadClass("system.eventHandler"));

        return Type.GetType(c);
    }

    /**
     * Gets the type of delegate for the event.
     */
    public Type get_EventType() {
        return event;
    }

    /**
     * Gets the type of the component this event is bound to.
     */
    public Type get_ComponentType() {
        return componentType;
    }

    /**
     * Gets a value indicating whether the event delegate is a multicast
     * delegate.
     */
    public boolean get_IsMulticast() {
        // This is false for every event type, including the default handler type.
        return false;
    }

    /**
     * Adds a handler for this event. Does nothing in this implementation.
     * 
     * @param component
     *            The component to add the handler for.
     * @param value
     *            The delegate to add as an event handler.
     */
    public void AddEventHandler(Object component, Delegate value) {

    }

    /**
     * Removes a handler for this event. Does nothing in this implementation.
     * 
     * @param component
     *            The component to remove the handler for.
     * @param value
     *            The delegate to remove as an event handler.
     */
    public void RemoveEventHandler(Object component, Delegate value) {

    }

    /**
     * Returns a {@link String} containing the name of the {@link Peer} for this
     * {@link Object}. For {@link Object}, this is the full class name of the
     * {@link Object}.
     * 
     * @return A {@link String} containing the name of the {@link Peer} for this
     *         {@link Object}.
     */
    public String ToString() {
        return "System.ComponentModel.ReflectEventDescriptor";
    }

    /**
     * Loads the class with the specified name.
     * 
     * @param className
     *            The name of the class to load.
     * @return The Class object.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName resolves through the caller's class loader. A missing class fails the
            // constructor that triggered the first load.
            Class c = Class.forName(className);
            return c;
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown as an Error, so the constructors need
            // no throws clause. Only the message is kept, not the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private Type event = null;
    private Type componentType = null;
    /**
     * This is null until a constructor first needs the handler class. It is package-private, so
     * code in this package shares the same cache.
     */
    static Class cachedEventHandlerClass;
}
