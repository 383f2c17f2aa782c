/*
 * Passes when the running STARFACE version string matches the stored value taken as a regular
 * expression.
 */
package de.o33.license.v303.bo.validate.condition;

import de.vertico.starface.StarfaceReleaseInfo;

public class StarfaceVersionCondition implements Condition {

    private final String allowedStarfaceVersion;

    public StarfaceVersionCondition(final String allowedStarfaceVersion) {
        this.allowedStarfaceVersion = allowedStarfaceVersion;
    }

    @Override
    public boolean isValid() {
        final String version = StarfaceReleaseInfo.getVersion();
        // String.matches needs the whole string to match, so the pattern 7\.1 would reject 7.1.0.
        return version.matches(this.allowedStarfaceVersion);
    }

    @Override
    public String getError() {
        return "This license is only valid for STARFACE versions " + this.allowedStarfaceVersion + ".";
    }

}
