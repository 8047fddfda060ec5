package system.IO;

/**
 * Marks a small method meant to be inlined by the translator; it has no effect at run time.
 */
public @interface _inline {
}
