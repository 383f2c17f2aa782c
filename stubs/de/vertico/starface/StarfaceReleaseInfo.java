// Stand-in for the PBX host: its release info; the version is read from the setting
// (system property) starface.version.
package de.vertico.starface;

public final class StarfaceReleaseInfo {

    private StarfaceReleaseInfo() {
    }

    public static String getVersion() {
        return System.getProperty("starface.version");
    }

}
