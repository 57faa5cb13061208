// Stand-in for the host API.
package org.jkiss.dbeaver.registry.network;

import java.util.HashMap;
import java.util.Map;

public class NetworkHandlerRegistry
{
    private static final NetworkHandlerRegistry instance = new NetworkHandlerRegistry();

    private final Map<String, NetworkHandlerDescriptor> descriptors = new HashMap<>();

    public static NetworkHandlerRegistry getInstance() {
        return instance;
    }

    public NetworkHandlerDescriptor getDescriptor(String id) {
        return descriptors.get(id);
    }

    /**
     * DBeaver's registry instead loads descriptors from plugin extensions.
     */
    public void register(String id) {
        descriptors.put(id, new NetworkHandlerDescriptor());
    }
}
