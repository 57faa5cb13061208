/*
 * Checks how the Cosmos variants differ from the base sources: the Mongo-API one opened against an
 * in-memory server, and the Cassandra-API one given an empty datacenter.
 */
package com.renritor.db.cosmos;

import static org.junit.jupiter.api.Assertions.*;

import com.renritor.db.cosmos.cassandra.model.CasCosmosDataSource;
import com.renritor.db.cosmos.mongo.MGDataSourceProviderCosmosDB;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.registry.network.NetworkHandlerRegistry;
import org.junit.jupiter.api.Test;

class CosmosDataSourceTest
{
    @Test
    void mongoApiSourceReportsCosmosAndTakesSsl() throws DBException {
        var dataSource = new MGDataSourceProviderCosmosDB().openDataSource(null, CosmosExample.localMongo());
        assertEquals("Azure CosmosDB", dataSource.getDatabaseType());
        // One assertFalse over an OR, so it passes only when all three flags are false.
        assertFalse(dataSource.isEvalSupported() || dataSource.supportsCollectionRename() || dataSource.supportsAdministrationInfo());
        // Registered before the SSL call because the stub registry returns null for ids not yet
        // registered.
        NetworkHandlerRegistry.getInstance().register("mongo_ssl");
        assertTrue(dataSource.getCustomSSLConfiguration(null, null).isEnabled());
    }

    @Test
    void cassandraApiSourceWithoutDatacenterFails() {
        var e = assertThrows(DBException.class, () -> new CasCosmosDataSource(null, CosmosExample.container("localhost", "1", "")));
        assertEquals("Available Azure region should be specified in a local datacenter field", e.getMessage());
    }
}
