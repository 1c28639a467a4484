/*
 * Gson object constructor bound to one Type. On each construct call, the selector chooses which of
 * two static ConstructorConstructor factories builds the instance.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class TypeObjectConstructor implements ObjectConstructor
{
    /**
     * 0 picks the k factory in construct; any other value picks f.
     */
    public final int type;
    public final Type rawType;

    public TypeObjectConstructor(final Type rawType, final int type) {
        this.type = type;
        this.rawType = rawType;
    }

    @Override
    public final Object construct() {
        final int type = this.type;
        final Type rawType = this.rawType;
        if (type == 0) {
            return ConstructorConstructor.k(rawType);
        }
        return ConstructorConstructor.f(rawType);
    }
}
