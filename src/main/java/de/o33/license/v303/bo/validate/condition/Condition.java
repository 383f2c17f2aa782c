/*
 * Contract for one license check: isValid decides, getError explains a failure.
 */
package de.o33.license.v303.bo.validate.condition;

public interface Condition {

    boolean isValid();

    String getError();

}
