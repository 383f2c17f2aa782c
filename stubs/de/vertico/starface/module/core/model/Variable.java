// Stand-in for the PBX host: a module variable.
package de.vertico.starface.module.core.model;

public class Variable {

    private final Object value;

    public Variable(final Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

}
