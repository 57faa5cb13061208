/*
 * Supplies containers and an in-memory MongoDB endpoint to the tests. Its main opens both Cosmos
 * sources and prints the message of the first DBException, with the Cassandra host and port taken
 * from the command line.
 */
package com.renritor.db.cosmos;

import com.renritor.db.cosmos.cassandra.model.CasCosmosDataSource;
import com.renritor.db.cosmos.mongo.MGDataSourceProviderCosmosDB;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.util.Map;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.connection.DBPConnectionConfiguration;

/**
 * Does the host's part.
 */
public class CosmosExample
{
    public static DBPDataSourceContainer container(String host, String port, String datacenter) {
        // Map.of rejects null values, so datacenter must be non-null; pass an empty string
        // instead.
        return () -> new DBPConnectionConfiguration(host, port, Map.of("@dbeaver-cas.net.datacenter@", datacenter));
    }

    public static DBPDataSourceContainer localMongo() {
        var address = new MongoServer(new MemoryBackend()).bind();
        return container(address.getHostString(), "" + address.getPort(), "");
    }

    public static void main(String[] args) {
        try {
            var mongo = new MGDataSourceProviderCosmosDB().openDataSource(null, localMongo());
            System.out.println(mongo.getDatabaseType() + ", eval " + mongo.isEvalSupported());
            // args[0] and args[1] are required, and a missing third argument becomes an empty
            // datacenter.
            new CasCosmosDataSource(null, container(args[0], args[1], args.length > 2 ? args[2] : ""));
        } catch (DBException e) {
            System.out.println(e.getMessage());
        }
        System.exit(0);
    }
}
