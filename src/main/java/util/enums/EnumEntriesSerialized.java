package util.enums;

import java.io.Serializable;

import runtime.RuntimeSupport;

public final class EnumEntriesSerialized implements Serializable {
    public final Class enumClass;

    public EnumEntriesSerialized(Enum[] entries) {
        RuntimeSupport.checkNotNullParameter(entries, "entries");
        Class<?> componentType = entries.getClass().getComponentType();
        RuntimeSupport.checkNotNull(componentType);
        this.enumClass = componentType;
    }

    /**
     * Rebuilds the list from the class's current constants on deserialization.
     */
    private final Object readResolve() {
        Object[] enumConstants = this.enumClass.getEnumConstants();
        RuntimeSupport.checkNotNullExpressionValue(enumConstants, "c.enumConstants");
        return new EnumEntriesList((Enum[]) enumConstants);
    }
}
