/*
 * wrap puts the given Throwable into a new Failure and returns it each time it is called.
 */
package unnamed;

public final class ErrorFactory {

    public ErrorFactory(ConstructorMarker marker) {

        super();
    }

    public static Failure wrap(Throwable error) {

        Failure failure = new Failure(error);
        ErrorFactory factory = Outcome.factory;
        return failure;
    }
}
