/*
 * A MongoDB data source for Azure Cosmos DB. It always asks for SSL through the registered Mongo
 * SSL handler, reports its own database type name, and switches off eval, collection rename and
 * administration info.
 */
package com.renritor.db.cosmos.mongo.model;

import com.renritor.db.mongodb.model.MGDataSource;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.model.net.DBWHandlerConfiguration;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.registry.network.NetworkHandlerDescriptor;
import org.jkiss.dbeaver.registry.network.NetworkHandlerRegistry;

/**
 * MongoDB data source.
 */
public class MGDataSourceCosmosDB extends MGDataSource
{
    public MGDataSourceCosmosDB(DBRProgressMonitor monitor, DBPDataSourceContainer container) throws DBException {
        super(monitor, container);
    }

    @Override
    public DBWHandlerConfiguration getCustomSSLConfiguration(DBRProgressMonitor monitor, DBPConnectionConfiguration connectionInfo) {
        NetworkHandlerDescriptor sslHD = NetworkHandlerRegistry.getInstance().getDescriptor("mongo_ssl");
        // A missing descriptor gives null with no warning. Otherwise a new SSL configuration bound
        // to this container is returned already enabled.
        if (sslHD == null) return null;
        DBWHandlerConfiguration sslConfig = new DBWHandlerConfiguration(sslHD, getContainer());
        sslConfig.setEnabled(true);
        return sslConfig;
    }

    @Override
    public boolean isEvalSupported()
    {
        // Returning false tells callers that server-side eval is not offered for this source.
        return false;
    }

    @Override
    public String getDatabaseType() {
        return "Azure CosmosDB";
    }

    @Override
    public boolean supportsCollectionRename() {
        return false;
    }

    @Override
    public boolean supportsAdministrationInfo() {
        return false;
    }
}
