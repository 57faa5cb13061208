// Stand-in for the host API.
package org.jkiss.dbeaver.model.net;

import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.registry.network.NetworkHandlerDescriptor;

public class DBWHandlerConfiguration
{
    private boolean enabled;

    /**
     * Ignores both arguments, unlike DBeaver, which stores them.
     */
    public DBWHandlerConfiguration(NetworkHandlerDescriptor descriptor, DBPDataSourceContainer container) {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
