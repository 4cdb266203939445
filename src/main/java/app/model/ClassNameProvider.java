package app.model;

/**
 * Marks a class that hands out providers; its implementers call nothing on it.
 */
public interface ClassNameProvider {
}
