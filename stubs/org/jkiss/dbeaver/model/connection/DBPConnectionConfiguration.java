// Stand-in for the host API.
package org.jkiss.dbeaver.model.connection;

import java.util.Map;

/**
 * Values are fixed at construction, unlike DBeaver's class, which has setters.
 */
public class DBPConnectionConfiguration
{
    private final String hostName, hostPort;
    private final Map<String, String> providerProperties;

    public DBPConnectionConfiguration(String hostName, String hostPort, Map<String, String> providerProperties) {
        this.hostName = hostName;
        this.hostPort = hostPort;
        this.providerProperties = providerProperties;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostPort() {
        return hostPort;
    }

    public String getProviderProperty(String name) {
        return providerProperties.get(name);
    }
}
