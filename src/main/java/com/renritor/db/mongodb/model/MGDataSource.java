/*
 * Opens a MongoDB client in the constructor and checks it with a ping, so a constructed instance
 * has already reached the server. The tls flag in the connection string comes from the overridable
 * SSL hook, which gives null here. The other methods return fixed capability flags and a type name
 * that subclasses may override.
 */
package com.renritor.db.mongodb.model;

import com.mongodb.MongoException;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;

import org.bson.Document;
import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;
import org.jkiss.dbeaver.model.net.DBWHandlerConfiguration;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

/**
 * MongoDB data source
 */
public class MGDataSource
{
    private final DBPDataSourceContainer container;
    private final MongoClient client;

    public MGDataSource(DBRProgressMonitor monitor, DBPDataSourceContainer container) throws DBException
    {
        this.container = container;
        DBPConnectionConfiguration conConfig = container.getActualConnectionConfiguration();
        DBWHandlerConfiguration sslConfig = getCustomSSLConfiguration(monitor, conConfig);
        client = MongoClients.create("mongodb://" + conConfig.getHostName() + ":" + conConfig.getHostPort()
            + "/?tls=" + (sslConfig != null && sslConfig.isEnabled()));
        try {
            // MongoClients.create connects lazily, so this ping is what surfaces an unreachable
            // server.
            client.getDatabase("admin").runCommand(new Document("ping", 1));
        } catch (MongoException e) {
            // Closed before rethrowing, since a failed constructor leaves nothing else holding the
            // client.
            client.close();
            throw new DBException(e.getMessage());
        }
    }

    public DBPDataSourceContainer getContainer() {
        return container;
    }

    public DBWHandlerConfiguration getCustomSSLConfiguration(DBRProgressMonitor monitor, DBPConnectionConfiguration connectionInfo) {
        return null;
    }

    public boolean isEvalSupported() {
        return true;
    }

    public String getDatabaseType() {
        return "MongoDB";
    }

    public boolean supportsCollectionRename() {
        return true;
    }

    public boolean supportsAdministrationInfo() {
        return true;
    }
}
