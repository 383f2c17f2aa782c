// Stand-in for the PBX host: only the key under which the runtime hands out the host's
// javax.sql.DataSource.
package de.vertico.starface;

public final class StarfaceDataSource {

    private StarfaceDataSource() {
    }

}
