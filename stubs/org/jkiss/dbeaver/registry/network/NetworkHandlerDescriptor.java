// Stand-in for the host API.
package org.jkiss.dbeaver.registry.network;

public class NetworkHandlerDescriptor
{
}
