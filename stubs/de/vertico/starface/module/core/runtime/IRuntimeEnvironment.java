// Stand-in for the PBX host: the runtime that the host hands a module. One type serves as the
// runtime, its component provider and its invocation info.
package de.vertico.starface.module.core.runtime;

import de.vertico.starface.module.core.model.Module;

import java.util.HashMap;
import java.util.Map;

public class IRuntimeEnvironment {

    private final Map<Class<?>, Object> components = new HashMap<>();
    private final Module module = new Module();

    public void register(final Class<?> type, final Object component) {
        this.components.put(type, component);
    }

    public IRuntimeEnvironment provider() {
        return this;
    }

    /**
     * The component registered under this type, or null when there is none.
     */
    public Object fetch(final Class<?> type) {
        return this.components.get(type);
    }

    public IRuntimeEnvironment getInvocationInfo() {
        return this;
    }

    /**
     * The calling module.
     */
    public Module getModule() {
        return this.module;
    }

}
