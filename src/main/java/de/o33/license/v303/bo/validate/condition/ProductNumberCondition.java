/*
 * Passes only when the invoking module has an input variable, named PRODUCT_NUMBER by default or
 * as given, whose value equals the licensed product number.
 */
package de.o33.license.v303.bo.validate.condition;

import de.vertico.starface.module.core.model.Module;
import de.vertico.starface.module.core.model.Variable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

public class ProductNumberCondition implements Condition {
    private final String productNumberVarName;
    private final IRuntimeEnvironment context;
    private final String productNumber;

    public ProductNumberCondition(final IRuntimeEnvironment context, final String productNumber) {
        this.context = context;
        this.productNumber = productNumber;
        // The two-argument constructor fixes the variable name, while the three-argument one lets
        // callers read the number from another input variable.
        this.productNumberVarName = "PRODUCT_NUMBER";
    }

    public ProductNumberCondition(final IRuntimeEnvironment context, final String productNumberVarName, final String productNumber) {
        this.context = context;
        this.productNumber = productNumber;
        this.productNumberVarName = productNumberVarName;
    }

    @Override
    public boolean isValid() {
        final Module module = this.context.getInvocationInfo().getModule();
        final Variable productNumberVar = module.getInputVar(this.productNumberVarName);
        // A missing variable fails the check instead of throwing, and the value comparison is
        // exact and case-sensitive.
        return productNumberVar != null && productNumberVar.getValue().equals(this.productNumber);
    }

    @Override
    public String getError() {
        return "This license is not issued for this module.";
    }
}
