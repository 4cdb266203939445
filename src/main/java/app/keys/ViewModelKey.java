package app.keys;

/**
 * Marks the classes that hand on a view model's map key.
 */
public interface ViewModelKey {
}
