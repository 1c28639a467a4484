package unnamed;

public interface ClassProvider extends DeclarationContainer {

    /**
     * Returns the Java Class behind this container.
     */
    Class getType();
}
