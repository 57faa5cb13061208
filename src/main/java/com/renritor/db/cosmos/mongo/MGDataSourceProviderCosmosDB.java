/*
 * Registers the Cosmos DB flavour of the MongoDB provider, so that opening a connection produces
 * the Cosmos-specific data source.
 */
package com.renritor.db.cosmos.mongo;

import com.renritor.db.cosmos.mongo.model.MGDataSourceCosmosDB;
import com.renritor.db.mongodb.MGDataSourceProvider;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

public class MGDataSourceProviderCosmosDB extends MGDataSourceProvider<MGDataSourceCosmosDB> {

    public MGDataSourceProviderCosmosDB() {
        super(MGDataSourceCosmosDB.class);
    }

    @Override
    public MGDataSourceCosmosDB openDataSource(DBRProgressMonitor monitor, DBPDataSourceContainer container) throws DBException {
        // Each call builds a fresh data source for the given container.
        return new MGDataSourceCosmosDB(monitor, container);
    }
}
