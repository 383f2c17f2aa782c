// Stand-in for the PBX host: a module with its input variables.
package de.vertico.starface.module.core.model;

import java.util.HashMap;
import java.util.Map;

public class Module {

    private final Map<String, Variable> inputVars = new HashMap<>();

    public void setInputVar(final String name, final Object value) {
        this.inputVars.put(name, new Variable(value));
    }

    /**
     * The input variable of this name, or null when the module has none.
     */
    public Variable getInputVar(final String name) {
        return this.inputVars.get(name);
    }

}
